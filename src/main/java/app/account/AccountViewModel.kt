/*
 * View model for the account page, adding nothing to its base.
 */
package app.account

import android.app.Application
import app.viewmodel.BaseViewModel

open class AccountViewModel(app: Application) : BaseViewModel(app)
