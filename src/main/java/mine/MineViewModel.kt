/*
 * Relays interstitial-ad update events from EventBus to the single registered listener. Events
 * arrive on the main thread, only index 3 is forwarded, and the event is dropped when no listener
 * is set.
 */
package mine

import android.app.Application
import app.base.AppViewModel
import com.mellavel.acremote.data.event.UpdateInterAdEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineViewModel(app: Application) : AppViewModel(app) {
    private val application: Application = app

    var listener: InterstitialAdListener? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showInterstitialAdEvent(event: UpdateInterAdEvent) {
        if (event.index == 3) {
            listener?.onInterstitialAdUpdate()
        }
    }


    interface InterstitialAdListener {
        fun onInterstitialAdUpdate()
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }


}
