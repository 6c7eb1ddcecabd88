/*
 * Passes interstitial-ad events from EventBus to a single listener. showInterstitialAdEvent
 * receives each UpdateInterAdEvent on the main thread. It calls the listener only when the event
 * index is 1, and setInterstitialCallback replaces any listener set earlier.
 */
package app.history

import android.app.Application
import app.base.AppViewModel
import com.mellavel.acremote.data.event.UpdateInterAdEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class InterstitialAdViewModel(private val app: Application) : AppViewModel(app) {

    /**
     * 用于接收插屏广告事件的回调
     */
    interface InterstitialAdListener {
        /**
         * 插屏广告事件回调
         */
        fun onInterstitialReady()
    }

    private var interstitialCallback: InterstitialAdListener? = null

    override fun isEventBusEnabled(): Boolean = true

    /**
     * 收到插屏广告事件时通知回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showInterstitialAdEvent(updateInterAdEvent: UpdateInterAdEvent) {
        // Other index values are dropped, and nothing happens until a listener is set.
        if (updateInterAdEvent.index==1){
            interstitialCallback?.onInterstitialReady()
        }
    }

    /**
     * 添加一个设置回调的方法
     * @param viewModelAction 回调监听器
     */
    fun setInterstitialCallback(viewModelAction: InterstitialAdListener) {
        this.interstitialCallback = viewModelAction
    }
}
