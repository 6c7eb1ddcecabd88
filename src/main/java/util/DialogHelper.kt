/*
 * Shows modal dialogs with custom layouts that close only through their buttons. Each button runs
 * the caller's callback first and then dismisses the dialog, so a callback that throws leaves the
 * dialog on screen.
 */
package util

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.dialog.createDialog
import com.mellavel.acremote.R
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

object DialogHelper {
    fun showSingleButtonDialog(context: FragmentActivity, getPart: () -> Unit) {
        createDialog {
            setLayout(R.layout.dialog_version_layout_custom) { view, dialog ->
                val btnConfirm = view.findViewById<QMUIRoundButton>(R.id.new_button)
                btnConfirm.setOnClickListener {
                    getPart()
                    // If dialog is null, dismiss is skipped even though the callback has already
                    // run.
                    dialog?.dismiss()
                }
            }
            // Together with the next line, this blocks outside touches and the back key, so the
            // button is the only way out.
            setCanceledOnTouchOutside(false)
            setDialogCancelable(false)
        }.showInActivity(context)
    }

    fun showTwoButtonDialog(
        context: FragmentActivity, cancel: () -> Unit, confirm: () -> Unit
    ) {
        createDialog {
            setLayout(R.layout.dialog_version_layout_double_button) { view, dialog ->
                val btnCancel = view.findViewById<TextView>(R.id.btncancel)
                val btnSure = view.findViewById<TextView>(R.id.btnsure)
                btnCancel.setOnClickListener {
                    cancel()
                    dialog?.dismiss()
                }
                btnSure.setOnClickListener {
                    // Confirm runs before dismissal, the same order as cancel.
                    confirm()
                    dialog?.dismiss()
                }
            }
            setCanceledOnTouchOutside(false)
            setDialogCancelable(false)
        }.showInActivity(context)

    }
}
