/*
 * Auto-loads and shows rewarded videos for one lifecycle owner. loadAd registers the placement
 * with the SDK, initialising it on the first call and adding later IDs. It then shows a cached ad
 * once the owner is resumed, or sets waitingLoaded so that the single auto-load listener shows the
 * next ad loaded for the latest requested placement. Load outcomes reach loadListener and the
 * global callback, and playback, reward, click and close events reach eventListener and the global
 * callback through RewardAdEventForwarder. placementIds, requestedPlacementId and waitingLoaded
 * are shared between loadAd and the SDK callbacks.
 */
package com.welsalia.topon.module.reward

import callback.TopOnCallbackHolder
import android.app.Activity
import androidx.core.app.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.welsalia.topon.TopOnGlobalCallBack
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener
import kotlinx.coroutines.launch
import logger.AdLogger

/**
 * 激励广告帮助类
 *
 */
class RewardAdHelper(
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner,
    private val eventListener: RewardAdEventListener? = null
) {

    /**
     * Releasing every placement on ON_DESTROY stops auto-loading for this owner. The helper stays
     * registered as an observer until the lifecycle itself is dropped.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                onLifecycleDestroy()
            }
        })
    }

    /**
     * Binds the activity as both the show context and the lifecycle owner whose destruction
     * releases the placements.
     */
    constructor(
        activity: ComponentActivity,
        eventListener: RewardAdEventListener?
    ) : this(activity, activity, eventListener)

    companion object {
        /**
         * 传入任意 ComponentActivity 即可，内部会绑定生命周期并及时释放广告占位
         */
        fun show(activity: ComponentActivity, placementId: String) {
            // Nothing keeps the helper but the observer it adds to the activity's lifecycle, and
            // that observer also removes its placement when the activity is destroyed.
            val helper = RewardAdHelper(activity, activity)
            helper.pendingShow = false
            helper.loadAd(placementId)
        }
    }

    private val placementIds = mutableSetOf<String>()
    private var loadListener: ATRewardVideoAutoLoadListener? = null
    // The placement of the latest loadAd call
    private var requestedPlacementId: String? = null
    /**
     * Takes the helper explicitly because the forwarder is a nested class, not an inner one. One
     * instance serves every show.
     */
    private val eventForwarder = RewardAdEventForwarder(this)

    // 为 true 时只加载广告，不自动展示
    private var pendingShow = false
    /**
     * This is true only between a loadAd call that found no ready ad and that placement's next
     * auto-load callback.
     */
    private var waitingLoaded = false

    /**
     * Reached only from the ON_DESTROY observer. Placements are released, but the load listener
     * and flags are left as they are.
     */
    private fun onLifecycleDestroy() {
        removeAllPlacements()
    }

    /**
     * The result arrives asynchronously: a cached ad is shown as soon as the owner is resumed, and
     * otherwise the show happens in onRewardVideoAutoLoaded for this placement.
     */
    fun loadAd(placementId: String, loadListener: ATRewardVideoAutoLoadListener? = null) {
        // Each call replaces the listener, so load callbacks only reach the listener from the most
        // recent loadAd call.
        this.loadListener = loadListener
        // Read by onRewardVideoAutoLoaded, so a refill of an older placement is reported but never
        // shown.
        requestedPlacementId = placementId

        // An empty set means the SDK has not been initialised for this helper, including after
        // removeAllPlacements. Only this first call registers the load listener; later placement
        // IDs are added through addPlacementId.
        if (placementIds.isEmpty()) {
            // Added ahead of init so the contains check below sees it and init alone registers
            // this first placement.
            placementIds.add(placementId)
            // Created only once per init. The callbacks read loadListener, requestedPlacementId
            // and waitingLoaded when they fire, so they act on the latest loadAd call.
            ATRewardVideoAutoAd.init(activity, arrayOf(placementId), object :
                ATRewardVideoAutoLoadListener {
                override fun onRewardVideoAutoLoadFail(adPlacementId: String?, adError: AdError?) {
                    AdLogger.d("onRewardVideoAutoLoadFail, placementId: $adPlacementId, adError: ${adError?.fullErrorInfo}")
                    // A failed load leaves waitingLoaded set, so a later successful refill of the
                    // same placement still shows.
                    this@RewardAdHelper.loadListener?.onRewardVideoAutoLoadFail(
                        adPlacementId,
                        adError
                    )
                    TopOnCallbackHolder.callback?.onAdLoadError(
                        TopOnGlobalCallBack.AdType.REWARD,
                        adError
                    )
                }

                override fun onRewardVideoAutoLoaded(adPlacementId: String?) {
                    AdLogger.d("onRewardVideoAutoLoaded, placementId: $adPlacementId")
                    // 此前没有缓存时，加载完成后再展示
                    val requested = adPlacementId == requestedPlacementId
                    // Example: loadAd("x") with no cache, then loadAd("y"). When "x" finishes
                    // loading, requested is false, so it is only reported and waitingLoaded stays
                    // true for "y".
                    if (requested && !pendingShow && waitingLoaded) {
                        // launchWhenResumed holds the show until the owner is resumed and drops it
                        // if the owner is destroyed first.
                        lifecycleOwner.lifecycleScope.launch {
                            lifecycleOwner.lifecycleScope.launchWhenResumed {
                                ATRewardVideoAutoAd.show(
                                    activity,
                                    adPlacementId,
                                    eventForwarder
                                )
                            }
                        }
                    }
                    // This is cleared when the requested placement loads, so later background
                    // refills never trigger another show.
                    if (requested) waitingLoaded = false
                    this@RewardAdHelper.loadListener?.onRewardVideoAutoLoaded(adPlacementId)
                    // The global callback gets the top ad info from checkAdStatus, which can be
                    // null.
                    TopOnCallbackHolder.callback?.onAdLoaded(
                        TopOnGlobalCallBack.AdType.REWARD,
                        ATRewardVideoAutoAd.checkAdStatus(adPlacementId)?.aTTopAdInfo
                    )
                }
            })
        }

        // 添加placementId到广告列表
        if (!placementIds.contains(placementId)) {
            // On the first call the ID was just added above, so addPlacementId runs only for IDs
            // this helper has not registered yet.
            placementIds.add(placementId)
            ATRewardVideoAutoAd.addPlacementId(placementId)
        }

        // 判断是否有广告缓存
        if (!ATRewardVideoAutoAd.isAdReady(placementId)) {
            // With no cached ad, the show is deferred to the onRewardVideoAutoLoaded callback,
            // which checks this flag.
            waitingLoaded = true
        } else {
            // Cleared so that a refill of this placement arriving later does not show a second ad.
            waitingLoaded = false
            // A ready cache reports the literal "cache" instead of a placement ID.
            this@RewardAdHelper.loadListener?.onRewardVideoAutoLoaded("cache")
            // 只有在没有 pendingShow 的情况下才立即展示缓存
            if (!pendingShow) {
                // Same deferred show as in the load callback, but it uses the placement passed in
                // rather than the ID from a callback.
                lifecycleOwner.lifecycleScope.launch {
                    lifecycleOwner.lifecycleScope.launchWhenResumed {
                        ATRewardVideoAutoAd.show(activity, placementId, eventForwarder)
                    }
                }
            }
        }
    }

    /**
     * The SDK removal runs even for an unknown ID. Emptying the set this way makes the next loadAd
     * call init again.
     */
    fun removePlacement(placementId: String) {
        // Removing an ID that was never added leaves the set unchanged.
        placementIds.remove(placementId)
        // 移除placementId
        ATRewardVideoAutoAd.removePlacementId(placementId)
    }

    fun removeAllPlacements() {
        // 移除placementId
        placementIds.forEach { placementId ->
            ATRewardVideoAutoAd.removePlacementId(placementId)
        }
        // The set is cleared after the loop, so a later loadAd goes through init again.
        placementIds.clear()
    }

    /**
     * Each SDK event goes to the helper's own listener first, then to the global callback.
     */
    private class RewardAdEventForwarder(
        private val helper: RewardAdHelper
    ) : ATRewardVideoAutoEventListener() {
        /**
         * onReward is the one event forwarded to the global callback without an ad type.
         */
        override fun onReward(adInfo: ATAdInfo?) {
            helper.eventListener?.onReward(adInfo)
            TopOnCallbackHolder.callback?.onReward(adInfo)
        }

        override fun onRewardedVideoAdClosed(adInfo: ATAdInfo?) {
            helper.eventListener?.onRewardedVideoAdClosed(adInfo)
            TopOnCallbackHolder.callback?.onAdClosed(TopOnGlobalCallBack.AdType.REWARD, adInfo)
        }

        override fun onRewardedVideoAdPlayClicked(adInfo: ATAdInfo?) {
            helper.eventListener?.onRewardedVideoAdPlayClicked(adInfo)
            TopOnCallbackHolder.callback?.onAdClicked(TopOnGlobalCallBack.AdType.REWARD, adInfo)
        }

        /**
         * Play end reports finished as true. A play failure reports false through the same
         * callback.
         */
        override fun onRewardedVideoAdPlayEnd(adInfo: ATAdInfo?) {
            helper.eventListener?.onRewardedVideoAdPlayEnd(adInfo)
            TopOnCallbackHolder.callback?.onAdFinished(
                TopOnGlobalCallBack.AdType.REWARD,
                adInfo,
                true
            )
        }

        override fun onRewardedVideoAdPlayFailed(adError: AdError?, adInfo: ATAdInfo?) {
            helper.eventListener?.onRewardedVideoAdPlayFailed(adError, adInfo)
            TopOnCallbackHolder.callback?.onAdFinished(
                TopOnGlobalCallBack.AdType.REWARD,
                adInfo,
                false
            )
        }

        /**
         * Play start is what the global callback receives as the ad being shown.
         */
        override fun onRewardedVideoAdPlayStart(adInfo: ATAdInfo?) {
            helper.eventListener?.onRewardedVideoAdPlayStart(adInfo)
            TopOnCallbackHolder.callback?.onAdShow(TopOnGlobalCallBack.AdType.REWARD, adInfo)
        }
    }

}
