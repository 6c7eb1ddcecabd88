/*
 * Empty view model for the hardware description page; adds nothing to its base.
 */
package com.mellavel.acremote.moudle.home

import android.app.Application
import com.mellavel.acremote.moudle.base.MYBaseViewModel

class HardwareDescViewModel(val app: Application) : MYBaseViewModel(app) {

}
