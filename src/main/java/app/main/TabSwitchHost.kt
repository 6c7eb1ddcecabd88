/*
 * A view model that turns on EventBus through isEventBusEnabled and, on the main thread, passes
 * each ChangeTabEvent's tabPosition to the TabListener set most recently; events are dropped while
 * no listener is set.
 */
package app.main

import android.app.Application
import app.base.AppViewModel
import com.mellavel.acremote.data.event.ChangeTabEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TabSwitchHost(val app: Application) : AppViewModel(app) {
    override fun isEventBusEnabled() = true

    private var tabListener: TabListener? = null

    fun setTabListener(action: TabListener) {
        tabListener = action
    }

    interface TabListener {
        fun onTabSelected(position: Int)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeTab(changeTabEvent: ChangeTabEvent) {
        tabListener?.onTabSelected(changeTabEvent.tabPosition)
    }
}
