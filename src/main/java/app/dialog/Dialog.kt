/*
 * Builds preconfigured dialogs: each factory applies shared defaults and then runs the caller's
 * block, so anything set in the block overrides the defaults.
 */
package app.dialog

import android.view.Gravity
import androidx.databinding.ViewDataBinding

/**
 * Unlike createDialog, this leaves gravity unset, so the window keeps its own gravity.
 */
inline fun <reified T: ViewDataBinding> createBindingDialog(
    dialog: BindingDialog<T>.() -> Unit
): BindingDialog<T> {
    val simpleDialog = BindingDialog<T>()
    simpleDialog.setCornerRadius(10f)
    simpleDialog.setAlpha(1f)
    simpleDialog.setDimAmount(0.2f)
    simpleDialog.setWidthPercent(0.8f)
    simpleDialog.setDialogCancelable(true)
    simpleDialog.setCanceledOnTouchOutside(true)
    // The tag is the creation time in milliseconds, as text.
    simpleDialog.setTag(System.currentTimeMillis().toString())

    simpleDialog.dialog()
    return simpleDialog
}



fun createDialog(
    dialog: LayoutDialog.() -> Unit
): LayoutDialog {
    val simpleDialog = LayoutDialog()
    simpleDialog.setCornerRadius(10f)
    simpleDialog.setDimAmount(0.2f)
    simpleDialog.setAlpha(1f)
    simpleDialog.setWidthPercent(0.8f)
    // This centered gravity is the one default the binding variant does not set.
    simpleDialog.setGravity(Gravity.CENTER)
    simpleDialog.setDialogCancelable(true)
    simpleDialog.setCanceledOnTouchOutside(true)
    simpleDialog.setTag(System.currentTimeMillis().toString())

    simpleDialog.dialog()
    return simpleDialog
}
