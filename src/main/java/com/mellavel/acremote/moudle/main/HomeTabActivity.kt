/*
 * Runs the home screen's fragment tabs and shows which tab is selected by tinting its icon white.
 * initPage binds the view model, registers this activity as its tab listener, then builds the tab
 * manager once in initTabs. The manager reports tab changes to onTabChanged, which moves the tint
 * from lastTab to the new tab. Tab clicks are turned into EventBus events, and onTabSelected, the
 * listener callback, sets the current tab directly.
 */
package com.mellavel.acremote.moudle.main

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import app.base.BaseActivity
import com.mellavel.acremote.R
import com.mellavel.acremote.data.event.TabDoubleClickEvent
import com.mellavel.acremote.data.event.UpdateInterAdEvent
import com.mellavel.acremote.databinding.FragmentLvTabHomeBinding
import com.mellavel.acremote.widget.tab.SimpleMenuItem
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.ui.ActivityStarter
import ui.tab.MainFragmentTabs
import app.logging.Timber
import app.main.TabSwitchHost

class HomeTabActivity : BaseActivity<FragmentLvTabHomeBinding, TabSwitchHost>(), TabSwitchHost.TabListener {
    /**
     * Resolved once on first access without locking, so it must only be read from one thread, as
     * activity callbacks on the main thread are.
     */
    private val tabViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<TabSwitchHost>()
    }

    /**
     * Tints the first (left) compound drawable of the tab's icon view, which is where
     * SimpleMenuItem.setIcon places the icon. Clearing with a null tint list restores the
     * drawable's own colors.
     */
    fun updateTabTint(
        index: Int,
        selected: Boolean
    ) {
        val tabItem = binding.tabhost.tabWidget.getChildTabViewAt(index).findViewById<SimpleMenuItem>(R.id.ivTabIcon)
        val drawable = tabItem.compoundDrawables[0]
        if (selected) {
            DrawableCompat.setTint(drawable, resources.getColor(R.color.white))
        } else {
            DrawableCompat.setTintList(drawable, null)
        }
    }

    override fun initPage(bundle: Bundle?) {
         // Lets data-bound views in the layout follow this activity's lifecycle.
         binding.lifecycleOwner = this
        viewModel.setTabListener(this)
        initTabs()
        val stringArray = resources.getStringArray(R.array.zhxs_01)
        val stringArray2 = resources.getStringArray(R.array.zhxs_02)
        val size: Int = stringArray.size + stringArray2.size
        Log.e("TAG", "size:$size")
    }

    /**
     * Tab selectedIndex is tinted white and tab index is cleared. When both are the same, only the
     * tint is applied, so the selected tab never ends up cleared.
     */
    fun updateTabSelection(selectedIndex: Int, index: Int) {
        updateTabTint(selectedIndex, true)
        if (selectedIndex != index) {
            updateTabTint(index, false)
        }
    }

    /**
     * Created once in initTabs, and reused by every later call.
     */
    lateinit var tabManager: MainFragmentTabs

    fun initTabs() {
        // The guard keeps repeated calls from adding tabs and listeners twice, so a later call
        // only re-syncs the tints.
        if (!this::tabManager.isInitialized) {
            tabManager = MainFragmentTabs(binding.tabhost, supportFragmentManager, this)
            tabManager.setupTabs()
            tabManager.setOnTabChangeListener { tabId ->
                onTabChanged(tabId)
            }
            tabManager.setTabClickListener(object : MainFragmentTabs.OnTabViewClickListener {
                override fun onTabViewClick(view: View, position: Int) {
                    // Clicking the tab that is already current also posts TabDoubleClickEvent.
                    // Every click posts UpdateInterAdEvent with its position.
                    if (binding.tabhost.currentTab == position) {
                        EventBus.getDefault().post(TabDoubleClickEvent(position))
                    }
                    EventBus.getDefault().post(UpdateInterAdEvent(position))
                }
            })
        }
        // Each pass tints the current tab and clears tab i unless i is current. With 3 tabs and
        // current 1, tabs 0 and 2 are cleared and only tab 1 stays tinted.
        var i = 0
        val tabCount = tabManager.getTabCount()
        while (i < tabCount) {
            val currentTab = binding.tabhost.currentTab
            updateTabSelection(currentTab, i)
            i++
        }
    }


    /**
     * Index of the tab tinted before the latest change. It starts at 0.
     */
    var lastTab = 0
    private fun onTabChanged(id: String?) {
        Timber.debug("onTabChanged() called with: tabId = [$id]")
        val currentTab = binding.tabhost.currentTab
        // Switching from 0 to 2 tints 2 and clears 0. If both are the same, only the tint is
        // applied.
        updateTabSelection(currentTab, lastTab)
        lastTab = currentTab
    }

    override fun onTabSelected(index: Int) {
        binding.tabhost.currentTab = index
    }

    override val viewModel: TabSwitchHost
        get() = tabViewModel

    override fun shouldUseTopBarLayout(): Boolean {
        return false
    }

    /**
     * CLEAR_TOP together with SINGLE_TOP brings an existing instance forward and finishes the
     * activities above it, instead of stacking a new one.
     */
    companion object Launcher {
        fun launch(any: Any) {
            ActivityStarter
                .fromContext(any)
                .setActivityFlag(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .startActivity(HomeTabActivity::class.java)
        }

    }
}
