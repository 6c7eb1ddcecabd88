/*
 * Builds the mine page. Once the activity exists, it makes the status bar translucent and light,
 * exposes itself to the layout as page for the click handlers below, and loads a native ad into
 * the bottom container when the ad option allows it. The ad helper is created lazily, reused on
 * later calls and released in onDestroy. The other handlers open the feedback, policy or agreement
 * pages, copy a contact address, or toggle two global flags.
 */
package com.mellavel.acremote.moudle.mine

import android.os.Bundle
import android.view.View

import com.mellavel.acremote.App
import com.mellavel.acremote.databinding.FragmentMineBinding
import com.mellavel.acremote.moudle.base.MYBaseFragment
import com.welsalia.base.ktx.longToast
import com.welsalia.base.util.DeviceUtil
import com.welsalia.common.module.mine.feedback.FeedbackFragment
import com.welsalia.common.module.web.WebPageFragment
import com.welsalia.common.util.AdOptionUtil
import com.welsalia.common.util.ChannelUtil
import com.welsalia.topon.module.nativee.NativeAdHelper
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNativeNetworkListener
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.android.viewmodel.ext.android.viewModel

class MineFragment : MYBaseFragment<FragmentMineBinding, MineViewModel>() {

    override fun getMViewModel(): MineViewModel {
        return mViewModel
    }

    private val mViewModel: MineViewModel by viewModel()

    private var mNativeAdHelper: NativeAdHelper? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        QMUIStatusBarHelper.translucent(activity)
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
        // The lifecycle owner lets bound observable values update the views while this fragment is
        // alive.
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this

        showNativeAdInfo()
    }

    private fun showNativeAdInfo() {
        // Returns early when detached, because requireActivity and requireContext below would
        // throw.
        if (activity == null) {
            return
        }

        if (!AdOptionUtil.adIsShow("show_bottom_banner")) {
            return
        }
        if (mNativeAdHelper == null) {
            mNativeAdHelper = NativeAdHelper(requireActivity(), this)
        }

        // The ad width is the screen width minus 50dp. For example, on a 1080px-wide screen at
        // density 3 this is 1080 - 150 = 930px.
        val adWidth =
            QMUIDisplayHelper.getScreenWidth(requireContext()) - QMUIDisplayHelper.dp2px(
                requireContext(),
                50
            )

        // The listener controls the surrounding frame: it is shown after a load and hidden after a
        // failure.
        mNativeAdHelper!!.show("YOUR_TOPON_PLACEMENT_ID", mViewBinding.adContainer, adWidth, null, null,
            object : ATNativeNetworkListener {
                override fun onNativeAdLoaded() {
                    // The frame is revealed half a second after loading, in a coroutine launched
                    // on this fragment's scope.
                    launch {
                        delay(500)
                        mViewBinding.adFrame.visibility = View.VISIBLE
                    }

                }

                override fun onNativeAdLoadFail(adError: AdError?) {
                    mViewBinding.adFrame.visibility = View.GONE
                }
            })

    }


    fun onClickFeedback(view: View) {
        FeedbackFragment.start(this)
    }

    fun onClickPolicy(view: View) {
        val url = ChannelUtil.getPrivacyUrl(context)
        WebPageFragment.start(
            this,
            url = url,
            title = "隐私政策",
        )
    }

    fun onClickAgreement(view: View) {
        val url = ChannelUtil.getUserUrl(context)
        WebPageFragment.start(
            this,
            url = url,
            title = "用户协议",
        )
    }

    fun onClickContact(view: View) {
        val shareCode = "support@contact.example"
        DeviceUtil.setClipboardInviteCode(shareCode, requireContext())
        longToast("已复制邮箱地址")

    }

    /**
     * Toggles App.oPlayAudio. A null value counts as off, so the first tap sets it to true.
     */
    fun onClickVoice(view: View) {
        App.oPlayAudio.apply {
            if (get() == true) {
                set(false)
            } else {
                set(true)
            }
        }
    }

    fun onCLickShock(view: View) {
        // This is the same toggle for App.oIsShack: true becomes false, while false or null
        // becomes true.
        App.oIsShack.apply {
            if (get() == true) {
                set(false)
            } else {
                set(true)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The helper stays null when the ad option was off, hence the safe call.
        mNativeAdHelper?.release()
    }

    override fun isSupportToolbar(): Boolean {
        return false
    }


}
