package app.airlist

import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.ads.reward.RewardVideoAd
import app.ads.reward.RewardVideoListenerAdapter
import app.banner.BannerAdManager
import app.base.BaseFragment
import app.common.AdConfig
import app.interstitial.InterstitialAdManager
import app.interstitial.InterstitialEventAdapter
import app.logging.Timber
import page.PageState
import page.PageStateProvider
import app.session.UserSession
import com.mellavel.acremote.App
import com.mellavel.acremote.data.localdata.LocalChannelList
import com.mellavel.acremote.databinding.FragmentLvHomeBinding
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener
import dialog.DismissDialogFragment
import dialog.LoadingDialogFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Home page: entry points for AC remote control / TV remote / fan remote.
 * Shows a reward video ad prompt when not unlocked; rewards unlock brand selection screens.
 */
class LvHomeFragment : BaseFragment<FragmentLvHomeBinding, LvHomeViewModel>(),
    LvHomeViewModel.ViewModelAction {

    override val viewModel: LvHomeViewModel by viewModel()

    private var bannerAdManager: BannerAdManager? = null
    private var rewardVideoManager: RewardVideoAd? = null
    private var loadingDialog: LoadingDialogFragment? = null

    private var rewardGranted = false

    // Holds the channel type that was intended to be unlocked after ad completes
    private var pendingChannelType = 0

    /** Callback from the view model: the home tab was tapped again, so its interstitial loads  */
    override fun onAction() {
        loadInterstitialAd()
    }

    /**
     * Called when the user clicks the AC remote card.
     * If not yet unlocked, show reward dialog; otherwise navigate directly.
     */
    fun onAirClicked(view: View) {
        // The prompt appears only when the channel is locked and the remote switch is on.
        // Otherwise navigation is direct, so turning the switch off skips the lock.
        if (!App.isAirUnlocked() && AdConfig.isOperationEnabled("show_reward_info")) {
            showRewardChoiceDialog(1)
        } else {
            ChooseBrandFragment.start(this, LocalChannelList
                    .getAirList(), LocalChannelList.getHotAirList(), 1)
        }
    }

    fun onBoxClicked(view: View) {
        if (!App.isBoxUnlocked() && AdConfig.isOperationEnabled("show_reward_info")) {
            showRewardChoiceDialog(3)
        } else {
            ChooseBrandFragment.start(this, LocalChannelList
                    .getTvList(), LocalChannelList.getHotTvList(), 3)
        }
    }

    fun onFanClicked(view: View) {
        if (!App.isFanUnlocked() && AdConfig.isOperationEnabled("show_reward_info")) {
            showRewardChoiceDialog(4)
        } else {
            ChooseBrandFragment.start(this, LocalChannelList
                    .getFanList(), LocalChannelList.getHotFanList(), 4)
        }
    }

    fun onTvClicked(view: View) {
        if (!App.isTvUnlocked() && AdConfig.isOperationEnabled("show_reward_info")) {
            showRewardChoiceDialog(2)
        } else {
            ChooseBrandFragment.start(this, LocalChannelList
                    .getTvList(), LocalChannelList.getHotTvList(), 2)
        }
    }

    private fun loadRewardVideo() {
        val backgroundProvider = BackgroundPageStateProvider()

        // The preload passes a provider reporting BACKGROUND instead of the fragment, so the video
        // it loads waits in the SDK's cache rather than showing on arrival.
        if (rewardVideoManager == null) {
            rewardVideoManager = RewardVideoAd(
                requireActivity(),
                backgroundProvider, rewardListener
            )
        }
        rewardVideoManager!!.load("REWARD_PLACEMENT_ID", null)
    }

    /** Page state provider that reports the BACKGROUND state  */
    internal class BackgroundPageStateProvider : PageStateProvider {
        override val pageState: PageState get() {
            return PageState.BACKGROUND
        }
    }

    /** Remembers the channel type, shows a loading dialog and loads the reward video  */
    private fun showLoadingAndLoadReward(channelType: Int) {
        // This must be stored before loading, because the shared rewardListener reads it on close
        // to pick which channel to unlock.
        pendingChannelType = channelType
        loadingDialog = LoadingDialogFragment.newInstance("加载中...")
        loadingDialog?.setMargin(55)?.setDismissible(true)?.show(
            parentFragmentManager,
            LoadingDialogFragment::class.java.name
        )
        // The preload's manager reports BACKGROUND, so the one that shows the video follows this
        // page instead; an ad the preload cached is shown at once.
        rewardVideoManager = RewardVideoAd(
            requireActivity(),
            this, rewardListener
        )
        rewardVideoManager!!.load(
            "REWARD_PLACEMENT_ID",
            object : ATRewardVideoAutoLoadListener {
                override fun onRewardVideoAutoLoaded(placementId: String?) {
                    loadingDialog?.dismiss()
                    Toast.makeText(activity, "视频加载成功", Toast.LENGTH_SHORT).show()
                }

                // On failure the loading dialog stays up; it is dismissible, so the user can close
                // it.
                override fun onRewardVideoAutoLoadFail(
                    placementId: String,
                    adError: AdError
                ) {
                    Toast.makeText(activity, "加载有点慢，请稍后...", Toast.LENGTH_SHORT).show()
                    Timber.debug("adErrorRewardHome" + adError)
                }
            }
        )
    }

    /** Load interstitial ad; once its video has been watched, intersitial_flag is stored  */
    private fun loadInterstitialAd() {
        // When the interstitial switch is off, nothing is loaded. The watched-flag check happens
        // in the banner callback instead.
        if (!AdConfig.isOperationEnabled("show_interstitial_info")) return
        if (interstitialAd == null) {
            interstitialAd = InterstitialAdManager(requireActivity(), this,
                object : InterstitialEventAdapter() {
                    override fun onInterstitialAdVideoEnd(adInfo: ATAdInfo?) {
                        super.onInterstitialAdVideoEnd(adInfo)
                        // Remember that the interstitial video was watched
                        UserSession.getPreferences(requireContext()).edit().putBoolean("intersitial_flag", true).apply()
                    }
                })
        }
        // The interstitial is 80% of the decor view width; a 1080 px view gives 864 px.
        interstitialAd!!.loadAd(
            "INTERSTITIAL_PLACEMENT_ID", requireActivity().window.decorView.width * 8 / 10, null
        )
    }

    /** Load bottom native banner ad  */
    private fun loadBannerAd() {
        if (activity == null) return
        if (!AdConfig.isOperationEnabled("show_bottom_banner")) return
        if (bannerAdManager == null) {
            bannerAdManager = BannerAdManager(requireActivity(), this)
        }
        // The banner leaves 50 dp of margin. On a 1080 px screen at density 3 that is 1080 - 150 =
        // 930 px.
        val width = QMUIDisplayHelper.getScreenWidth(requireContext()) - QMUIDisplayHelper.dp2px(requireContext(), 50)
        bannerAdManager!!.loadAd(
            "NATIVE_PLACEMENT_ID",
            binding.adContainer, width, null, null,
            object : ATNativeNetworkListener {
                override fun onNativeAdLoaded() {
                    // After a 500 ms delay the frame is shown and the interstitial is requested,
                    // so the interstitial only loads after the banner has.
                    this@LvHomeFragment.launch {
                        delay(500)
                        binding.adFrame.visibility = View.VISIBLE
                        // Load the interstitial unless its video has already been watched
                        if (!UserSession.getPreferences(requireContext())
                                .getBoolean("intersitial_flag", false)
                        ) {
                            loadInterstitialAd()
                        }
                    }
                }

                override fun onNativeAdLoadFail(adError: AdError?) {
                    binding.adFrame.visibility = View.GONE
                }
            })
    }


    /**
     * Both creation paths of rewardVideoManager use this listener, so unlocking works the same
     * whichever path built the manager.
     */
    private val rewardListener: RewardVideoListenerAdapter =
        object : RewardVideoListenerAdapter() {
            override fun onRewardedVideoAdClosed(entity: ATAdInfo?) {
                super.onRewardedVideoAdClosed(entity)
                loadingDialog?.dismiss()
                // Unlocking and navigation wait for the close callback rather than onReward, so
                // the brand screen opens only after the ad is gone. Closing without a reward
                // leaves the channel locked.
                if (rewardGranted) {
                    // The type decides which unlock flag is set and which list opens: 1 is air, 3
                    // is the set-top box, 4 is fan and 2 is TV. Any other value unlocks nothing.
                    when (pendingChannelType) {
                        1 -> {
                            App.setAirUnlocked(true)
                            ChooseBrandFragment.start(
                                this@LvHomeFragment,
                                LocalChannelList.getAirList(), LocalChannelList.getHotAirList(), 1
                            )
                        }
                        3 -> {
                            App.setBoxUnlocked(true)
                            ChooseBrandFragment.start(
                                this@LvHomeFragment,
                                LocalChannelList.getTvList(), LocalChannelList.getHotTvList(), 3
                            )
                        }
                        4 -> {
                            App.setFanUnlocked(true)
                            ChooseBrandFragment.start(
                                this@LvHomeFragment,
                                LocalChannelList.getFanList(), LocalChannelList.getHotFanList(), 4
                            )
                        }
                        2 -> {
                            App.setTvUnlocked(true)
                            ChooseBrandFragment.start(
                                this@LvHomeFragment,
                                LocalChannelList.getTvList(), LocalChannelList.getHotTvList(), 2
                            )
                        }
                    }
                }
                // One reward unlocks one card only.
                rewardGranted = false
            }

            override fun onReward(entity: ATAdInfo?) {
                super.onReward(entity)
                // This only records the reward; the close callback reads it together with
                // pendingChannelType.
                rewardGranted = true
            }
        }

    /** Shows a dialog asking the user to watch a reward video to unlock the corresponding feature  */
    private fun showRewardChoiceDialog(channelType: Int) {
        val dialog = DismissDialogFragment.newInstance()
        // The dialog cannot be dismissed, so the user has to choose. The click starts the reward
        // load and then closes this dialog.
        dialog.setDismissible(false)
            .show(childFragmentManager, DismissDialogFragment::class.java.name)
        dialog.setOnClickListener(View.OnClickListener {
            showLoadingAndLoadReward(channelType)
            dialog.dismiss()
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        QMUIStatusBarHelper.translucent(activity)
        QMUIStatusBarHelper.setStatusBarDarkMode(activity)
        viewModel.setViewModelActionListener(this)
        binding.lifecycleOwner = this
        binding.page = this
        binding.viewModel = viewModel
        loadBannerAd()
        // Preload the reward video
        if (AdConfig.isOperationEnabled("show_reward_info")) {
            loadRewardVideo()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        rewardVideoManager?.release()
        bannerAdManager?.destroy()
        interstitialAd?.destroy()
    }

    override fun onPause() {
        super.onPause()
        // Release reward video and interstitial on pause
        rewardVideoManager?.release()
        interstitialAd?.destroy()
    }

    override fun shouldWrapWithTopBar(): Boolean {
        return false
    }
}
