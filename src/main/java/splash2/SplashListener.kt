package splash2

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener

/**
 * Every callback has an empty default body, so implementers override only the events they need.
 */
interface SplashListener : ATSplashAdListener {
    override fun onAdLoaded(p0: Boolean) {
    }

    override fun onAdLoadTimeout() {
    }

    override fun onNoAdError(p0: AdError?) {
    }

    override fun onAdShow(p0: ATAdInfo?) {
    }

    override fun onAdClick(p0: ATAdInfo?) {
    }

    override fun onAdDismiss(p0: ATAdInfo?, p1: ATSplashAdExtraInfo?) {
    }
}
