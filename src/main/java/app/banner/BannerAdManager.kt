/*
 * Requests a native ad for a placement and, once it loads, swaps it into the given container in
 * place of whatever was there. atNative holds the latest request and nativeAd the ad on show.
 * loadAd replaces both and destroy releases them. Impressions and clicks go through the shared
 * eventListener. Load failures reach both the global callback and the caller's listener.
 */
package app.banner

import ads.AdListener.AdFormat
import ads.TopOnManager
import android.app.Activity
import android.view.ViewGroup
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeEventListener
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.NativeAd
import page.PageState
import page.PageStateProvider

/**
 * Loads a native ad into a tab's bottom banner container. The ad is put in only while the page is
 * in the foreground, and its events reach the global ad callback as NATIVE.
 */
class BannerAdManager(
    private val activity: Activity,
    private val pageStateProvider: PageStateProvider,
) {
    private var atNative: ATNative? = null
    private var nativeAd: NativeAd? = null

    private val eventListener = object : ATNativeEventListener {
        override fun onAdImpressed(view: ATNativeAdView?, info: ATAdInfo?) {
            TopOnManager.globalCallback?.onAdShow(AdFormat.NATIVE, info)
        }

        override fun onAdClicked(view: ATNativeAdView?, info: ATAdInfo?) {
            TopOnManager.globalCallback?.onAdClick(AdFormat.NATIVE, info)
        }
    }

    /**
     * width and height are in pixels; a null height lets the ad take its own height.
     */
    fun loadAd(
        placementId: String,
        container: ViewGroup,
        width: Int,
        height: Int?,
        extra: Map<String, Any>?,
        listener: ATNativeNetworkListener,
    ) {
        atNative = ATNative(activity, placementId, object : ATNativeNetworkListener {
            override fun onNativeAdLoaded() {
                // After destroy, atNative is null, so a late load returns here without touching
                // the container.
                val ad = atNative?.nativeAd ?: return
                // An ad that loads while the page is not in the foreground is dropped, and the
                // caller's listener hears neither callback.
                if (pageStateProvider.pageState != PageState.FOREGROUND) return
                // Destroys the ad shown before, so only one ad is held at a time.
                nativeAd?.destory()
                nativeAd = ad
                ad.setNativeEventListener(eventListener)
                val adView = ATNativeAdView(activity)
                container.removeAllViews()
                // With width 720 and a null height, the view gets 720 by WRAP_CONTENT and the
                // render call receives 0.
                container.addView(adView, ViewGroup.LayoutParams(width, height ?: ViewGroup.LayoutParams.WRAP_CONTENT))
                ad.renderAdContainer(adView, height ?: 0)
                listener.onNativeAdLoaded()
            }

            override fun onNativeAdLoadFail(error: AdError?) {
                TopOnManager.globalCallback?.onAdFailed(AdFormat.NATIVE, error)
                listener.onNativeAdLoadFail(error)
            }
        })
        // Runs after the assignment, so the load callback reads this request's ad from atNative.
        atNative?.makeAdRequest()
    }

    fun destroy() {
        nativeAd?.destory()
        nativeAd = null
        atNative = null
    }
}
