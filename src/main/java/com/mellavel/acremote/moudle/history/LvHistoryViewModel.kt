package com.mellavel.acremote.moudle.history

import android.app.Application
import com.mellavel.acremote.data.event.UpdateInterAdEvent
import com.mellavel.acremote.moudle.base.MYBaseViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Enables interstitial ads for this screen and, on the main thread, forwards an UpdateInterAdEvent
 * carrying index 1 to its listener.
 */
class LvHistoryViewModel(val app: Application) : MYBaseViewModel(app) {

    override fun shouldShowInterstitial(): Boolean = true

    private var listener: Listener? = null


    interface Listener {
        fun onInterstitialAdReady()

    }

    fun setListener(viewModelAction: Listener) {
        this.listener = viewModelAction
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showInteritialAdEvent(updateInterAdEvent: UpdateInterAdEvent) {
        // Events with any other index are ignored, and so is an event that arrives before a
        // listener is set.
        if (updateInterAdEvent.index == 1) {
            listener?.onInterstitialAdReady()
        }
    }
}
