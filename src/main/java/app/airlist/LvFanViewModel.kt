/*
 * Holds the fan screen's state as observable fields. The dialog flag and the brand name come from
 * the launch Bundle, while power starts off, mode starts enabled and speed starts at 1.
 */
package app.airlist

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableField
import app.base.AppViewModel

class LvFanViewModel(private val app: Application, bundle: Bundle) :
    AppViewModel(app) {//硬件data
    var dialogShow: ObservableField<Boolean> = ObservableField(bundle.getBoolean("intent_dialog_show"))//弹窗
    var enabled: ObservableField<Boolean> = ObservableField(true)
    var speedLevel: ObservableField<Int> = ObservableField(1)
    /**
     * Starting as true means the mode and speed actions only show a toast until the power action
     * switches it off.
     */
    var powerOff: ObservableField<Boolean> = ObservableField(true)

    var brandName : String?= bundle.getString("intent_brand_name")
    /**
     * Starts at 1 and is only incremented, once per first-button answer in the power dialog.
     */
    var noResponseCount: ObservableField<Int> = ObservableField(1)

}
