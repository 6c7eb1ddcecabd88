package ui.tab

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TabHost
import androidx.fragment.app.FragmentManager
import com.mellavel.acremote.widget.tab.StableFragmentTabHost

/**
 * Base class for fragment tabs using TabHost.
 * @param tabHost The StableFragmentTabHost instance.
 * @param fragmentManager The FragmentManager.
 * @param context The context.
 */
abstract class BaseFragmentTabs(
    val tabHost: StableFragmentTabHost,
    val fragmentManager: FragmentManager,
    val context: Context
) {
    
    /**
     * Sets up the tabs with fragments.
     */
    fun setupTabs() {
        // setup() must run before any addTab() call. It binds the fragment manager and the
        // container that tab fragments are placed in.
        tabHost.setup(tabHost.context, fragmentManager, getContainerId())
        
        // getTabInfos() and getFragmentClasses() are paired by index, so both must have the same
        // length and order. With fewer classes than rows, getFragmentClasses()[i] throws.
        for (i in getTabInfos().indices) {
            val tabView = createTabView(getTabInfos()[i][0], getTabInfos()[i][1])
            // The tab tag is the resolved title string, so two rows with the same title string
            // give two tabs with the same tag.
            val tabSpec = tabHost.newTabSpec(context.getString(getTabInfos()[i][0]))
                .setIndicator(tabView)
            tabHost.addTab(tabSpec, getFragmentClasses()[i], null)
        }
        
        // No dividers are drawn between tab views.
        tabHost.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_NONE)
    }
    
    /**
     * Sets the tab change listener.
     * @param listener The tab change listener.
     */
    fun setOnTabChangeListener(listener: TabHost.OnTabChangeListener) {
        tabHost.setOnTabChangedListener(listener)
    }
    
    /**
     * Creates the tab view.
     * @param titleResId The title resource ID.
     * @param iconResId The icon resource ID.
     * @return The tab view.
     */
    @SuppressLint("InflateParams")
    abstract fun createTabView(titleResId: Int, iconResId: Int): View
    
    /**
     * Gets the container ID.
     * @return The container ID.
     */
    abstract fun getContainerId(): Int
    
    /**
     * Gets the fragment classes.
     * @return The array of fragment classes.
     */
    abstract fun getFragmentClasses(): Array<Class<*>>
    
    /**
     * Gets the tab information.
     * @return The tab information array.
     */
    abstract fun getTabInfos(): Array<IntArray>
    
    /**
     * Gets the tab count.
     * @return The number of tabs.
     */
    fun getTabCount(): Int {
        // This counts only tabs actually added, so it is 0 before setupTabs().
        return tabHost.getTabWidget().getTabCount()
    }
}
