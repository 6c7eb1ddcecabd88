/*
 * Shows a banner ad in a caller-supplied FrameLayout, gated by a per-unit switch. Each lifecycle
 * start calls refresh, which either hides the container or calls loadBanner. loadBanner resolves
 * the third-party unit id, shows the container, issues one load request and reports the outcome
 * through loadCallback. The container must be assigned first, since every method returns silently
 * until it is.
 */
package com.welsalia.common.topon

import bannerad.BannerAdListener
import bannerad.BannerAdLoader

import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.welsalia.common.common.AhzyAdUnitHelper
import com.welsalia.common.util.AdSwitchUtil
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

/**
 * Banner 广告帮助类，封装 TopOn Banner 广告的加载、刷新、显示与生命周期管理。
 */
class AhzyBannerAdHelper() : DefaultLifecycleObserver {

    /**
     * Created on first access, which only happens when a request is actually issued.
     */
    private val adManager by lazy { BannerAdLoader() }

    /**
     * 广告加载回调，参数表示是否加载成功
     */
    var loadCallback: ((Boolean) -> Unit)? = null

    /**
     * Banner 广告容器
     */
    lateinit var mBannerContainerView: FrameLayout

    /**
     * Banner 广告单元 ID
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
     * Runs on every start of the observed owner, so returning to the screen re-checks the switch.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        refresh()
    }

    /**
     * 用于刷新广告
     */
    fun refresh() {
        if (!::mBannerContainerView.isInitialized) return
        val id = adUnitId
        // 广告位未开启时隐藏
        if (id == null || AdSwitchUtil.isAdEnabled(id)) {
            loadBanner()
        } else {
            hideBanner()
        }
    }

    /**
     * 隐藏广告
     */
    fun hideBanner() {
        if (!::mBannerContainerView.isInitialized) return
        mBannerContainerView.visibility = View.GONE
    }

    /**
     * 加载或展示广告
     */
    fun loadBanner() {
        if (!::mBannerContainerView.isInitialized) return

        val adUnit = AhzyAdUnitHelper.getAdUnitInfo(AhzyAdUnitHelper.AdUnitType.BANNER, adUnitId)
        thirdAdUnitId = adUnit?.thirdAdUnitId

        // Without a third-party id, visibility is left unchanged, so a container hidden earlier
        // stays hidden.
        if (thirdAdUnitId.isNullOrEmpty()) return
        mBannerContainerView.visibility = View.VISIBLE

        if (!loaded) {
            adManager.loadBannerAd(
                mBannerContainerView,
                thirdAdUnitId!!,
                adExtraData = adUnit?.adExtraData,
                listener = object : BannerAdListener() {
                    override fun onError(code: Int, message: String?) {
                        super.onError(code, message)
                        // The property is read when the result arrives, so a callback assigned
                        // after loadBanner still fires.
                        loadCallback?.invoke(false)
                    }

                    override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                        super.onNativeExpressAdLoad(ads)
                        loadCallback?.invoke(true)
                    }
                }
            )
            // Set when the request is issued, not on success, so later calls only re-show the
            // container and never request again, even after onError.
            loaded = true
        }
    }
}
