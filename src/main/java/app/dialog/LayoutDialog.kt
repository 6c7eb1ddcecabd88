/*
 * Inflates a layout resource as the dialog content. setLayout records the resource id and
 * registers the action as the view-created hook, so the action receives the inflated view and the
 * dialog after BaseDialog applies the corner radius.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

class LayoutDialog: BaseDialog() {
    private var layoutRes: Int? = null

    private var customView: View? = null

    fun setLayout(@LayoutRes id: Int, action: (View, Dialog?) -> Unit): LayoutDialog{
        this.layoutRes = id
        setOnViewCreated(action)
        return this
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout id takes precedence, and setLayout must run before the view is created for
        // inflation to happen.
        return if (layoutRes != null) {
            inflater.inflate(layoutRes!!, container, false)
        }else if (customView != null)
            customView
        else
            super.onCreateView(inflater, container, savedInstanceState)
    }
}
