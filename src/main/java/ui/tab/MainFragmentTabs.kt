package ui.tab

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import app.airlist.LvHomeFragment
import app.calendar.CalendarFragment
import app.history.HistoryFragment
import com.mellavel.acremote.R
import com.mellavel.acremote.widget.tab.SimpleMenuItem
import com.mellavel.acremote.widget.tab.StableFragmentTabHost
import mine.MineFragment

/**
 * Main fragment tabs for the application.
 * @param tabHost The StableFragmentTabHost instance.
 * @param fragmentManager The FragmentManager.
 * @param context The context.
 */
class MainFragmentTabs(
    tabHost: StableFragmentTabHost?,
    fragmentManager: FragmentManager?,
    context: Context
) : BaseFragmentTabs(tabHost!!, fragmentManager!!, context) {
    
    /**
     * Interface for tab view click listener.
     */
    interface OnTabViewClickListener {
        /**
         * Called when a tab view is clicked.
         * @param view The clicked view.
         * @param position The position of the tab.
         */
        fun onTabViewClick(view: View, position: Int)
    }
    
    /**
     * These lists are shared by every instance. Row i of tabIconInfos goes with class i of
     * tabFragmentClasses, so change both together.
     */
    companion object {
        /**
         * The title string and icon drawable resource pairs for the tabs.
         */
        private val tabIconInfos = mutableListOf(
            intArrayOf(R.string.lv_nav_main, R.drawable.ic_tab_lv),
            intArrayOf(R.string.lv_nav_timer, R.drawable.ic_tab_temp),
            intArrayOf(R.string.lv_nav_calendar, R.drawable.ic_tab_schedule),
            intArrayOf(R.string.lv_nav_config, R.drawable.selector_tab_me)
        )
        
        /**
         * The fragment classes for the tabs.
         */
        private val tabFragmentClasses: List<Class<*>> = mutableListOf(
            LvHomeFragment::class.java,
            HistoryFragment::class.java,
            CalendarFragment::class.java,
            MineFragment::class.java
        )
        
        /**
         * Called when a tab is changed.
         * @param tabId The tab identifier.
         */
        fun onTabChanged(tabId: String) {
            // No-op implementation.
        }
        
        /**
         * Called when a tab view is clicked.
         * @param listener The tab view click listener.
         * @param position The position of the tab.
         * @param tabs The MainFragmentTabs instance.
         * @param view The clicked view.
         */
        fun onTabViewClick(
            listener: OnTabViewClickListener,
            position: Int,
            tabs: MainFragmentTabs,
            view: View
        ) {
            // The listener runs before the switch, so it still sees the previously selected tab.
            // Replacing the tab view's click listener drops the widget's own switching, which is
            // why the tab is selected here.
            listener.onTabViewClick(view, position)
            tabs.tabHost.setCurrentTab(position)
        }
    }
    
    /**
     * The tab title and icon resource ID pairs.
     */
    private val tabIds: Array<IntArray> = tabIconInfos.toTypedArray()
    
    override fun getContainerId(): Int {
        return R.id.id_tabs_main
    }
    
    override fun getFragmentClasses(): Array<Class<*>> {
        // A new array is built on each call, and setupTabs() calls this once per tab.
        return tabFragmentClasses.toTypedArray()
    }
    
    override fun getTabInfos(): Array<IntArray> {
        // The same array comes back every time, and its rows are the shared companion arrays.
        // Changing an element affects every instance.
        return tabIds
    }
    
    /**
     * Creates a tab view.
     * @param titleResId The title resource ID.
     * @param iconResId The icon resource ID.
     * @return The created tab view.
     */
    @SuppressLint("InflateParams")
    override fun createTabView(titleResId: Int, iconResId: Int): View {
        // With a null parent, the root's layout params from the XML are not applied, hence the
        // lint suppression.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_main_tab_item, null)
        val textView: TextView = view.findViewById(R.id.id_tab_label)
        val menuItem: SimpleMenuItem = view.findViewById(R.id.ivTabIcon)
        textView.setText(titleResId)
        menuItem.setIcon(ContextCompat.getDrawable(context, iconResId))
        // This runs once per tab and replaces any listener set earlier through
        // setOnTabChangeListener(). Set a custom listener only after setupTabs().
        tabHost.setOnTabChangedListener { tabId -> onTabChanged(tabId) }
        return view
    }
    
    /**
     * Sets the tab click listener.
     * @param listener The tab view click listener.
     */
    fun setTabClickListener(listener: OnTabViewClickListener?) {
        // A null listener leaves the current click handlers in place. Call this after setupTabs(),
        // otherwise childCount is 0 and nothing is attached.
        if (listener != null) {
            val childCount = tabHost.getTabWidget().getChildCount()
            for (position in 0 until childCount) {
                tabHost.getTabWidget().getChildTabViewAt(position)
                    .setOnClickListener { view -> onTabViewClick(listener, position, this, view) }
            }
        }
    }
}
