/*
 * Empty open view model that only passes the Application up to BaseViewModel.
 */
package app.base

import android.app.Application
import app.base2.BaseViewModel

open class AppViewModel(app: Application) : BaseViewModel(app) {

}
