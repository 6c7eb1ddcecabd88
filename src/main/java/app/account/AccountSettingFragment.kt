/*
 * Shows an account settings page whose logout and cancel-account buttons share one confirmation
 * dialog. The cancel button sets a flag and then reuses the logout handler, which changes the
 * dialog text and confirm label; dismissing the dialog clears the flag. Confirming runs the
 * overridable suspend logout through the view model, then posts a logout event and goes back, or
 * shows a toast if it fails. On creation the page styles the status bar from library config and
 * binds itself, the view model and the title.
 */
package app.account

import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import ahzy.common.AhzyLib
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import app.base2.BaseVmFragment
import app.dialog.BindingDialog
import app.event.LogoutEvent
import app.util.showFragmentLongToast
import com.welsalia.common.R
import com.welsalia.common.databinding.AhzyDialogCommonConfirmBinding
import com.welsalia.common.databinding.FragmentAccountSettingBinding
import com.qmuiteam.qmui.widget.QMUITopBar
import dialog2.DialogConfig
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

open class AccountSettingFragment :
    BaseVmFragment<FragmentAccountSettingBinding, AccountViewModel>() {

    // true when the dialog asks to cancel the account instead of logging out
    private var isCancelAccount: Boolean = false

    override val viewModel: AccountViewModel by viewModel()

    fun onClickLogout(view: View) {
        val dialog = BindingDialog<AhzyDialogCommonConfirmBinding>()
        dialog.setLayout(R.layout.ahzy_dialog_common_confirm)
        // The flag is read when the dialog binds, so it must already be set before the dialog is
        // shown.
        dialog.setOnBind { binding, shownDialog ->
            binding.viewModel =
                object : DialogConfig(
                    "温馨提示",
                    if (isCancelAccount) {
                        "是否确认注销该账号，注销后该账号所有信息将丢失"
                    } else {
                        "是否确认退出当前账号？"
                    },
                    "取消",
                    if (isCancelAccount) {
                        "注销"
                    } else {
                        "退出"
                    },
                ) {
                    override fun onConfirm() {
                        // Dismissing here also runs the dismiss handler, so the flag is reset
                        // before the logout finishes.
                        shownDialog?.dismiss()

                        // Logout and cancel-account both run this same call; only the dialog
                        // wording differs between them.
                        viewModel.execute {
                            logoutSuspend()
                        }.onSuccess {
                            EventBus.getDefault().post(LogoutEvent())
                            this@AccountSettingFragment.onBackClicked()
                        }.onError {
                            this@AccountSettingFragment.showFragmentLongToast("退出失败，请稍后再试")
                        }

                    }

                    override fun onCancel() {
                        shownDialog?.dismiss()
                    }
                }
        }
        dialog.setOnDismiss {
            // Resetting here stops a later plain logout click from showing the cancel-account
            // wording.
            isCancelAccount = false
        }
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.setGravity(Gravity.CENTER)
        dialog.setAlpha(1.0f)
        dialog.setDimAmount(0.2f)
        dialog.showInFragment(this)
    }

    fun onClickCancelAccount(view: View) {
        // Set before the call so that the dialog shows the cancel-account wording when it binds.
        isCancelAccount = true
        onClickLogout(view)
    }

    /**
     * Open so subclasses can replace what confirming does; the base version only calls the library
     * logout.
     */
    open suspend fun logoutSuspend() {
        AhzyLib.logout()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val activity = activity
        activity?.window?.apply {
            this.statusBarColor =
                AhzyLib.configProvider.stateBgColor ?: Color.WHITE
        }
        if (!AhzyLib.configProvider.stateIsDark) {
            QMUIStatusBarHelper.setStatusBarLightMode(activity)
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(activity)
        }

        binding.page = this
        binding.viewModel = viewModel
        // Lets data bindings observe LiveData against this fragment's lifecycle.
        binding.lifecycleOwner = this

        getTopBarView()?.setTitle("账号管理")
    }

    companion object

}
