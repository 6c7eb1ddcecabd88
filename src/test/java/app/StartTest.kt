package app

import android.widget.TextView
import app.privacy.PrivacyDialog
import app.session.UserSession
import com.mellavel.acremote.R
import com.mellavel.acremote.moudle.main.HomeTabActivity
import com.mellavel.acremote.moudle.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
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
        assertTrue(UserSession.isAgreed(RuntimeEnvironment.getApplication()))

        idleUntil { welcome.isFinishing }
        val started = shadowOf(welcome).nextStartedActivity
        assertEquals(HomeTabActivity::class.java.name, started.component!!.className)

        val home = Robolectric.buildActivity(HomeTabActivity::class.java, started).setup().get()
        val tabs = home.findViewById<android.widget.TabHost>(R.id.tabhost)
        assertEquals(4, tabs.tabWidget.tabCount)
        val titles = (0 until 4).map { tabs.tabWidget.getChildTabViewAt(it).findViewById<TextView>(R.id.id_tab_label).text }
        assertEquals(listOf("遥控", "历史", "日历", "我的"), titles)
        tabs.tabWidget.getChildTabViewAt(2).performClick()
        assertEquals(2, tabs.currentTab)
    }
}
