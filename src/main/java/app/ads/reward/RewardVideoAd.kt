/*
 * Auto-loads and shows reward video ads through ATRewardVideoAutoAd, and reports load results and
 * playback events both to per-call listeners and to TopOnManager.globalCallback. The first load
 * call initializes auto-loading with one SDK load listener, and later calls register more
 * placements; the instance remembers only the latest call's placement and listener. A load either
 * shows a ready ad at once or sets waitingForLoad, so that the load callback shows the ad once it
 * arrives, if the page is in the foreground. load and release share the placement set, and only an
 * empty set makes load run init again.
 */
package app.ads.reward

import ads.AdListener
import ads.TopOnManager
import android.app.Activity
import app.logging.Timber
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener
import page.PageState
import page.PageStateProvider

class RewardVideoAd(
    private val mActivity: Activity,
    private val mPageStateProvider: PageStateProvider,
    private val mATRewardVideoAutoEventListener: RewardVideoListenerAdapter?,
) {


    /**
     * True while the latest load call's placement had no ready ad. Its auto-load callback clears
     * it, but a failed load leaves it set, so a later successful load of that placement can still
     * show.
     */
    var waitingForLoad = false

    // The placement and load listener of the latest load call
    private var requestedPlacementId: String? = null
    private var loadListener: ATRewardVideoAutoLoadListener? = null

    /**
     * Example: a first call with A inits with A. A later call with B registers B, and callbacks
     * for A then still reach B's listener but no longer show anything, since only B matches
     * requestedPlacementId.
     */
    fun load(placementId: String, loadListener: ATRewardVideoAutoLoadListener?) {
        requestedPlacementId = placementId
        this.loadListener = loadListener

        // The first placement starts auto-loading, and later placements are only added. The
        // auto-load callbacks report to the latest call's placement and loadListener.
        if (placementIds.isEmpty()) {
            placementIds.add(placementId)
            ATRewardVideoAutoAd.init(
                mActivity, arrayOf(placementId), object : ATRewardVideoAutoLoadListener {
                    override fun onRewardVideoAutoLoaded(loadedPlacementId: String?) {
                        Timber.debug("onRewardVideoAutoLoaded, placementId: $loadedPlacementId")
                        // Show only when the latest load found no ready ad for this placement and
                        // the page is still in the foreground. Its load clears the waiting flag
                        // either way.
                        val requested = loadedPlacementId == requestedPlacementId
                        if (requested && waitingForLoad && mPageStateProvider.pageState == PageState.FOREGROUND) {
                            ATRewardVideoAutoAd.show(mActivity, loadedPlacementId, autoEventListener)
                        }
                        if (requested) waitingForLoad = false
                        // Reads the field, not the parameter, so this single SDK listener reports
                        // to whichever load call came last.
                        this@RewardVideoAd.loadListener?.onRewardVideoAutoLoaded(loadedPlacementId)

                        TopOnManager.globalCallback?.onAdLoad(
                            AdListener.AdFormat.REWARD,
                            ATRewardVideoAutoAd.checkAdStatus(loadedPlacementId)?.getATTopAdInfo()
                        )
                    }

                    override fun onRewardVideoAutoLoadFail(failedPlacementId: String?, adError: AdError?) {
                        Timber.debug("onRewardVideoAutoLoadFail, placementId: $failedPlacementId, adError: ${adError?.fullErrorInfo}")
                        this@RewardVideoAd.loadListener?.onRewardVideoAutoLoadFail(failedPlacementId, adError)

                        TopOnManager.globalCallback?.onAdFailed(
                            AdListener.AdFormat.REWARD,
                            adError
                        )

                    }
                })
        }
        // Skipped right after init, since the first placement is already in the set, so the SDK
        // never gets it twice.
        if (placementId !in placementIds) {
            placementIds.add(placementId)
            ATRewardVideoAutoAd.addPlacementId(placementId)
        }

        // Checked after registration: a cached ad is shown at once, otherwise the auto-load
        // callback shows it later.
        waitingForLoad = !ATRewardVideoAutoAd.isAdReady(placementId)

        if (!waitingForLoad) {
            // Reports a cached hit with the literal "cache" instead of the placement id.
            loadListener?.onRewardVideoAutoLoaded("cache")
            ATRewardVideoAutoAd.show(mActivity, placementId, autoEventListener)
        }
    }


    /**
     * After this, the next load call runs init again with its own placement.
     */
    fun release() {
        placementIds.forEach {
            ATRewardVideoAutoAd.removePlacementId(it)
        }
        placementIds.clear()
    }

    /**
     * Placements registered with the SDK; empty until the first load and again after release.
     */
    private val placementIds = mutableSetOf<String>()

    /**
     * Forwards each show event first to the optional constructor listener, then to the global
     * callback. onReward is reported as onAdSourceReady, and play end and play failure both map to
     * onAdVideoEnd, with true and false.
     */
    private val autoEventListener = object : ATRewardVideoAutoEventListener() {
        override fun onReward(info: ATAdInfo?) {
            mATRewardVideoAutoEventListener?.onReward(info)
            TopOnManager.globalCallback?.onAdSourceReady(info)
        }

        override fun onRewardedVideoAdClosed(info: ATAdInfo?) {
            mATRewardVideoAutoEventListener?.onRewardedVideoAdClosed(info)
            TopOnManager.globalCallback?.onAdClose(
                AdListener.AdFormat.REWARD,
                info
            )
        }

        override fun onRewardedVideoAdPlayClicked(info: ATAdInfo?) {
            mATRewardVideoAutoEventListener?.onRewardedVideoAdPlayClicked(info)
            TopOnManager.globalCallback?.onAdClick(
                AdListener.AdFormat.REWARD,
                info
            )
        }

        override fun onRewardedVideoAdPlayEnd(info: ATAdInfo?) {
            mATRewardVideoAutoEventListener?.onRewardedVideoAdPlayEnd(info)
            TopOnManager.globalCallback?.onAdVideoEnd(
                AdListener.AdFormat.REWARD,
                info,true
            )
        }

        override fun onRewardedVideoAdPlayFailed(error: AdError?, info: ATAdInfo?) {
            mATRewardVideoAutoEventListener?.onRewardedVideoAdPlayFailed(error, info)
            TopOnManager.globalCallback?.onAdVideoEnd(
                AdListener.AdFormat.REWARD,
                info,false
            )
        }

        override fun onRewardedVideoAdPlayStart(info: ATAdInfo?) {
            mATRewardVideoAutoEventListener?.onRewardedVideoAdPlayStart(info)

            TopOnManager.globalCallback?.onAdVideoStart(
                AdListener.AdFormat.REWARD,
                info
            )
        }
    }

}
