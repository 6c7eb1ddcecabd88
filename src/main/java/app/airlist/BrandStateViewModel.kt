/*
 * Keeps a remote-control screen's observable state with its starting values, plus the brand name
 * and dialog flag from the arguments bundle.
 */
package app.airlist

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableField
import app.base.AppViewModel

class BrandStateViewModel(
    application: Application,
    bundle: Bundle,
) : AppViewModel(application) {
   @JvmField val application=application
    val powerOff = ObservableField(true)

    val mode = ObservableField(1)

    val windSpeed = ObservableField(1)

    val temperature = ObservableField(16)

    val swingOn = ObservableField(true)

    val timerHours = ObservableField(0)

    val noResponseCount = ObservableField(1)

    val showDialog = ObservableField(bundle.getBoolean("intent_dialog_show"))

    val brandName = bundle.getString("intent_brand_name")

    /**
     * Built once from the starting temperature, so it reads "16" until it is set on its own.
     */
    val temperatureText = ObservableField(temperature.get().toString())

    @JvmField val loading = ObservableField(true)
}
