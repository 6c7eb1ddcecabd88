/*
 * Gives ATInterstitialAutoEventListener empty bodies for all six interstitial callbacks, so
 * subclasses override only what they need; InterstitialAdManager forwards every show-time event to
 * such an adapter.
 */
package app.interstitial

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoEventListener

open class InterstitialEventAdapter: ATInterstitialAutoEventListener() {
    override fun onInterstitialAdClicked(info: ATAdInfo?) {
    }

    override fun onInterstitialAdShow(info: ATAdInfo?) {
    }

    override fun onInterstitialAdClose(info: ATAdInfo?) {
    }

    override fun onInterstitialAdVideoStart(info: ATAdInfo?) {
    }

    override fun onInterstitialAdVideoEnd(info: ATAdInfo?) {
    }

    override fun onInterstitialAdVideoError(e: AdError?) {
    }
}
