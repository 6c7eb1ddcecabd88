/*
 * Gives every reward video event an empty body, so a subclass overrides only the events it needs;
 * RewardVideoAd forwards each show event to such an instance.
 */
package app.ads.reward

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener

open class RewardVideoListenerAdapter : ATRewardVideoAutoEventListener() {
    override fun onReward(info: ATAdInfo?) = Unit
    override fun onRewardedVideoAdClosed(info: ATAdInfo?) = Unit
    override fun onRewardedVideoAdPlayClicked(info: ATAdInfo?) = Unit
    override fun onRewardedVideoAdPlayEnd(info: ATAdInfo?) = Unit
    override fun onRewardedVideoAdPlayFailed(e: AdError?, info: ATAdInfo?) = Unit
    override fun onRewardedVideoAdPlayStart(info: ATAdInfo?) = Unit
}
