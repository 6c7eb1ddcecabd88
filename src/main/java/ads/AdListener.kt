/*
 * Defines the callbacks that receive ad events. All of them except onAdSourceReady name the ad
 * format involved, and TopOnManager keeps one receiver as its global callback.
 */
package ads

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError

interface AdListener {

    enum class AdFormat {
        BANNER, NATIVE, SPLASH, INTERSTITIAL, REWARD
    }

    fun onAdShow(adFormat: AdFormat, adInfo: ATAdInfo?)

    fun onAdFailed(adFormat: AdFormat, adError: AdError?)

    fun onAdClick(adFormat: AdFormat, adInfo: ATAdInfo?)

    fun onAdClose(adFormat: AdFormat, adInfo: ATAdInfo?)

    fun onAdLoad(adFormat: AdFormat, adInfo: ATAdInfo?)

    fun onAdVideoStart(adFormat: AdFormat, adInfo: ATAdInfo?)

    fun onAdVideoEnd(adFormat: AdFormat, adInfo: ATAdInfo?, rewarded: Boolean)

    /**
     * Takes no format argument.
     */
    fun onAdSourceReady(adInfo: ATAdInfo?)
}
