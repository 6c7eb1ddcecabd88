package app.airlist

import android.app.Application
import app.base.AppViewModel

/**
 * Adds nothing to AppViewModel; HardwareDescFragment binds this.
 */
class ApplicationViewModel(private val app: Application) :
    AppViewModel(app)
