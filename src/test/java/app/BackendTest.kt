/*
 * Checks the app against the Python backend server. It covers how fetched ad options answer
 * switch, value and URL lookups; how audit status and a member user override a switch; how
 * statistics rows are uploaded and kept when the upload fails; the error dialog of a debuggable
 * build; and the account screen's logout and delete-account prompts. Each test relies on AppTest's
 * reset, and most start the backend with a config built by config().
 */
package app

import ahzy.common.AhzyLib
import android.content.pm.ApplicationInfo
import app.account.AccountSettingFragment
import app.common.AdConfig
import app.event.ResponseExceptionEvent
import app.network.AuthHeaders
import app.session.UserSession
import app.statistics.StatisticsLib
import app.statistics.entity.StatisticsEntity
import app.ui.ActivityStarter
import com.mellavel.acremote.App
import com.welsalia.common.data.bean.AdExtraVo
import com.welsalia.common.data.bean.AdOp
import com.welsalia.common.data.bean.AdOptionInfo
import com.welsalia.common.data.bean.User
import com.welsalia.statistics.db.StatisticsDatabase
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

class BackendTest : AppTest() {
    /**
     * A getter, so it reads the application that Robolectric created for the running test each
     * time it is used.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App

    @Test
    fun theFetchedOptionsAnswerTheSwitchesValuesAndAddresses() {
        // Only show_bottom_banner and upload_log are on. numValue 45 is given to all six
        // operations, which is why bg_splash_ad returns 45 even though it is off.
        agreeAndLoadConfig("show_bottom_banner", "upload_log", numValue = 45,
            extra = """{"adSource": "hardware_buy_url", "adUrl": "https://shop.example/ir"}""")
        assertTrue(AdConfig.isOperationEnabled("show_bottom_banner"))
        assertFalse(AdConfig.isOperationEnabled("splash_ad"))
        // An operation that is not in the list counts as off rather than failing.
        assertFalse(AdConfig.isOperationEnabled("no_such_switch"))
        assertEquals(45, AdConfig.getOperationValue("bg_splash_ad"))
        assertEquals("https://shop.example/ir", AdConfig.getAdUrl("hardware_buy_url"))
        // A source that is not in adExtraVos gives null.
        assertNull(AdConfig.getAdUrl("no_such_url"))
    }

    @Test
    fun anAuditedAppUsesItsAuditFlagAndAMemberItsMemberFlag() {
        fun op(audit: String, member: String, online: String) =
            AdOp("splash_ad", auditStatus = audit, memberStatus = member, onlineStatus = online)
        // While the app's status is AUDITING, audit flag 0 decides, even though the member and
        // online flags are both 1.
        AdConfig.adOptionInfo = AdOptionInfo(listOf(op("0", "1", "1")), "AUDITING", listOf(AdExtraVo("k", "v")))
        assertFalse(AdConfig.isOperationEnabled("splash_ad"))
        // The status is now ONLINE, but a saved user with mStatus true makes member flag 0 decide.
        // Once the user is cleared, online flag 1 applies.
        AdConfig.adOptionInfo = AdOptionInfo(listOf(op("0", "0", "1")), "ONLINE")
        UserSession.saveUser(app, User(1001, "token-1001", mStatus = true))
        assertFalse(AdConfig.isOperationEnabled("splash_ad"))
        UserSession.clearUser(app)
        assertTrue(AdConfig.isOperationEnabled("splash_ad"))
    }

    /**
     * Rows still held in the local statistics database.
     */
    private fun stored() = runBlocking { StatisticsDatabase.getDatabase(app).count() }

    @Test
    fun statisticsRowsReachTheBackendOnTheGapTimerAndStayWhenItFails() {
        val store = agreeAndLoadConfig("upload_log")
        AhzyLib.addStatistics("remote", "power")
        // The row must first be stored locally, then appear in the server's statistics.jsonl (the
        // 75-second wait allows for the upload timer), and finally leave the local table once it
        // has been uploaded.
        idleUntil { stored() > 0 }
        val kept = File(store, "statistics.jsonl")
        idleUntil(75_000) { kept.exists() && kept.readText().contains("\"action\": \"power\"") }
        idleUntil { stored() == 0 }

        stopServers()
        runBlocking { repeat(101) { StatisticsLib.addStatistics(StatisticsEntity().apply { name = "row$it" }) } }
        // The 101st row starts an upload of the first 100, which fails and keeps them.
        assertEquals(101, stored())
    }

    @Test
    fun inADebugBuildAServerErrorShowsItsDialog() {
        // Changing the packetSha value makes the backend reject the app. The test then sets the
        // debuggable flag and registers the app on EventBus, the conditions under which this error
        // is shown as a dialog.
        startBackend(config().replace("YOUR_APP_KEY", "ANOTHER_APP"))
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        EventBus.getDefault().register(app)
        try {
            val home = openTabs()
            var loaded = false
            app.afterAgreePolicy { loaded = true }
            // Waits for both the fetch callback and a visible dialog. The dialog must show its
            // title and the server's message in its msg view, and the home screen must remain the
            // current activity.
            idleUntil { loaded && ShadowDialog.getLatestDialog()?.isShowing == true }
            assertNotNull(findText(ShadowDialog.getLatestDialog().window!!.decorView, "接口返回异常"))
            val message = ShadowDialog.getLatestDialog().window!!.decorView.findViewById<android.widget.TextView>(com.welsalia.common.R.id.msg)
            assertTrue(message.text.toString(), message.text.contains("unknown app"))
            assertEquals(home, app.getCurrentActivity())
        } finally {
            // Unregistered in finally, so the app does not stay subscribed on the default EventBus
            // for later tests when an assertion fails.
            EventBus.getDefault().unregister(app)
        }
    }

    @Test
    fun theAccountScreenLogsOutAfterConfirmationAndAFailedLogoutKeepsTheUser() {
        // The user is saved before the config load, so afterwards the Authorization header holds
        // that user's token.
        UserSession.saveUser(app, User(1001, "token-1001"))
        agreeAndLoadConfig()
        assertEquals("token-1001", AuthHeaders.headers["Authorization"])
        val home = openTabs()
        ActivityStarter.fromContext(home).startFragment(AccountSettingFragment::class.java)
        val screen = next(home)
        screen.page<AccountSettingFragment>().binding.root.tap("注销账号")
        assertNotNull(findText(ShadowDialog.getLatestDialog().window!!.decorView, "是否确认注销该账号，注销后该账号所有信息将丢失"))
        // Cancelling the delete-account confirmation must leave the user stored.
        ShadowDialog.getLatestDialog().window!!.decorView.tap("取消")
        assertNotNull(UserSession.getUser(app))

        // Confirming logout must finish the screen and clear both the stored user and the
        // Authorization header.
        screen.page<AccountSettingFragment>().binding.root.tap("退出登录")
        ShadowDialog.getLatestDialog().window!!.decorView.tap("退出")
        idleUntil { screen.isFinishing }
        assertNull(UserSession.getUser(app))
        assertNull(AuthHeaders.headers["Authorization"])

        UserSession.saveUser(app, User(1001, "token-1001"))
        // With the user saved again and the server stopped, the logout request fails: a toast
        // appears, the user stays stored and the screen stays open.
        stopServers()
        ActivityStarter.fromContext(home).startFragment(AccountSettingFragment::class.java)
        val again = next(home)
        again.page<AccountSettingFragment>().binding.root.tap("退出登录")
        ShadowDialog.getLatestDialog().window!!.decorView.tap("退出")
        idleUntil { ShadowToast.getTextOfLatestToast() == "退出失败，请稍后再试" }
        assertNotNull(UserSession.getUser(app))
        assertFalse(again.isFinishing)
    }
}
