/*
 * Home screen with four entries that open the brand chooser with different device lists and a
 * numeric type, plus a bottom native banner ad. Each entry click sets pendingInterAd, and when the
 * fragment next resumes on the xiaomi or honor channel the flag is cleared and one interstitial is
 * shown. The banner loads only when remote config enables it; its frame is shown half a second
 * after loading or hidden on failure. The ad loader is created lazily and destroyed with the
 * fragment.
 */
package com.mellavel.acremote.moudle.home

import android.os.Bundle
import android.view.View
import com.mellavel.acremote.data.localdata.LocalChannelList
import com.mellavel.acremote.databinding.FragmentLvHomeBinding
import com.mellavel.acremote.moudle.base.MYBaseFragment
import com.mellavel.acremote.utils.AdHelper
import com.welsalia.common.CommonSdk
import com.welsalia.common.util.ConfigRepository
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNativeNetworkListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nativead.NativeAdLoader
import org.koin.android.viewmodel.ext.android.viewModel
import storage.KxSpUtils
import util.DisplayUtil
import util.StatusBarUtil

class LvHomeFragment : MYBaseFragment<FragmentLvHomeBinding, LvHomeViewModel>(), LvHomeViewModel.ViewListener {
    override val viewModel: LvHomeViewModel by viewModel()

    /**
     * Created on the first banner load and reused afterwards; stays null while the config switch
     * is off.
     */
    private var adController: NativeAdLoader? = null
    /**
     * Set by each entry click and consumed in onResume, so only a return from a page opened here
     * triggers the interstitial.
     */
    private var pendingInterAd = false

    //是否深色状态栏
    override fun isDarkStatusBar() = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarUtil.setTranslucent(activity)
        StatusBarUtil.setLightMode(activity)
        viewModel.setViewListener(this)
        mDatabind.lifecycleOwner = this
        mDatabind.page = this
        mDatabind.viewModel = viewModel
        showBannerAd()
    }

    /**
     * 显示底部横幅广告
     */
    private fun showBannerAd() {
        if (activity == null) {
            return
        }

        val isOn = ConfigRepository.getBoolean("show_bottom_banner")

        if (isOn) {
            if (adController == null) {
                adController = NativeAdLoader(requireActivity())
            }

            // Ad width is screen width minus 50dp, e.g. 1080 px minus 150 px at density 3 gives
            // 930 px.
            val widthPx = DisplayUtil.getScreenWidth(requireContext()) - DisplayUtil.dp2px(requireContext(), 50)

            adController!!.load(
                "YOUR_NATIVE_PLACEMENT_ID",
                mDatabind.adContainer,
                widthPx,
                null,
                null,
                object : ATNativeNetworkListener {
                    override fun onNativeAdLoadFail(adError: AdError?) {
                        mDatabind.adFrame.visibility = View.GONE
                    }

                    override fun onNativeAdLoaded() {
                        launch {
                            delay(500)
                            mDatabind.adFrame.visibility = View.VISIBLE
                            KxSpUtils.getPreferences(requireContext()).getBoolean("intersitial_flag", false)
                        }
                    }
                })
        }
    }

    /**
     * 跳转添加电视界面
     */
    fun onTvClick(view: View) {
        pendingInterAd = true
        // The last argument distinguishes the entries: 1 air conditioner, 2 TV, 3 fan, 4 fan
        // model; fan and fan model share the same lists.
        LvChooseBrandFragment.launch(this, LocalChannelList.tvList, LocalChannelList.hotTvList, 2)
    }

    /**
     * 跳转风扇界面
     */
    fun onFanClick(view: View) {
        pendingInterAd = true
        LvChooseBrandFragment.launch(this, LocalChannelList.fanList, LocalChannelList.hotFanList, 3)
    }

    /**
     * 跳转空调
     */
    fun onAirClick(view: View) {
        pendingInterAd = true
        LvChooseBrandFragment.launch(this, LocalChannelList.airList, LocalChannelList.hotAirList, 1)
    }

    /**
     * 风扇型号
     */
    fun onFanModelClick(view: View) {
        pendingInterAd = true
        LvChooseBrandFragment.launch(this, LocalChannelList.fanList, LocalChannelList.hotFanList, 4)
    }
    override fun onDestroy() {
        super.onDestroy()
        adController?.destroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // 仅小米、荣耀渠道在从选择页返回时展示插屏
        val channel = CommonSdk.getChannel(requireContext())
        if (channel == "xiaomi" || channel == "honor") {
            if (pendingInterAd) {
                // Cleared before showing, so a later resume without a new click shows no ad; on
                // other channels the flag simply stays set.
                pendingInterAd = false
                AdHelper.doInAd("inter_return_home", requireActivity()) { }
            }
        }
    }
}
