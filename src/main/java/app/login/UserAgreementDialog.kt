/*
 * Shows a bottom-anchored agreement dialog that the user can leave only through its two buttons,
 * because cancel and outside-touch dismissal are turned off. show configures a BindingDialog whose
 * onBind calls bindContent, which rebuilds the text with two clickable agreement links and wires
 * the refuse and agree buttons. Each button closes the dialog before running its callback, and
 * either callback may be null.
 */
package app.login

import android.app.Dialog
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.common.ChannelUtil
import app.dialog.BindingDialog
import app.privacy.PrivacyDialog
import com.welsalia.common.R
import com.welsalia.common.databinding.DialogClockUserBinding

class UserAgreementDialog {
    companion object {
        /**
         * The dialog is dismissed before onAgree runs, so the callback starts with the dialog
         * already closed; a null dialog or callback is skipped.
         */
        fun dismissThenRunAgree(dialog: Dialog?, onAgree: (() -> Unit)?, view: View) {
            dialog?.dismiss()
            onAgree?.invoke()
        }

        fun dismissThenRunRefuse(dialog: Dialog?, onRefuse: (() -> Unit)?, view: View) {
            dialog?.dismiss()
            onRefuse?.invoke()
        }
    }

    /**
     * 绑定用户协议内容到 View
     */
    fun bindContent(
        binding: DialogClockUserBinding,
        dialog: Dialog?,
        activity: FragmentActivity,
        onRefuse: (() -> Unit)?,
        onAgree: (()->Unit)?
    ) {
        // LinkMovementMethod lets the clickable spans appended below receive taps; without it the
        // links would show but not respond.
        binding.tvUser.setMovementMethod(LinkMovementMethod.getInstance())

        // 清除旧内容
        binding.tvUser.text = ""

        // 添加用户协议部分
        binding.tvUser.append("请阅读并同意")
        // The two links differ only in their label and third argument: the channel app key here,
        // the channel code for the privacy policy link.
        binding.tvUser.append(
            PrivacyDialog.createClickableAgreement(
                activity,
                "《用户协议》",
                ChannelUtil.getChannelAppKey(activity),
                null
            )
        )
        binding.tvUser.append("和")
        binding.tvUser.append(
            PrivacyDialog.createClickableAgreement(
                activity,
                "《隐私政策》",
                ChannelUtil.getChannelCode(activity),
                null
            )
        )

        // 设置按钮点击事件
        binding.tvRefresh.setOnClickListener { dismissThenRunRefuse(dialog, onRefuse, it) }
        binding.tvAgree.setOnClickListener { dismissThenRunAgree(dialog, onAgree, it) }
    }

    fun show(context: FragmentActivity,onRefuse: (() -> Unit)? = null,onAgree: (()->Unit)? =null) {
        val builder = BindingDialog<DialogClockUserBinding>().apply {
            layoutId = R.layout.dialog_clock_user
            // bindContent receives the dialog instance from BindingDialog, which the buttons need
            // in order to dismiss it.
            onBind = { binding, dialog ->
                bindContent(binding, dialog, context,onRefuse,onAgree)
            }
            // With both flags off, back presses and taps outside cannot close the dialog, so one
            // of the buttons must be used.
            canceledOnTouchOutside = false
            cancelable = false
            gravity = Gravity.BOTTOM

            // 应用默认窗口样式
            applyDefaultStyle()
            // Spans the full screen width with a light 0.2 dim behind the dialog.
            setWidthPercent(1f)  // 宽度为屏幕的 100%
            alpha = 1f
            dimAmount =0.2f
        }

        builder.showInActivity(context)
    }
}
