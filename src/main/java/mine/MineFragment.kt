/*
 * A settings screen with click handlers reached from the layout through binding.page. The handlers
 * flip the app-wide sound and vibration flags, expand a remote section, copy an email address, and
 * open the agreement, privacy and feedback pages. On activity creation it styles the status bar,
 * binds itself to the layout, registers as the view model's interstitial listener and requests a
 * bottom native banner. The banner manager is created on first need and destroyed in onDestroy
 * only if it exists. When the view model relays an interstitial update, the fragment calls
 * showInterstitialAd.
 */
package mine

import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import app.banner.BannerAdManager
import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import app.base.BaseFragment
import app.common.AdConfig
import app.common.ChannelUtil
import app.util.showFragmentLongToast
import app.viewmodel2.WebPageFragment
import com.mellavel.acremote.App
import com.mellavel.acremote.R
import com.mellavel.acremote.databinding.FragmentLvMineBinding
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNativeNetworkListener
import feedback.FeedbackFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.StringUtils

/**
 * Implementing InterstitialAdListener lets MineViewModel call back into this fragment through its
 * listener field.
 */
class MineFragment : BaseFragment<FragmentLvMineBinding, MineViewModel>(),
    MineViewModel.InterstitialAdListener {

    override val viewModel by viewModel<MineViewModel>()

    /**
     * Assigned only when the bottom-banner operation is enabled, so every use first checks
     * isInitialized.
     */
    private lateinit var bannerAd: BannerAdManager

    /**
     * Any state other than GONE, including INVISIBLE, switches to GONE; only GONE switches to
     * VISIBLE.
     */
    fun toggleRemoteLayout(view: View) {
        if (binding.layoutCremoteCont.visibility == View.GONE) {
            binding.layoutCremoteCont.visibility = View.VISIBLE
        } else {
            binding.layoutCremoteCont.visibility = View.GONE
        }

    }

    /**
     * Flips App.vibrationEnabled, which ClickFeedback.vibrate reads. A null value counts as
     * off, so the first tap sets it to true.
     */
    fun toggleVibration(view: View) {
        if (App.vibrationEnabled.get() == true) {
            App.vibrationEnabled.set(false)
        } else {
            App.vibrationEnabled.set(true)
        }
    }

    fun copyEmailAddress(view: View) {
        StringUtils.copyToClipboard(requireContext(), "contact@mail.example")
        showFragmentLongToast("已复制邮箱地址")
    }

    /**
     * Flips App.soundEnabled, which ClickFeedback.playClick reads to decide whether to play the
     * click sound. Null counts as off.
     */
    fun toggleSound(view: View) {
        if (App.soundEnabled.get() == true) {
            App.soundEnabled.set(false)
        } else {
            App.soundEnabled.set(true)
        }
    }


    fun showBottomBanner() {
        // Returns early when the fragment is detached, because requireActivity and requireContext
        // below would throw.
        if (activity == null) {
            return
        }

        if (AdConfig.isOperationEnabled("show_bottom_banner")) {
            // Repeated calls reuse the same manager, so a single instance is loaded and later
            // destroyed.
            if (!this::bannerAd.isInitialized) {
                bannerAd = BannerAdManager(requireActivity(), this)
            }
            // The banner is the screen width minus 50 dp; for example, a 1080 px screen at density
            // 3 gives 1080 - 150 = 930 px.
            val bannerWidth = QMUIDisplayHelper.getScreenWidth(requireContext()) - QMUIDisplayHelper.dp2px(
                requireContext(),
                50
            )
            bannerAd.loadAd(
                "YOUR_NATIVE_PLACEMENT_ID",
                binding.adContainer, bannerWidth,
                null, null, object :
                    ATNativeNetworkListener {
                    override fun onNativeAdLoaded() {
                        // The frame is shown 500 ms after the load, from a coroutine started on
                        // this fragment.
                        this@MineFragment.launch {
                            delay(500)
                            binding.adFrame.visibility = View.VISIBLE
                        }
                    }

                    override fun onNativeAdLoadFail(adError: AdError?) {
                        // On failure the frame is hidden, so no empty ad space is left on the
                        // page.
                        binding.adFrame.visibility = View.GONE
                    }
                })

        }
    }


    @SuppressLint("UseRequireInsteadOfGet", "ResourceType")
    override fun onActivityCreated(saveInstanceState: Bundle?) {
        super.onActivityCreated(saveInstanceState)

        QMUIStatusBarHelper.translucent(activity)
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
        // The lifecycle owner lets observable values in the layout update, and page exposes this
        // fragment's click handlers to the layout.
        binding.lifecycleOwner = this
        binding.page = this
        // From here on, any event the view model forwards reaches onInterstitialAdUpdate below.
        viewModel.listener = this
        showBottomBanner()
        // Both arrays are read only so their combined size can be logged.
        val stringArray = resources.getStringArray(R.array.zhxs_01)
        val stringArray2 = resources.getStringArray(R.array.zhxs_02)

        Log.e("TAG", "size:${stringArray.size + stringArray2.size}")


    }

    override fun onDestroy() {
        super.onDestroy()
        // This guard is needed because the manager is never created when the banner operation is
        // off or the fragment was detached.
        if (this::bannerAd.isInitialized) {
            bannerAd.destroy()
        }
    }

    override fun onInterstitialAdUpdate() {
        // Each forwarded event triggers showInterstitialAd.
        showInterstitialAd()
    }

    override fun shouldWrapWithTopBar(): Boolean {
        return false
    }

    /**
     * 打开用户协议页面
     *
     * @param view 点击事件的 View
     */
    fun openUserAgreement(view: View) {
        // The URL comes from ChannelUtil for the current context and is opened in WebPageFragment
        // with a fixed page title.
        val url = ChannelUtil.getUserUrl(context)
        WebPageFragment.start(this, url, "用户协议")
    }

    /**
     * 打开隐私政策页面
     *
     * @param view 点击事件的 View
     */
    fun openPrivacyPolicy(view: View) {
        val url = ChannelUtil.getPrivacyUrl(context)
        WebPageFragment.start(this, url, "隐私政策")
    }

    fun openFeedback(view: View) {
        FeedbackFragment.navigateTo(this)
    }


}
