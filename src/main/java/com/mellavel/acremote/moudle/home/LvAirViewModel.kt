/*
 * Holds observable remote-control state with fixed defaults, plus a dialog flag and brand name
 * read from the launch bundle.
 */
package com.mellavel.acremote.moudle.home

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableField
import com.mellavel.acremote.moudle.base.MYBaseViewModel

class LvAirViewModel(app: Application, bundle: Bundle) : MYBaseViewModel(app) {
    val app = app


    var powerOn = ObservableField<Boolean>(true)


    var mode = ObservableField<Int>(1)


    var windSpeed = ObservableField<Int>(1)


    var temperature = ObservableField<Int>(16)


    var enabled = ObservableField<Boolean>(true)


    var timerMinutes = ObservableField<Int>(0)

    var fanSpeed = ObservableField<Int>(1)


    /**
     * Bundle.getBoolean yields false when the key is absent.
     */
    var showDialog = ObservableField<Boolean>(bundle.getBoolean("intent_dialog_show"))


    var brandName: String? = bundle.getString("intent_brand_name")


    /**
     * Copied once at construction, so it starts as "16" and does not follow later temperature
     * changes.
     */
    var temperatureText = ObservableField<String>(temperature.get().toString())


    var ledOn = ObservableField<Boolean>(true)
}
