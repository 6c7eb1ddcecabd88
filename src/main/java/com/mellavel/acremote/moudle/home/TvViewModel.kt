/*
 * Holds the TV screen's observable state: the dialog flag and brand name come from the arguments
 * Bundle, the lock starts true, and the change counter starts at 1.
 */
package com.mellavel.acremote.moudle.home

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableField
import com.mellavel.acremote.moudle.base.MYBaseViewModel

class TvViewModel(val app: Application, bundle: Bundle) : MYBaseViewModel(app) {
    var oIsShow: ObservableField<Boolean> =
        ObservableField(bundle.getBoolean("intent_dialog_show"))

    var oIsLock: ObservableField<Boolean> = ObservableField(true)

    var mBrandName = bundle.getString("intent_brand_name")

    var oChangeNum: ObservableField<Int> = ObservableField(1)
}
