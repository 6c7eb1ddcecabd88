/*
 * A menu screen with four type buttons, each of which shows an interstitial and opens the history
 * list for type 1 to 4. Once the activity exists, it styles the status bar, binds itself and the
 * view model into the layout, and then loads a bottom native ad if that option is on. The ad
 * helper it creates is released in onDestroy.
 */
package com.mellavel.acremote.moudle.history

import android.os.Bundle
import android.view.View
import com.mellavel.acremote.databinding.FragmentLvHistoryBinding
import com.mellavel.acremote.moudle.base.MYBaseFragment
import com.mellavel.acremote.utils.AdHelper
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNativeNetworkListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.ScreenUtil
import util.StatusBarUtil
import ad.NativeAdHelper
import org.koin.android.viewmodel.ext.android.viewModel

class LvHistoryFragment :
    MYBaseFragment<FragmentLvHistoryBinding, LvHistoryViewModel>(),
    LvHistoryViewModel.HistoryActionListener {

  /**
   * The base banner and native ads are turned off because this screen loads its own bottom ad.
   */
  override fun isBannerEnabled(): Boolean = false
  override fun isNativeAdEnabled(): Boolean = false

  override val viewModel: LvHistoryViewModel by viewModel()

  /**
   * Called by the base class when an interstitial is ready; the callback does nothing.
   */
  override fun onInterstitialAdReady() {
    showInterstitial("show_interstitial_info") {}
  }

  /**
   * The list opens right after the ad call, without waiting for the ad to finish.
   */
  fun onTypeTwoClick(view: View) {
    AdHelper.showInterstitialAd("lv_history_inter", requireActivity()) {}
    LvHistoryListFragment.start(this, 2)
  }

  fun onTypeThreeClick(view: View) {
    AdHelper.showInterstitialAd("lv_history_inter", requireActivity()) {}
    LvHistoryListFragment.start(this, 3)
  }

  fun onTypeOneClick(view: View) {
    AdHelper.showInterstitialAd("lv_history_inter", requireActivity()) {}
    LvHistoryListFragment.start(this, 1)
  }

  fun onTypeFourClick(view: View) {
    AdHelper.showInterstitialAd("lv_history_inter", requireActivity()) {}
    LvHistoryListFragment.start(this, 4)
  }

  fun loadBottomBanner() {
    // requireActivity and requireContext throw once the fragment is detached.
    if (activity == null) {
      return
    }
    if (com.welsalia.common.util.AdOptionUtil.isAdEnabled("show_bottom_banner")) {
      // The helper is created on first use and then reused.
      if (nativeAdHelper == null) {
        nativeAdHelper = NativeAdHelper(requireActivity())
      }
      // The ad width is the screen width minus the value dp2px gives for 50.
      val screenWidthDp =
          ScreenUtil.getScreenWidth(requireContext()) - ScreenUtil.dp2px(requireContext(), 50)
      nativeAdHelper!!.loadAd(
        "YOUR_BOTTOM_BANNER_PLACEMENT_ID",
        mViewBinding.adContainer,
        screenWidthDp,
        null,
        null,
        object : ATNativeNetworkListener {
          override fun onNativeAdLoaded() {
            // the fragment itself is the coroutine scope
            launch {
              // The frame appears 500 ms after the ad loads.
              delay(500L)
              mViewBinding.adFrame.visibility = View.VISIBLE
            }
          }

          override fun onNativeAdLoadFail(adError: AdError?) {
            mViewBinding.adFrame.visibility = View.GONE
          }
        }
      )
    }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    StatusBarUtil.setTranslucent(activity)
    StatusBarUtil.setLightMode(activity)

    // The listener and bindings are set before the ad loads, since the ad callbacks change the
    // bound views.
    viewModel.setActionListener(this)
    mViewBinding.setLifecycleOwner(this)
    mViewBinding.setPage(this)
    mViewBinding.setViewModel(viewModel)

    loadBottomBanner()
  }

  var nativeAdHelper: NativeAdHelper? = null

  override fun onDestroy() {
    super.onDestroy()
    // This is null when the ad option was off.
    nativeAdHelper?.destroy()
  }
}
