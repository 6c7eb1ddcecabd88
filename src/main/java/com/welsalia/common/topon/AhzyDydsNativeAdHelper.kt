/*
 * Shows a native ad of a given width and height in a caller-supplied FrameLayout. Each lifecycle
 * start calls refresh, which hides the view when the unit's switch is off and otherwise calls
 * loadAd. loadAd resolves the third-party id, shows the view and requests the ad once. Every
 * method returns silently until the view is assigned.
 */
package com.welsalia.common.topon

import nativead.NativeAdLoader

import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.welsalia.common.common.AhzyAdUnitHelper
import com.welsalia.common.util.AdSwitchUtil

class AhzyDydsNativeAdHelper() : DefaultLifecycleObserver {

    private val adManager by lazy { NativeAdLoader() }

    /**
     * 广告加载回调
     */
    var loadCallback: (() -> Unit)? = null

    /**
     * Native 广告容器
     */
    lateinit var mAtNativeAdView: FrameLayout

    /**
     * Native 广告单元 ID
     */
    var adUnitId: String? = ""

    /**
     * 第三方广告单元 ID，加载前从 [AhzyAdUnitHelper] 获取
     */
    var thirdAdUnitId: String? = null

    /**
     * 是否已加载广告
     */
    var loaded = false

    /**
     * 广告加载宽度
     */
    var adWidth: Int? = 0

    /**
     * 广告加载高度
     */
    var adHeight: Int? = 0

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Each start re-checks the switch, so a disabled unit is hidden the next time the owner
        // starts.
        refresh()
    }

    /**
     * 用于刷新广告
     */
    fun refresh() {
        if (!::mAtNativeAdView.isInitialized) return
        val id = adUnitId
        // 广告位未开启时隐藏
        if (id == null || AdSwitchUtil.isAdEnabled(id)) {
            loadAd()
        } else {
            hideAd()
        }
    }

    /**
     * 隐藏广告
     */
    fun hideAd() {
        if (!::mAtNativeAdView.isInitialized) return
        mAtNativeAdView.visibility = View.GONE
    }

    /**
     * 加载或展示广告
     */
    fun loadAd() {
        if (!::mAtNativeAdView.isInitialized) return

        val adUnit = AhzyAdUnitHelper.getAdUnitInfo(AhzyAdUnitHelper.AdUnitType.NATIVE, adUnitId)
        thirdAdUnitId = adUnit?.thirdAdUnitId

        // A missing third-party id leaves visibility as it was.
        if (thirdAdUnitId.isNullOrEmpty()) return
        mAtNativeAdView.visibility = View.VISIBLE

        if (!loaded) {
            // loadCallback's current value is handed over, so assigning it after this call does
            // not affect this request.
            adManager.loadNativeAd(thirdAdUnitId!!, mAtNativeAdView, adWidth,adHeight, adExtraData = adUnit?.adExtraData, callback = loadCallback)
            // Set before the result is known, so no later refresh retries a failed load.
            loaded = true
        }
    }
}
