/*
 * Screen of device-type buttons, each of which opens a history list, with a bottom native banner
 * and an interstitial hook. On activity creation it makes the status bar translucent in light mode
 * and registers itself as the view model's interstitial callback. It then binds itself and the
 * view model to the layout and loads the banner. The banner frame is hidden if the load fails, and
 * the native ad helper is destroyed in onDestroy.
 */
package app.history

import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import android.os.Bundle
import android.view.View
import app.banner.BannerAdManager
import app.base.BaseFragment
import app.common.AdConfig
import org.koin.androidx.viewmodel.ext.android.getViewModel
import com.mellavel.acremote.databinding.FragmentLvHistoryBinding
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNativeNetworkListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HistoryFragment :
    BaseFragment<FragmentLvHistoryBinding, InterstitialAdViewModel>(),
    InterstitialAdViewModel.InterstitialAdListener {

    /**
     * Resolved through Koin on first access of viewModel. NONE skips locking, so it assumes it is
     * only ever read from one thread.
     */
    private val viewModelLazy: InterstitialAdViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<InterstitialAdViewModel>()
    }
    private var nativeAdHelper: BannerAdManager? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        QMUIStatusBarHelper.translucent(activity)
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
        // Makes this fragment receive onInterstitialReady, which then calls showInterstitialAd
        // from BaseFragment.
        viewModel.setInterstitialCallback(this)

        binding.apply {
            lifecycleOwner = this@HistoryFragment
            page = this@HistoryFragment
            viewModel = this@HistoryFragment.viewModel
        }
        loadBannerAd()
    }

    fun loadBannerAd() {
        // Returns early when detached, because requireActivity and requireContext below would
        // throw.
        if (activity == null) return
        if (AdConfig.isOperationEnabled("show_bottom_banner")) {
            // The helper is created once and reused on later loads.
            if (nativeAdHelper == null) {
                nativeAdHelper = BannerAdManager(
                    this.requireActivity(),
                    this
                )
            }
            // Screen width minus 50 dp. For example, 1080 px at density 3 gives 1080 - 150 = 930
            // px.
            val bannerWidth = QMUIDisplayHelper.getScreenWidth(this.requireContext()) - QMUIDisplayHelper.dp2px(this.requireContext(), 50)
            nativeAdHelper!!.loadAd(
                "NATIVE_BANNER_PLACEMENT_ID", binding.adContainer, bannerWidth,
                null, null,
                object : ATNativeNetworkListener {
                    override fun onNativeAdLoaded() {
                        // Reveal the ad frame shortly after the ad has loaded
                        this@HistoryFragment.launch {
                            delay(500)
                            binding.adFrame.visibility = View.VISIBLE
                        }
                    }

                    override fun onNativeAdLoadFail(adError: AdError) {
                        // GONE removes the frame from layout, so a failed load leaves no blank
                        // space.
                        binding.adFrame.visibility = View.GONE
                    }
                })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Null-safe because the helper exists only if the banner operation was enabled and a load
        // was attempted.
        nativeAdHelper?.destroy()
    }

    override val viewModel: InterstitialAdViewModel
        get() = viewModelLazy

    override fun onInterstitialReady() {
        showInterstitialAd()
    }
    /**
     * Both overrides return false, so this screen opts out of the base top-bar wrapping and its
     * click binding.
     */
    override fun shouldWrapWithTopBar(): Boolean {
        return false
    }

    override fun shouldBindTopBarClick(): Boolean {
        return false
    }

    /**
     * Each device button opens the history of its own type: air conditioner 1, TV 2, set-top
     * box 3, fan 4.
     */
    fun onTvClick(view: View){
        HistoryListFragment.launch(this,2)
    }

    fun onBoxClick(view: View){
        HistoryListFragment.launch(this,3)
    }

    fun onAirClick(view: View){
        HistoryListFragment.launch(this,1)
    }

    fun onFanClick(view: View){
        HistoryListFragment.launch(this,4)
    }

}
