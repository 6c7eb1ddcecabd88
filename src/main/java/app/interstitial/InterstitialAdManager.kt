/*
 * Shows auto-loaded interstitial ads in one activity through the TopOn (AnyThink) SDK. loadAd
 * registers a placement. The first call runs init with a shared load listener, and later new ids
 * go to addPlacementId. If the ad is already ready, loadAd shows it at once. Otherwise it sets
 * pendingShow, and the shared listener shows the ad when that placement loads while the page is in
 * the foreground. Every show-time event passes through adListener to the optional caller adapter
 * and then the global callback. destroy unregisters all placements and empties the set, so the
 * next loadAd calls init again.
 */
package app.interstitial

import android.app.Activity
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.interstitial.api.ATInterstitialAutoEventListener
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener
import ads.AdListener.AdFormat
import ads.TopOnManager
import page.PageState
import page.PageStateProvider
import app.logging.Timber

internal class InterstitialAdManager(
  private val mActivity: Activity,
  private val mPageStateProvider: PageStateProvider,
  private val mATInterstitialAutoEventListener: InterstitialEventAdapter?
) {

  /**
   * Placements already registered with the SDK; whether it is empty decides if loadAd calls init,
   * and destroy walks it to unregister each one.
   */
  private val placementIds = LinkedHashSet<String>()
  // Set when an ad was requested before it was ready; it is shown once that placement loads
  private var pendingShow = false
  // The placement and load listener of the latest loadAd call
  private var requestedPlacementId: String? = null
  /**
   * The init listener reads this field when each callback fires rather than capturing it, so loads
   * always report to the listener passed by the most recent loadAd.
   */
  private var loadListener: ATInterstitialAutoLoadListener? = null
  /**
   * Each event goes first to the caller's adapter, if any, then to the global callback tagged
   * INTERSTITIAL; a video error reaches the global callback as onAdFailed, and video end always
   * passes true.
   */
  private val adListener: ATInterstitialAutoEventListener=object : ATInterstitialAutoEventListener() {
    override fun onInterstitialAdClicked(info: ATAdInfo?) {
      mATInterstitialAutoEventListener?.onInterstitialAdClicked(info)
      TopOnManager.globalCallback?.onAdClick(AdFormat.INTERSTITIAL, info)
    }

    override fun onInterstitialAdShow(info: ATAdInfo?) {
      mATInterstitialAutoEventListener?.onInterstitialAdShow(info)
      TopOnManager.globalCallback?.onAdShow(AdFormat.INTERSTITIAL, info)
    }

    override fun onInterstitialAdClose(info: ATAdInfo?) {
      mATInterstitialAutoEventListener?.onInterstitialAdClose(info)
      TopOnManager.globalCallback?.onAdClose(AdFormat.INTERSTITIAL, info)
    }

    override fun onInterstitialAdVideoStart(info: ATAdInfo?) {
      mATInterstitialAutoEventListener?.onInterstitialAdVideoStart(info)
      TopOnManager.globalCallback?.onAdVideoStart(AdFormat.INTERSTITIAL, info)
    }

    override fun onInterstitialAdVideoEnd(info: ATAdInfo?) {
      mATInterstitialAutoEventListener?.onInterstitialAdVideoEnd(info)
      TopOnManager.globalCallback?.onAdVideoEnd(AdFormat.INTERSTITIAL, info, true)
    }

    override fun onInterstitialAdVideoError(error: AdError?) {
      mATInterstitialAutoEventListener?.onInterstitialAdVideoError(error)
      TopOnManager.globalCallback?.onAdFailed(AdFormat.INTERSTITIAL, error)
    }
  }

  /**
   * Example: loadAd("A") when A is not ready calls init with A and sets pendingShow; A is shown
   * when it loads in the foreground. A later loadAd("B") moves requestedPlacementId to B, so a
   * subsequent load of A shows nothing.
   */
  fun loadAd(
    placementId: String,
    width: Int?,
    loadListener: ATInterstitialAutoLoadListener?,
  ) {
    // A non-null width is stored as the local extra "key_width" for this placement before it is
    // registered or shown.
    if (width != null) {
      ATInterstitialAutoAd.setLocalExtra(
        placementId,
        mapOf("key_width" to width)
      )
    }

    requestedPlacementId = placementId
    this.loadListener = loadListener
    // Only the first placement goes through init, and it is added first so the check below skips
    // it; this listener reports to the latest call's placement and loadListener.
    if (placementIds.isEmpty()) {
      placementIds.add(placementId)
      ATInterstitialAutoAd.init(
        mActivity,
        arrayOf(placementId),
        object : ATInterstitialAutoLoadListener {
          override fun onInterstitialAutoLoaded(loadedPlacementId: String?) {
            Timber.debug("onInterstitialAutoLoaded, placementId: $loadedPlacementId")

            // A load of any other registered placement still reaches the listeners below but never
            // triggers a show.
            val requested = loadedPlacementId == requestedPlacementId
            if (requested && pendingShow && mPageStateProvider.pageState === PageState.FOREGROUND) {
              ATInterstitialAutoAd.show(mActivity, loadedPlacementId, adListener)
            }
            // Cleared when the requested placement loads, so a request made in the background is
            // dropped; a failed load leaves it set.
            if (requested) pendingShow = false
            this@InterstitialAdManager.loadListener?.onInterstitialAutoLoaded(loadedPlacementId)
            // The ad info comes from checkAdStatus, and the safe call passes null info when the
            // status is null.
            TopOnManager.globalCallback?.onAdLoad(
              AdFormat.INTERSTITIAL,
              ATInterstitialAutoAd.checkAdStatus(loadedPlacementId)?.getATTopAdInfo())
          }

          override fun onInterstitialAutoLoadFail(failedPlacementId: String?, error: AdError?) {
            Timber.debug("onInterstitialAutoLoadFail, placementId: $failedPlacementId, error: ${error?.fullErrorInfo}")
            // pendingShow stays set on failure, so a later successful load of the same requested
            // placement can still show the ad.
            this@InterstitialAdManager.loadListener?.onInterstitialAutoLoadFail(failedPlacementId, error)
            TopOnManager.globalCallback?.onAdFailed(AdFormat.INTERSTITIAL, error)
          }
        })
    }


    // Repeat calls for a known id skip this block, so each placement is added only once.
    if (!placementIds.contains(placementId)) {
      placementIds.add(placementId)
      ATInterstitialAutoAd.addPlacementId(placementId)
    }

    // This is recomputed on every call, so a ready ad also clears a pending request left over from
    // another placement.
    pendingShow = !ATInterstitialAutoAd.isAdReady(placementId)
    if (!pendingShow) {
      // A ready ad is reported with the literal "cache" instead of the placement id, before it is
      // shown.
      loadListener?.onInterstitialAutoLoaded("cache")
      ATInterstitialAutoAd.show(mActivity, placementId, adListener)
    }
  }

  /**
   * Only the placements are reset; pendingShow, requestedPlacementId and loadListener keep their
   * last values.
   */
  fun destroy() {
    placementIds.forEach {
      ATInterstitialAutoAd.removePlacementId(it)
    }
    placementIds.clear()
  }

  companion object
}
