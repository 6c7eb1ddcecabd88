/*
 * Wraps one ATSplashAd for a placement. Construction registers the load and source-status
 * listeners and enters the ad scenario. After that, show either displays an ad that is already
 * ready or starts a load. Load results come back through the private listener. It shows the ad
 * only when the page is in the foreground and a show is pending, and it forwards each event to the
 * optional SplashListener and to TopOnManager.globalCallback. When show asked for it, one further
 * load follows the first result, with adPending cleared so that ad is not shown here. release
 * detaches the listeners.
 */
package splash2

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.view.ViewGroup
import android.view.WindowManager

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import com.anythink.splashad.api.ATSplashSkipInfo

import ads.AdListener
import ads.TopOnManager

import app.logging.Timber

import page.PageState
import page.PageStateProvider

class SplashAdController(
    private val activity: Activity,
    private val pageStateProvider: PageStateProvider,
    defaultConfig: String,
    placementId: String,
    scenarioId: String? = null,
    timeout: Int = 5000,
    private val callback: SplashListener? = null,
    private val skipInfo: ATSplashSkipInfo? = null,
) {
    private val listener = object : ATSplashAdListener {
        override fun onAdLoaded(isTimeout: Boolean) {
            Timber.debug("onAdLoaded, isTimeout: $isTimeout")
            // A load reported as timed out returns early: nothing is shown, no callback fires and
            // loadNextAd is not called.
            if (isTimeout) {
                return
            }
            // Only show the ad while the page is in the foreground; otherwise report it as dismissed
            if (pageStateProvider.pageState == PageState.FOREGROUND) {
                // adPending is false for the load started by loadNextAd, so that ad is not shown
                // here.
                if (splashAd.isAdReady && adPending) {
                    if (skipInfo != null) {
                        splashAd.show(activity, adContainer, skipInfo)
                    } else {
                        splashAd.show(activity, adContainer)
                    }
                }
                callback?.onAdLoaded(false)
            } else {
                // A background page never shows the ad. The callback is told the ad was dismissed,
                // which lets the host finish.
                callback?.onAdDismiss(null, null)
            }
            // This runs in both the foreground and background cases. It does nothing unless show
            // asked for a next load, and then only once.
            loadNextAd()
        }

        override fun onAdLoadTimeout() {
            Timber.debug("onAdLoadTimeout")
            callback?.onAdLoadTimeout()
        }

        override fun onNoAdError(adError: AdError?) {
            Timber.debug("onNoAdError, adError: ${adError?.fullErrorInfo}")
            // A failed load still starts the requested next load before the error reaches the
            // callbacks.
            loadNextAd()
            callback?.onNoAdError(adError)
            TopOnManager.globalCallback?.onAdFailed(AdListener.AdFormat.SPLASH, adError)
        }

        override fun onAdShow(adInfo: ATAdInfo?) {
            Timber.debug("onAdShow, adInfo: $adInfo")
            callback?.onAdShow(adInfo)
            TopOnManager.globalCallback?.onAdShow(AdListener.AdFormat.SPLASH, adInfo)
        }

        override fun onAdClick(adInfo: ATAdInfo?) {
            Timber.debug("onAdClick, adInfo: $adInfo")
            callback?.onAdClick(adInfo)
            TopOnManager.globalCallback?.onAdClick(AdListener.AdFormat.SPLASH, adInfo)
        }

        override fun onAdDismiss(adInfo: ATAdInfo?, extraInfo: ATSplashAdExtraInfo?) {
            Timber.debug("onAdDismiss, adInfo: $adInfo, extraInfo: $extraInfo")
            callback?.onAdDismiss(adInfo, extraInfo)
            TopOnManager.globalCallback?.onAdClose(AdListener.AdFormat.SPLASH, adInfo)
        }
    }
    /**
     * Kotlin runs property initialisers in declaration order, so listener above must be declared
     * first to be non-null when passed here.
     */
    private val splashAd: ATSplashAd = ATSplashAd(
        activity,
        placementId,
        listener,
        timeout,
        defaultConfig
    ).apply {
        // Of the source-level events, only filled sources do anything: they go to the global
        // callback.
        setAdSourceStatusListener(AdSourceStatusListener())
    }
    private var adContainer: ViewGroup? = null
    /**
     * Set by show and cleared by loadNextAd, so at most one next load follows each show call.
     */
    private var needLoadNext = false
    /**
     * True while a show waits on the current load. onAdLoaded displays the ad only when this is
     * set.
     */
    private var adPending = false

    init {
        ATSplashAd.entryAdScenario(placementId, scenarioId)
        adPending = true
    }

    /**
     * Detaches all three listeners, so later ad events no longer reach this controller or its
     * callback.
     */
    fun release() {
        splashAd.setAdListener(null)
        splashAd.setAdDownloadListener(null)
        splashAd.setAdSourceStatusListener(null)
    }

    fun show(
        adContainer: ViewGroup,
        needLoadNext: Boolean = false,
        width: Int? = null,
        height: Int? = null,
    ) {
        this.adContainer = adContainer
        // Without explicit sizes, the ad takes the display's size. The width comes from
        // displayMetrics and the height from the real display size, for example 1080 by 2400, with
        // system bars not subtracted.
        val adWidth = width ?: activity.resources.displayMetrics.widthPixels
        val adHeight: Int = if (height != null) {
            height
        } else {
            Point().run {
                (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                    .defaultDisplay
                    .getRealSize(this)
                y
            }
        }
        // The size is handed to the ad object as local extras under key_width and key_height
        // before any load or show.
        splashAd.setLocalExtra(
            mapOf(
                "key_width" to adWidth,
                "key_height" to adHeight,
            )
        )
        this@SplashAdController.needLoadNext = needLoadNext
        // A ready ad is shown at once and the next load starts immediately. Otherwise a load
        // begins and onAdLoaded shows the result.
        if (splashAd.isAdReady) {
            if (skipInfo != null) {
                splashAd.show(activity, adContainer, skipInfo)
            } else {
                splashAd.show(activity, adContainer)
            }
            loadNextAd()
        } else {
            splashAd.loadAd()
            adPending = true
        }
    }

    private fun loadNextAd() {
        if (needLoadNext) {
            // Clearing the flag first makes this a one-shot call, even though every load result
            // reaches it.
            needLoadNext = false
            adPending = false
            splashAd.loadAd()
        }
    }

    class AdSourceStatusListener : ATAdSourceStatusListener {
        override fun onAdSourceBiddingAttempt(adInfo: ATAdInfo?) {
        }

        override fun onAdSourceBiddingFilled(adInfo: ATAdInfo?) {
        }

        override fun onAdSourceBiddingFail(adInfo: ATAdInfo?, adError: AdError?) {
        }

        override fun onAdSourceAttempt(adInfo: ATAdInfo?) {
        }

        override fun onAdSourceLoadFilled(adInfo: ATAdInfo?) {
            // A filled ad source is reported to the global callback as a load.
            TopOnManager.globalCallback?.onAdLoad(AdListener.AdFormat.SPLASH, adInfo)
        }

        override fun onAdSourceLoadFail(adInfo: ATAdInfo?, adError: AdError?) {
        }
    }
}
