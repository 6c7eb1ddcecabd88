/*
 * View model with no state of its own beyond the base class.
 */
package com.mellavel.acremote.moudle.home

import android.app.Application
import com.mellavel.acremote.moudle.base.MYBaseViewModel

class LvHardwareDescViewModel(
    val app: Application
) : MYBaseViewModel(app) {
}
