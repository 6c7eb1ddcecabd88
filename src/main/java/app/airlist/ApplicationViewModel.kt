package app.airlist

import android.app.Application
import app.base.AppViewModel

/**
 * Adds nothing to AppViewModel; HardwareDescFragment binds this, not HardwareDescViewModel.
 */
class ApplicationViewModel(private val app: Application) :
    AppViewModel(app)
