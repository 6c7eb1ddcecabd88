/*
 * Holds the search screen's state, built from the bundle written by `SearchFragment.start`, with
 * observable fields for two-way data binding.
 */
package com.mellavel.acremote.moudle.home

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableField
import com.mellavel.acremote.data.bean.AirBean
import com.mellavel.acremote.moudle.base.MYBaseViewModel

class SearchViewModel(val app: Application, bundle: Bundle) : MYBaseViewModel(app) {

    var oTextValue = ObservableField<String>("")
    /**
     * The list keeps the order it had in the bundle, and the fragment filters it on each text
     * change.
     */
    var oChannelList: List<AirBean>? = bundle.getParcelableArrayList<AirBean>("intent_brand_data")
    var oSearchIsEmpty = ObservableField<Boolean>(false)
    /**
     * `Bundle.getInt` gives 0 when the key is absent.
     */
    var mChannelNum: Int = bundle.getInt("intent_brand_num")

    interface ViewModelAction {
        fun loadDataEmpty()
    }

    private var mViewModelAction: ViewModelAction? = null

    fun setViewModelAction(action: ViewModelAction) {
        mViewModelAction = action
    }
}
