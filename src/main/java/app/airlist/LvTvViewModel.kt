/*
 * Holds the lock screen's observable state, seeded from the launch arguments; absent keys yield
 * false for dialogShown and null for brandName.
 */
package app.airlist

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableField
import app.base.AppViewModel

class LvTvViewModel(private val app: Application, bundle: Bundle) : AppViewModel(app) {
    val dialogShown = ObservableField<Boolean>(bundle.getBoolean("intent_dialog_show"))

    val lockEnabled: ObservableField<Boolean> = ObservableField<Boolean>(true)

    val noResponseCount: ObservableField<Int> = ObservableField<Int>(1)

    val brandName = bundle.getString("intent_brand_name")
}
