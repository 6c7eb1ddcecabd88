/*
 * Drives a TV remote screen whose power, channel and mute buttons go through ad flows before
 * changing state. The fragment binds itself and LvTvViewModel into the layout. Each button reads
 * the view model's enable flag, then shows either an interstitial or an ad dialog whose callbacks
 * raise count and toggle enable. Two counters shared by all three handlers pace the ads, and every
 * fourth counted ad step leads to a banner and then the hardware description screen.
 */
package com.mellavel.acremote.moudle.home

import android.os.Bundle
import android.view.View
import com.mellavel.acremote.databinding.FragmentLvTvBinding
import com.mellavel.acremote.moudle.base.MYBaseFragment
import com.mellavel.acremote.utils.AdDialogHelper
import com.mellavel.acremote.utils.AdHelper
import com.mellavel.acremote.utils.AdLifecycleManager
import com.welsalia.base.util.ActivityLauncher
import statusbar.StatusBarUtil
import org.koin.core.parameter.parametersOf
import toast.ToastHelper
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * @Description 电视界面
 */

class LvTvFragment : MYBaseFragment<FragmentLvTvBinding, LvTvViewModel>() {
    /**
     * Counts dialog steps since the last interstitial; once it reaches 2, the next tap shows an
     * interstitial and resets it to 0.
     */
    private var clickCount  = 0
    /**
     * Counts ad steps of both kinds: from 0, taps give 1, 2, then 3 on the interstitial tap, and
     * the fourth tap's dialog step reaches 4, opens the hardware banner and goes back to 0.
     */
    private var interstitialCount  = 0
    override val viewModel by viewModel<LvTvViewModel> {
        // Passes the fragment arguments to Koin so LvTvViewModel can read the launch extras from
        // its Bundle.
        parametersOf(arguments)
    }
    override val isTransparentStatusBar = true
    override val isLightStatusBar = false
    companion object {
        fun launch(any: Any, channelName: String?, isShow: Boolean?) {
            // These extra keys must match the ones LvTvViewModel reads; channelName and isShow are
            // nullable.
            ActivityLauncher.from(any)
                    .putExtra("intent_brand_name", channelName)
                    .putExtra("intent_dialog_show", isShow).start(LvTvFragment::class.java)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarUtil.setTransparent(activity)
        StatusBarUtil.setLightMode(activity)
        getBinding().setLifecycleOwner(this)
        // Gives the layout the page and viewModel variables, so it can call the click handlers and
        // read enable and count.
        getBinding().page = this@LvTvFragment
        getBinding().viewModel = viewModel
    }

    /**
     * 展示横幅广告后进入实体开关说明
     */
    private fun showHardwareBanner() {
        AdLifecycleManager.preload()
        AdLifecycleManager.checkReady()
        // The description screen is launched from showBanner's callback, so it opens only after
        // the banner step.
        AdDialogHelper.showAdDialog(requireActivity()){
            showBanner("tv_hardware_ration_banner") {
                LvHardwareDescFragment.launch(this@LvTvFragment)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the preload calls made by the click handlers and by showHardwareBanner.
        AdLifecycleManager.release()
    }


    /**
     * 开关点击
     */
    fun onPowerClick(view: View) {
        onControlClick()
        // While enable is false, a tap only turns the power back on.
        if (viewModel.enable.get() == true) {
            // Every third counted tap shows an interstitial instead of the dialog, and its
            // callback is empty, so count and enable stay unchanged on that tap.
            if (clickCount == 2) {
                clickCount = 0
                interstitialCount++
                AdHelper.showInterstitial("tv_controls_inter", requireActivity()) {}
            } else {
                AdDialogHelper.showAdDialogWithAction(requireActivity(), {
                    // count is created with 1 and only incremented, so the !! does not meet null
                    // in the code shown.
                    viewModel.count.set(viewModel.count.get()!! + 1)
                    interstitialCount++
                    clickCount++
                    if (interstitialCount >= 4) {
                        showHardwareBanner()
                        interstitialCount = 0
                    }
                }) {
                    // Re-reads enable instead of assuming true, so this second callback acts as a
                    // toggle and shows the toast only when turning on.
                    if (viewModel.enable.get() == true) {
                        viewModel.enable.set(false)
                    } else {
                        viewModel.enable.set(true)
                        ToastHelper.showToast(this, "已开启")
                    }
                }
            }
        } else {
            viewModel.enable.set(true)
            ToastHelper.showToast(this, "已开启")
        }

    }

    /**
     * 切台点击
     */
    fun onChannelClick() {
        AdLifecycleManager.preload()
        AdLifecycleManager.checkReady()
        // Unlike onPowerClick, a tap while enable is false does nothing here.
        if (viewModel.enable.get() == true) {
            if (clickCount == 2) {
                clickCount = 0
                interstitialCount++
                AdHelper.showInterstitial("tv_controls_inter", requireActivity()) {}
            } else {
                AdDialogHelper.showAdDialogWithAction(requireActivity(), {
                    viewModel.count.set(viewModel.count.get()!! + 1)
                    interstitialCount++
                    clickCount++
                    if (interstitialCount >= 4) {
                        showHardwareBanner()
                        interstitialCount = 0
                    }
                }) {
                    if (viewModel.enable.get() == true) {
                        viewModel.enable.set(false)
                    } else {
                        viewModel.enable.set(true)
                        ToastHelper.showToast(this, "已开启")
                    }
                }
            }
        }

    }

    /**
     * 静音点击
     */
    fun onMuteClick() {
        AdLifecycleManager.preload()
        AdLifecycleManager.checkReady()
        // Shares clickCount and interstitialCount with the other handlers, so taps on any button
        // advance one common ad cycle.
        if (viewModel.enable.get() == true) {
            if (clickCount == 2) {
                clickCount = 0
                interstitialCount++
                AdHelper.showInterstitial("tv_controls_inter", requireActivity()) {}
            } else {
                AdDialogHelper.showAdDialogWithAction(requireActivity(), {
                    viewModel.count.set(viewModel.count.get()!! + 1)
                    interstitialCount++
                    clickCount++
                    if (interstitialCount >= 4) {
                        showHardwareBanner()
                        interstitialCount = 0
                    }
                }) {
                    if (viewModel.enable.get() == true) {
                        viewModel.enable.set(false)
                    } else {
                        viewModel.enable.set(true)
                        ToastHelper.showToast(this, "已开启")
                    }
                }
            }
        }

    }

}
