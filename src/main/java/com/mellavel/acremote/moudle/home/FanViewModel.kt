/*
 * Holds observable screen state built from a Bundle; only the dialog flag and brand name come from
 * it, and the other fields start at fixed defaults.
 */
package com.mellavel.acremote.moudle.home

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableField
import com.mellavel.acremote.moudle.base.MYBaseViewModel

class FanViewModel(val app: Application, bundle: Bundle) : MYBaseViewModel(app) {
    /**
     * Becomes false when the bundle lacks this key.
     */
    var oIsShow = ObservableField(bundle.getBoolean("intent_dialog_show"))
    var oIsShack = ObservableField(true)
    var oClickNum = ObservableField(1)
    var oIsLock = ObservableField(true)
    /**
     * May be null if the key is absent.
     */
    var mBrandName = bundle.getString("intent_brand_name")
    var oChangeNum: ObservableField<Int> = ObservableField(1)
}
