/*
 * Declares the contract for ad analytics: session lifecycle hooks, a flush, and one ad event
 * report keyed by platform, placement, network, type and action.
 */
package app.sdk

interface AdTracker {
    enum class AdType {
        Reward, Banner, Native, Interstitial, Splash
    }

    enum class AdNetwork {
        Csj, Gdt, Ks, Mint, Baidu
    }

    enum class AdEvent {
        Load, Show, Click, PlayStart, PlayEnd
    }

    fun onActivate()
    fun onLogout()
    fun onLogin()
    fun flush()
    /**
     * Ecpm, duration and play-over may be null.
     */
    fun reportAdEvent(
        adUnionType: String,// 广告平台
        adPlacementId: String, // 广告位
        adSourceId: String, // 广告id
        adnType: AdNetwork, // 广告网络
        adType: AdType, // 广告类型
        adEvent: AdEvent, // 行为
        ecpm: Float?,
        duration: Int?,
        isPlayOver: Boolean?,
    )
}
