/*
 * Holds the TV screen's state, taking the dialog flag and brand name from the launch Bundle and
 * exposing enable and count as observable fields that the fragment updates.
 */
package com.mellavel.acremote.moudle.home

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableField
import com.mellavel.acremote.moudle.base.MYBaseViewModel

/**
 * @Description 电视VM
 */
class LvTvViewModel(app: Application, bundle: Bundle) : MYBaseViewModel(app) {

    private val application: Application = app

    //是否显示弹窗
    var dialogShow: ObservableField<Boolean> =
            ObservableField(bundle.getBoolean("intent_dialog_show"))

    /**
     * Starts as true, so the first power tap goes through the ad path rather than just switching
     * on.
     */
    var enable: ObservableField<Boolean> = ObservableField(true)
    //品牌名称
    var brandName: String? = bundle.getString("intent_brand_name")

    //操作次数累加
    var count: ObservableField<Int> = ObservableField(1)


}
