/*
 * Holds the fan remote screen's observable state for data binding; only dialog visibility and
 * brand name come from the Bundle, and the rest start at fixed defaults.
 */
package com.mellavel.acremote.moudle.home

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableField
import com.mellavel.acremote.moudle.base.MYBaseViewModel

class LvFanViewModel(
    val app: Application,
    bundle: Bundle,
) : MYBaseViewModel(app) {
    var enabled: ObservableField<Boolean> = ObservableField(true)
    /**
     * A missing key reads as false, so the dialog then starts hidden.
     */
    var dialogShow: ObservableField<Boolean> = ObservableField(bundle.getBoolean("intent_dialog_show"))
    var fanLevel = ObservableField(1)
    var switchOn: ObservableField<Boolean> = ObservableField(true)
    var brandName: String?
    var speedLevel: ObservableField<Int> = ObservableField(1)

    init {
        brandName = bundle.getString("intent_brand_name")
    }
}
