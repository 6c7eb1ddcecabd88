/*
 * Receives UpdateInterAdEvent on the main thread and forwards only index 3 to an optional
 * callback, which the fragment implements; with no listener set the event is dropped.
 */
package com.mellavel.acremote.moudle.mine

import android.app.Application
import com.mellavel.acremote.data.event.UpdateInterAdEvent
import com.mellavel.acremote.moudle.base.MYBaseViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LvMineViewModel(app: Application) : MYBaseViewModel(app) {

    override val isActivityScoped: Boolean
        get() = true

    /**
     * Declared as a fun interface, so a lambda can serve as the listener.
     */
    fun interface InterAdCallback {
        fun onInterAdClosed()
    }

    var interAdListener: InterAdCallback? = null

    private val application: Application = app

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showInteritialAdEvent(updateInterAdEvent: UpdateInterAdEvent) {

        // Any other index is ignored.
        if (updateInterAdEvent.index == 3) {
            interAdListener?.onInterAdClosed()
        }
    }

}
