/*
 * Hosts a splash ad screen. onCreate sets the layout, then builds a SplashAdController from the
 * values the subclass supplies and shows it in the splashAdContainer view. A dismiss, a load
 * timeout, or a no-ad error before any timeout leads to the subclass's onSplashFinished. pageState
 * follows onResume and onPause, so the controller can tell whether the screen is visible when an
 * ad arrives. onDestroy detaches the ad listeners.
 */
package splash2

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.welsalia.topon.R
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashSkipInfo

import page.PageState
import page.PageStateProvider

abstract class BaseSplashActivity : FragmentActivity() , PageStateProvider {
    override var pageState = PageState.FOREGROUND
    /**
     * Set only by loadSplashAd. onDestroy releases it through a null-safe call, so nothing happens
     * if it was never built.
     */
    private var splashController: SplashAdController? = null
    /**
     * Set once a load timeout has already finished the splash, so a later no-ad error does not
     * call onSplashFinished a second time.
     */
    private var timedOut = false

    open fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    /**
     * 获取广告位ID
     */
    abstract fun getPlacementId(): String

    open fun getDefaultConfig(): String {
        return ""
    }

    open fun getTimeout(): Int {
        // Passed to the controller as its load timeout. The value 5000 matches the controller's
        // own default.
        return 5000
    }

    abstract fun getSkipInfo(): ATSplashSkipInfo?

    /**
     * 是否预加载下一个广告
     */
    open fun shouldLoadNextAd(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before loadSplashAd, because that method looks up the ad
        // container view in it.
        setContentView(getLayoutId())
        loadSplashAd()
    }

    override fun onDestroy() {
        splashController?.release()
        super.onDestroy()
    }

    open fun loadSplashAd() {
        splashController = SplashAdController(
            this,
            this,
            getDefaultConfig(),
            getPlacementId(),
            timeout = getTimeout(),
            callback = object : SplashListener {
                override fun onNoAdError(adError: AdError?) {
                    super.onNoAdError(adError)
                    if(!timedOut) {
                        onSplashFinished()
                    }
                }

                override fun onAdLoaded(isTimeout: Boolean) {
                    super.onAdLoaded(isTimeout)
                }

                override fun onAdLoadTimeout() {
                    super.onAdLoadTimeout()
                    timedOut = true
                    onSplashFinished()
                }

                override fun onAdDismiss(adInfo: ATAdInfo?, extraInfo: ATSplashAdExtraInfo?) {
                    super.onAdDismiss(adInfo, extraInfo)
                    onSplashFinished()
                }

                override fun onAdClick(adInfo: ATAdInfo?) {
                    super.onAdClick(adInfo)
                }

                override fun onAdShow(adInfo: ATAdInfo?) {
                    super.onAdShow(adInfo)
                }
            },
            skipInfo = getSkipInfo(),
        ).apply {
            // Show either displays an ad that is already ready or starts a load, and it records
            // whether one further ad should be loaded afterwards.
            show(
                findViewById(R.id.splashAdContainer),
                shouldLoadNextAd(),
            )
        }
    }

    abstract fun onSplashFinished()

    override fun onPause() {
        super.onPause()
        // The controller reads this when an ad loads. In BACKGROUND it reports a dismiss instead
        // of showing the ad.
        pageState = PageState.BACKGROUND
    }

    override fun onResume() {
        super.onResume()
        pageState = PageState.FOREGROUND
    }
}
