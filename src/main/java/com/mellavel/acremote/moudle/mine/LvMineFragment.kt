/*
 * Binds itself as the layout's page so the layout's click handlers call its public methods, which
 * open the agreement, policy and feedback pages, copy a support address, flip two app-wide switch
 * states and show or hide an expandable section. On creation it sets a translucent light status
 * bar, loads a bottom native ad when the remote switch allows it, and logs the combined size of
 * two string arrays. The ad helper is created on first load, reused, and destroyed in onDestroy.
 */
package com.mellavel.acremote.moudle.mine

import ad.NativeAdHelper
import android.os.Bundle
import android.view.View
import com.mellavel.acremote.App
import com.mellavel.acremote.R
import com.mellavel.acremote.databinding.FragmentLvMineBinding
import com.mellavel.acremote.moudle.base.MYBaseFragment
import com.mellavel.acremote.utils.ClipboardUtils
import com.welsalia.common.module.mine.feedback.FeedbackFragment
import com.welsalia.common.module.web.WebPageFragment
import com.welsalia.common.util.AdSwitchUtil
import com.welsalia.common.util.UrlUtil
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNativeNetworkListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import log.AdLogger
import org.koin.android.viewmodel.ext.android.viewModel
import toast.ToastHelper
import util.ScreenUtils
import util.StatusBarUtil

class LvMineFragment : MYBaseFragment<FragmentLvMineBinding, LvMineViewModel>(),
    LvMineViewModel.InterAdCallback {

    /**
     * Stays null when the bottom banner switch is off, which is why onDestroy uses a safe call.
     */
    private var nativeAd: NativeAdHelper? = null

    override val viewModel by viewModel<LvMineViewModel>()

    override fun isEventBusEnabled(): Boolean = false

    /**
     * Runs the base handler with a fixed key and an empty block; reached through the view model's
     * index 3 event when this fragment is its listener.
     */
    override fun onInterAdClosed() { // 显示插屏广告
        handler("home_select_inter") {}

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarUtil.setTranslucentStatus(activity)
        StatusBarUtil.setStatusBarLightMode(activity)
        // The lifecycle owner lets the binding observe data, and page exposes these click methods
        // to the layout.
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this

        loadBottomBannerAd()
        // 读取本地的数据
        val ins1 = resources.getStringArray(R.array.zhxs_01)
        val ins2 = resources.getStringArray(R.array.zhxs_02)

        // Only the total is used; arrays of 10 and 12 entries log "size:22".
        AdLogger.log("size:${ins1.size + ins2.size}")

    }

    fun openUserAgreement(view: View){
        WebPageFragment.start(this,UrlUtil.getUserUrl(),"用户协议")
    }

    fun openPrivacyPolicy(view: View){
        WebPageFragment.start(this,UrlUtil.getPrivacyUrl(),"隐私政策")
    }

    fun toggleSwitchOne(v: View) {
        // 处理点击事件
        App.switchOneState.set(App.switchOneState.get() != true)

    }

    fun toggleSwitchTwo(v: View) {
        App.switchTwoState.set(App.switchTwoState.get() != true)
    }

    // 加载底部原生广告，加载成功后延迟显示
    private fun loadBottomBannerAd() {
        // Returns early when detached, since requireActivity and requireContext below would throw.
        if (activity == null) return
        if (AdSwitchUtil.isEnabled("show_bottom_banner")) {
            if (nativeAd == null) nativeAd = NativeAdHelper(requireActivity())
            val screenWidth = ScreenUtils.getScreenWidth(requireContext())
            val padding = ScreenUtils.dp2px(requireContext(), 50)
            // Leaves 50dp of margin; a 1080 px screen at 3x density gives 1080 - 150 = 930 px.
            val adWidth = screenWidth - padding
            nativeAd!!.loadAd(
                "YOUR_NATIVE_PLACEMENT_ID", mViewBinding.adContainer, adWidth, null, null,
                object : ATNativeNetworkListener {
                    override fun onNativeAdLoaded() {
                        // The frame appears 500 ms after the ad loads rather than at once.
                        launch {
                            delay(500)
                            mViewBinding.adFrame.visibility = View.VISIBLE
                        }
                    }

                    override fun onNativeAdLoadFail(e: AdError?) {
                        // On failure the frame is removed from layout, so no empty space is left.
                        mViewBinding.adFrame.visibility = View.GONE
                    }
                }
            )
        }

    }

    // 切换 layoutCremoteCont 的显示状态
    fun toggleCremoteLayout(view: View) {
        // Only GONE switches to VISIBLE; VISIBLE or INVISIBLE both become GONE.
        mViewBinding.layoutCremoteCont.visibility =
            if (mViewBinding.layoutCremoteCont.visibility == View.GONE)
                View.VISIBLE else View.GONE

    }

    /*
    * 打开反馈
    * */
    fun openFeedback(view: View) {
        FeedbackFragment.start(this)
    }

    fun copyEmailAddress(view: View) {
        // 处理点击事件
        ClipboardUtils.copyText(requireContext(), "support@company.example")
        ToastHelper.showToast(this, "已复制邮箱地址")

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the helper created in loadBottomBannerAd; does nothing if no ad load ever ran.
        nativeAd?.destroy()
    }


}
