/*
 * Relays interstitial-ad events from EventBus to one listener. Events arrive through
 * showInterstitialAdEvent, and those with index 0 trigger the listener's onAction. The listener is
 * a single replaceable slot set by setViewModelActionListener.
 */
package app.airlist

import android.app.Application
import app.base.AppViewModel
import com.mellavel.acremote.data.event.UpdateInterAdEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LvHomeViewModel(
    private val app: Application
) : AppViewModel(app) {

    /**
     * Null until a listener is set, so events that arrive earlier are dropped by the safe call.
     */
    private var viewModelActionListener: ViewModelAction? = null

    override fun isEventBusEnabled(): Boolean = true

    /**
     * Delivered on the main thread. Only events with index 0 reach the listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showInterstitialAdEvent(updateInterAdEvent: UpdateInterAdEvent) {
        if (updateInterAdEvent.index == 0) {
            viewModelActionListener?.onAction()
        }
    }

    /**
     * Holds a single listener; each call replaces the previous one.
     */
    fun setViewModelActionListener(viewModelAction: ViewModelAction) {
        viewModelActionListener = viewModelAction
    }

    interface ViewModelAction {
        fun onAction()
    }
}
