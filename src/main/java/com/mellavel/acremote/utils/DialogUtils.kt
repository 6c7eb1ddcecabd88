/*
 * Two blocking dialogs shown on a FragmentActivity through the commonDialog builder. Each inflates
 * its layout, wires its buttons to the callbacks passed in, and turns off closing by outside touch
 * and by Back, so a button is the only way out.
 */
package com.mellavel.acremote.utils

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.mellavel.acremote.R
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.rainy.dialog.commonDialog

object DialogUtils {

    /**
     * 匹配遥控的dialog
     */
    fun matchDialog(context: FragmentActivity, getPart: () -> Unit){
        commonDialog(){
            setLayoutRes(R.layout.dialog_match) { v, d ->
                val btnGetPart = v.findViewById<QMUIRoundButton>(R.id.btn_get_part)
                btnGetPart.setOnClickListener {
                    // The callback runs first, then the dialog closes; dismiss is skipped if the
                    // builder hands over no dialog.
                    getPart()
                    d?.dismiss()
                }
            }
            setCanceledOnTouchOutside(false)
            setCanceledOnBackPressed(false)
        }.also { it.show(context) }
    }

    /**
     * 智能激活器是否存在的dialog
     */
    fun reactiveDialog(context: FragmentActivity, cancel: () -> Unit, confirm: () -> Unit){
        commonDialog {
            setLayoutRes(R.layout.dialog_reactive) { v, d ->
                val tv_none = v.findViewById<TextView>(R.id.tv_none)
                // tv_none maps to cancel, and tv_have below maps to confirm; both close the dialog
                // after their callback.
                tv_none.setOnClickListener {
                    cancel()
                    d?.dismiss()
                }
                val tv_have = v.findViewById<TextView>(R.id.tv_have)
                tv_have.setOnClickListener {
                    confirm()
                    d?.dismiss()
                }
            }
            setCanceledOnTouchOutside(false)
            setCanceledOnBackPressed(false)
        }.also { it.show(context) }
    }

}
