/*
 * Holds a MainApi and an optional ViewModelAction that setAction replaces; the nested
 * ViewModelAction interface declares no members.
 */
package app.viewmodel2

import android.app.Application
import app.viewmodel.BaseViewModel
import com.welsalia.common.net.MainApi

class ActionViewModel(app: Application, val mainApi: MainApi) : BaseViewModel(app) {

    private var action: ViewModelAction? = null

    fun setAction(viewModelAction: ViewModelAction) {
        this.action = viewModelAction
    }

    interface ViewModelAction
}
