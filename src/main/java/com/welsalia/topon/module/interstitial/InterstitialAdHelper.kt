/*
 * Drives the ad SDK's auto-loading interstitials for one page and its lifecycle. loadAd registers
 * the placement with the SDK, through init for the first placement and addPlacementId after that.
 * It then shows an ad that is already cached once the owner is resumed, or sets loading so that
 * the shared auto-load listener shows the next ad loaded for the latest requested placement. Load
 * results go to loadListener and the global callback, and show, click, close and video events go
 * through eventForwarder to eventListener and the global callback. The lifecycle observer removes
 * every placement this helper added when the owner is destroyed.
 */
package com.welsalia.topon.module.interstitial

import callback.TopOnCallbackHolder
import android.app.Activity
import androidx.core.app.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.welsalia.topon.TopOnGlobalCallBack.AdType
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.interstitial.api.ATInterstitialAutoEventListener
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener
import kotlinx.coroutines.launch
import logger.AdLogger

/**
 * 插屏广告加载工具类2, 异步加载使用,
 * 该类提供了广告请求监听回调
 * 在Activity/Fragment使用时需要在新页面show广告,否则可能出现在close返回本页面后突然自动新页面跳出
 * 这个问题出发原因：当广告加载好后，若 当前页面 处于非resume状态，会等当前页面resume后再show广告，这时候想show新页面可能在close时返回当前页面处导致,
 * 因此建议在onCreate时(要确保此页面一定是resume状态)就去加载广告
 *
 */
class InterstitialAdHelper(
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner,
    private val eventListener: InterstitialAdListener? = null,
) {
    /**
     * Uses the activity both as the context for showing ads and as the lifecycle owner that delays
     * shows and triggers cleanup.
     */
    constructor(
        activity: ComponentActivity,
        eventListener: InterstitialAdListener?,
    ) : this(activity, activity, eventListener)

    /**
     * When true, this helper never shows an ad on its own; loaded ads are only reported to the
     * listeners.
     */
    var showRequested = false
    /**
     * True only while a loadAd call found no ready ad. That placement's next auto-loaded callback
     * shows once and clears it, so later SDK refills do not pop another ad.
     */
    private var loading = false

    var loadListener: ATInterstitialAutoLoadListener? = null

    // The placement of the latest loadAd call
    private var requestedPlacementId: String? = null

    init {
        // On destroy, every placement this helper registered is dropped from SDK auto-loading, so
        // nothing keeps refilling for a dead page.
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    removeAllPlacements()
                }
            }
        })
    }

    /**
     * One forwarder per helper is passed to every show, so all shows of this helper report to the
     * same eventListener.
     */
    private val eventForwarder = InterstitialAdEventForwarder()

    /**
     * 加载广告, 默认开启自动加载
     */
    fun loadAd(
        placementId: String,
        csjImageWidth: Int? = null,
        listener: ATInterstitialAutoLoadListener? = null,
    ) {
        // Set before init or addPlacementId so the request for this placement carries the width.
        // When null, any extra set earlier is left as it is.
        csjImageWidth?.let {
            ATInterstitialAutoAd.setLocalExtra(placementId, mapOf("key_width" to it))
        }
        // Replaced on each call; the SDK listener below always forwards to the listener set last.
        loadListener = listener
        // Auto-load callbacks compare their placement with this value, so only the placement of
        // the latest call can trigger a show; earlier placements are only reported.
        requestedPlacementId = placementId
        // Auto-loading is initialised once per helper, with the first placement. Later placements
        // join through addPlacementId instead.
        if (placementIds.isEmpty()) {
            // Added before init so the contains check below finds it and addPlacementId is not
            // also called for this first placement.
            placementIds.add(placementId)
            // This listener is created once and reads loadListener, requestedPlacementId and
            // loading when each callback arrives, so it acts on the state left by the latest
            // loadAd call.
            ATInterstitialAutoAd.init(
                activity, arrayOf(placementId),
                object : ATInterstitialAutoLoadListener {
                    override fun onInterstitialAutoLoadFail(failedPlacementId: String?, adError: AdError?) {
                        AdLogger.e("onInterstitialAutoLoadFail, placementId: $failedPlacementId, adError: ${adError?.fullErrorInfo}")
                        // A failure leaves loading set, so a later successful refill of the
                        // requested placement can still show the ad.
                        loadListener?.onInterstitialAutoLoadFail(failedPlacementId, adError)
                        TopOnCallbackHolder.get()?.onAdLoadFailed(AdType.INTERSTITIAL, adError)
                    }

                    override fun onInterstitialAutoLoaded(loadedPlacementId: String?) {
                        AdLogger.e("onInterstitialAutoLoaded, placementId: $loadedPlacementId")
                        // Example: loadAd("a") and then loadAd("b") with nothing ready. A later
                        // callback for "a" gives requested false and is only reported, while the
                        // callback for "b" shows the ad.
                        val requested = loadedPlacementId == requestedPlacementId
                        if (requested && !this@InterstitialAdHelper.showRequested && this@InterstitialAdHelper.loading) {
                            lifecycleOwner.lifecycleScope.launch {
                                // Show waits until the page is resumed, as the class doc
                                // describes, and is dropped if the lifecycle is destroyed first.
                                lifecycleOwner.lifecycleScope.launchWhenResumed {
                                    ATInterstitialAutoAd.show(
                                        this@InterstitialAdHelper.activity,
                                        loadedPlacementId,
                                        eventForwarder
                                    )
                                }
                            }
                        }
                        // Cleared after the show check, and also when showRequested is true, so
                        // the flag does not survive the first load of the requested placement.
                        if (requested) loading = false
                        loadListener?.onInterstitialAutoLoaded(loadedPlacementId)
                        // Ad info comes from checkAdStatus on the reported placement and may be
                        // null.
                        TopOnCallbackHolder.get()?.onAdLoaded(AdType.INTERSTITIAL, ATInterstitialAutoAd.checkAdStatus(loadedPlacementId)?.aTTopAdInfo)
                    }
                })
        }
        // Skipped for an ID already in the set, so repeated loadAd calls on one placement do not
        // register it with the SDK twice.
        if (!placementIds.contains(placementId)) {
            placementIds.add(placementId)
            ATInterstitialAutoAd.addPlacementId(placementId)
        }
        // An ad already cached is reported as loaded with "cache" as the placement string and
        // shown without waiting for a callback.
        loading = !ATInterstitialAutoAd.isAdReady(placementId)
        // With loading false here, a later auto-load callback for this placement is reported but
        // does not show a second ad.
        if (!loading) {
            loadListener?.onInterstitialAutoLoaded("cache")
            if (!showRequested) {
                lifecycleOwner.lifecycleScope.launch {
                    lifecycleOwner.lifecycleScope.launchWhenResumed {
                        ATInterstitialAutoAd.show(activity, placementId, eventForwarder)
                    }
                }
            }
        }
    }

    /**
     * Holds only placements added by this helper, so removeAllPlacements leaves other callers'
     * placements registered.
     */
    private val placementIds = mutableSetOf<String>()
    /**
     * Removing the last placement empties the set, so the next loadAd calls init again.
     */
    fun removePlacementId(placementId: String) {
        placementIds.remove(placementId)
        ATInterstitialAutoAd.removePlacementId(placementId)
    }

    /**
     * Clearing after the loop lets a later loadAd start over with init. The observer in init calls
     * this on ON_DESTROY.
     */
    fun removeAllPlacements() {
        for (placementId in placementIds) {
            ATInterstitialAutoAd.removePlacementId(placementId)
        }
        placementIds.clear()
    }

    /**
     * Inner so that it can reach eventListener. Each event goes to the page's listener first, then
     * to the global callback.
     */
    private inner class InterstitialAdEventForwarder : ATInterstitialAutoEventListener() {
        override fun onInterstitialAdClicked(adInfo: ATAdInfo?) {
            eventListener?.onInterstitialAdClicked(adInfo)
            TopOnCallbackHolder.get()?.onAdClicked(AdType.INTERSTITIAL, adInfo)
        }

        override fun onInterstitialAdClose(adInfo: ATAdInfo?) {
            eventListener?.onInterstitialAdClose(adInfo)
            TopOnCallbackHolder.get()?.onAdClose(AdType.INTERSTITIAL, adInfo)
        }

        override fun onInterstitialAdShow(adInfo: ATAdInfo?) {
            eventListener?.onInterstitialAdShow(adInfo)
            TopOnCallbackHolder.get()?.onAdShow(AdType.INTERSTITIAL, adInfo)
        }

        override fun onInterstitialAdVideoEnd(adInfo: ATAdInfo?) {
            eventListener?.onInterstitialAdVideoEnd(adInfo)
            // Video end is reported to the global callback as a finished play.
            TopOnCallbackHolder.get()?.onAdPlayEnd(AdType.INTERSTITIAL, adInfo, true)
        }

        override fun onInterstitialAdVideoError(adError: AdError?) {
            eventListener?.onInterstitialAdVideoError(adError)
            // The global callback receives video playback errors as load failures.
            TopOnCallbackHolder.get()?.onAdLoadFailed(AdType.INTERSTITIAL, adError)
        }

        override fun onInterstitialAdVideoStart(adInfo: ATAdInfo?) {
            eventListener?.onInterstitialAdVideoStart(adInfo)
            TopOnCallbackHolder.get()?.onAdPlayStarted(AdType.INTERSTITIAL, adInfo)
        }
    }

    companion object {
        /**
         * The helper is not returned. The lifecycle observer it registers keeps it reachable and
         * removes its placement on destroy, and loadAd shows the ad once the activity is resumed.
         */
        fun show(activity: ComponentActivity, placementId: String) {
            InterstitialAdHelper(activity, activity).let {
                it.showRequested = false
                it.loadAd(placementId)
            }
        }
    }
}
