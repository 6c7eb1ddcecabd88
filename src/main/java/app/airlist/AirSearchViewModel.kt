/*
 * Holds the search screen's state: the bound keyword and empty flag, plus the list and category
 * number read once from the launch Bundle.
 */
package app.airlist

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableField
import app.base.AppViewModel
import com.mellavel.acremote.data.bean.AirModel

class AirSearchViewModel(app: Application, bundle: Bundle) : AppViewModel(app){

    lateinit var action: Navigator
    @JvmField val application = app

    var searchKeyword = ObservableField("")

    var airList: List<AirModel>? = bundle.getParcelableArrayList<AirModel>("intent_brand_data")

    var emptyState = ObservableField(false)

    /**
     * getInt returns 0 when the key is absent.
     */
    val brandNum: Int = bundle.getInt("intent_brand_num")


    interface Navigator {

    }

}
