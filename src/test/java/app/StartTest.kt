/*
 * Follows a start from WelcomeActivity: the privacy dialog, what agreeing or declining stores and
 * starts, and the four tabs of HomeTabActivity. It also checks the EventBus events that tab taps
 * post and the extras ActivityStarter puts on its intent. A screen started by another screen is
 * built from that screen's nextStartedActivity intent.
 */
package app

import android.widget.TextView
import app.privacy.PrivacyDialog
import app.session.UserSession
import com.mellavel.acremote.R
import com.mellavel.acremote.moudle.main.HomeTabActivity
import com.mellavel.acremote.moudle.welcome.WelcomeActivity
import app.airlist.HardwareDescFragment
import app.ui.ActivityStarter
import com.mellavel.acremote.data.event.TabDoubleClickEvent
import com.mellavel.acremote.data.event.UpdateInterAdEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class StartTest : AppTest() {

    @Test
    fun firstStartGoesThroughConsentToTheFourTabs() {
        startBackend()
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as PrivacyDialog
        dialog.findViewById<TextView>(R.id.btn_agree).performClick()
        // Consent is stored at the click, before the splash has finished.
        assertTrue(UserSession.isAgreed(RuntimeEnvironment.getApplication()))

        idleUntil { welcome.isFinishing }
        val started = shadowOf(welcome).nextStartedActivity
        assertEquals(HomeTabActivity::class.java.name, started.component!!.className)

        // Robolectric records a started activity without launching it, so the activity is built
        // here from the recorded intent.
        val home = Robolectric.buildActivity(HomeTabActivity::class.java, started).setup().get()
        val tabs = home.findViewById<android.widget.TabHost>(R.id.tabhost)
        assertEquals(4, tabs.tabWidget.tabCount)
        val titles = (0 until 4).map { tabs.tabWidget.getChildTabViewAt(it).findViewById<TextView>(R.id.id_tab_label).text }
        assertEquals(listOf("遥控", "历史", "日历", "我的"), titles)
        // Clicking a tab's indicator view switches the tab. Index 2 is 日历.
        tabs.tabWidget.getChildTabViewAt(2).performClick()
        assertEquals(2, tabs.currentTab)
    }

    @Test
    fun decliningTheConsentClosesTheSplash() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        (ShadowDialog.getLatestDialog() as PrivacyDialog).findViewById<TextView>(R.id.btn_disagree).performClick()
        assertTrue(welcome.isFinishing)
        assertFalse(UserSession.isAgreed(RuntimeEnvironment.getApplication()))
        assertNull(shadowOf(welcome).nextStartedActivity)
    }

    @Test
    fun withTheBackendDownALaterStartGoesStraightToTheTabs() {
        // With consent given beforehand, no dialog is shown, and the splash still moves on with no
        // backend started.
        UserSession.setAgreed(RuntimeEnvironment.getApplication())
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        idleUntil { welcome.isFinishing }
        assertEquals(HomeTabActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)
    }

    @Test
    fun tabTapsPostTheirEventsAndTheCurrentTabsTapIsADoubleClick() {
        val events = mutableListOf<Any>()
        val subscriber = object {
            @Subscribe fun onAd(event: UpdateInterAdEvent) { events += "ad ${event.index}" }
            @Subscribe fun onDouble(event: TabDoubleClickEvent) { events += event }
        }
        // EventBus.getDefault() is shared by the whole process, so the subscriber is removed in
        // finally even when an assertion fails. Otherwise it would keep receiving the events of
        // later tests.
        EventBus.getDefault().register(subscriber)
        try {
            val tabs = openTabs().binding.tabhost
            tabs.tabWidget.getChildTabViewAt(3).performClick()
            tabs.tabWidget.getChildTabViewAt(3).performClick()
            // The first tap on tab 3 posts only its ad event. The second tap, on the tab already
            // shown, posts TabDoubleClickEvent(3) and then the ad event again.
            assertEquals(listOf("ad 3", TabDoubleClickEvent(3), "ad 3"), events)
        } finally {
            EventBus.getDefault().unregister(subscriber)
        }
    }

    @Test
    fun aStartedScreenGetsItsNoAnimationFlags() {
        val home = openTabs()
        // closeWithoutAnim becomes the finish_without_anim extra, and the fragment class travels
        // by name in INTENT_FRAGMENT_NAME.
        ActivityStarter.fromContext(home).apply { closeWithoutAnim = true }.startFragment(HardwareDescFragment::class.java)
        val intent = shadowOf(home).nextStartedActivity
        assertTrue(intent.getBooleanExtra("finish_without_anim", false))
        assertEquals(HardwareDescFragment::class.java.name, intent.getStringExtra("INTENT_FRAGMENT_NAME"))
    }
}
