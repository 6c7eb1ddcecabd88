/*
 * Full-screen page describing the remote hardware, opened through start from any object that
 * ActivityLauncher can resolve to an activity. The binding gets this fragment as its page, which
 * lets layout click handlers reach openHardwareBuyPage and onBackClick. Buying requests an
 * interstitial ad, then opens an in-app web page at the configured URL or at a fixed default link.
 */
package com.mellavel.acremote.moudle.home

import android.os.Bundle
import android.view.View
import com.mellavel.acremote.databinding.FragmentLvHardwareDescBinding
import com.mellavel.acremote.moudle.base.MYBaseFragment
import com.mellavel.acremote.utils.AdHelper
import com.welsalia.base.util.ActivityLauncher
import com.welsalia.common.module.web.WebPageFragment
import com.welsalia.common.util.ConfigRepository
import org.koin.android.viewmodel.ext.android.viewModel
import util.StatusBarUtil

class LvHardwareDescFragment :
    MYBaseFragment<FragmentLvHardwareDescBinding, LvHardwareDescViewModel>() {
    //是否透明状态栏
    override fun isTransparentStatusBar() = true

    //是否深色状态栏
    override fun isDarkStatusBar() = false

    companion object {
        fun start(any: Any) {
            ActivityLauncher.getActivityFromContext(any).launch(LvHardwareDescFragment::class.java)
        }
    }

    override val viewModel: LvHardwareDescViewModel by viewModel()

    /**
     * 打开硬件购买页，未配置地址时使用默认链接
     */
    fun openHardwareBuyPage() {
        // The ad callback is empty; the web page is opened right after this call, not when the ad
        // completes.
        AdHelper.doInAd("lv_hardware_inter", requireActivity()) { }
        val hardwareBuyUrl = ConfigRepository.get("hardware_buy_url")
        // Null and empty config values both fall back to the default link.
        if (!hardwareBuyUrl.isNullOrEmpty()) {
            WebPageFragment.startDefaultWebPage(
                this@LvHardwareDescFragment,
                hardwareBuyUrl,
                "获取硬件"
            )
        } else {
            WebPageFragment.startDefaultWebPage(
                this@LvHardwareDescFragment,
                "https://m.tb.cn/h.gaRrZm7nY4h0yQG?tk=rj3iWrcNeuL",
                "获取硬件"
            )
        }
    }

    fun onBackClick(view: View) {
        pop()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarUtil.setTranslucent(activity)
        StatusBarUtil.setLightMode(activity)
        // Setting the lifecycle owner lets bound observables update the view; exposing the
        // fragment as the page variable gives layout expressions its click methods.
        mDatabind.lifecycleOwner = this
        mDatabind.page = this
    }
}
