/*
 * Gives every ATSplashAdListener callback an empty default body, so an implementation overrides
 * only the events it handles, as the splash activity does.
 */
package splash2

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener

interface SplashListener : ATSplashAdListener {
    override fun onAdLoaded(isTimeout: Boolean) {
    }

    override fun onAdLoadTimeout() {
    }

    override fun onNoAdError(adError: AdError?) {
    }

    override fun onAdShow(adInfo: ATAdInfo?) {
    }

    override fun onAdClick(adInfo: ATAdInfo?) {
    }

    override fun onAdDismiss(adInfo: ATAdInfo?, extraInfo: ATSplashAdExtraInfo?) {
    }
}
