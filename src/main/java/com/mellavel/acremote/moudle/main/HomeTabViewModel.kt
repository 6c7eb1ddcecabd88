/*
 * Passes tab-change events from the event bus to whichever ViewModelAction was registered, so a
 * tab switch can be requested from elsewhere.
 */
package com.mellavel.acremote.moudle.main

import android.app.Application

import com.mellavel.acremote.data.event.ChangeTabEvent
import com.mellavel.acremote.moudle.base.MYBaseViewModel

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeTabViewModel(val app: Application) : MYBaseViewModel(app) {

    override fun isNeedEventBus(): Boolean {
        return true
    }

    private var mViewModelAction: ViewModelAction? = null

    fun setViewModelAction(action: ViewModelAction) {
        mViewModelAction = action
    }

    /**
     * This runs on the main thread. If no action has been set yet, the event is silently dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeTab(changeTabEvent: ChangeTabEvent) {
        mViewModelAction?.changeTab(changeTabEvent.tabPosition)
    }


    interface ViewModelAction {
        fun changeTab(position: Int)
    }

}
