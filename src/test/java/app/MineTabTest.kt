/*
 * Drives the fourth tab of the home screen, the MineFragment, through Robolectric. It covers two
 * switches and their effect on a remote's key presses, rows that toggle a block, copy an address
 * and open web pages, the web page's answers to location prompts, JavaScript dialogs and
 * unresolvable links, and the feedback form. The switches keep their state in App.soundEnabled and
 * App.vibrationEnabled, so a second mineTab() shows what the first one set.
 */
package app

import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.webkit.JsResult
import android.webkit.WebResourceRequest
import android.widget.EditText
import app.airlist.LvAirFragment
import app.viewmodel2.WebPageFragment
import com.google.android.exoplayer2.ExoPlayer
import com.mellavel.acremote.App
import feedback.FeedbackFragment
import mine.MineFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVibrator
import util.ClickFeedback
import java.io.File

class MineTabTest : AppTest() {

    /**
     * Tab index 3 counts from 0, so this is the fourth tab, 我的, as the titles in StartTest show.
     */
    private fun mineTab() = openTabs().tab<MineFragment>(3)

    /**
     * ClickFeedback is a Kotlin object, so the object itself is the receiver of this reflective
     * read. Renaming its private player field makes this throw NoSuchFieldException at run time
     * instead of failing to compile.
     */
    private fun clickPlayer() =
        ClickFeedback::class.java.getDeclaredField("player").apply { isAccessible = true }.get(ClickFeedback) as ExoPlayer

    @Test
    fun theSwitchesShowTheirStateAndDecideTheKeysSoundAndVibration() {
        val mine = mineTab()
        // Both switches start off, and each tap flips one of them once.
        assertNotNull(mine.requireView().findViewWithContentDescription("按键音：关"))
        mine.requireView().tap("按键音")
        mine.requireView().tap("按键震动")
        assertEquals(true, App.soundEnabled.get())
        assertEquals(true, App.vibrationEnabled.get())
        val again = mineTab()
        assertNotNull(again.requireView().findViewWithContentDescription("按键音：开"))
        assertNotNull(again.requireView().findViewWithContentDescription("按键震动：开"))

        val home = again.requireActivity()
        LvAirFragment.start(home, "格力空调", true)
        val remote = next(home).page<LvAirFragment>()
        // Clearing the player first means that a media item after the tap can only come from this
        // 风速 press. The null check after the second clearing relies on the same.
        ClickFeedback.stopSound()
        remote.requireView().tap("风速")
        assertEquals("file:///android_asset/click_audio.mp3", clickPlayer().currentMediaItem?.playbackProperties?.uri.toString())
        assertEquals(100L, ShadowVibrator().milliseconds)

        again.requireView().tap("按键音")
        again.requireView().tap("按键震动")
        ClickFeedback.stopSound()
        ShadowVibrator.reset()
        remote.requireView().tap("风速")
        assertNull(clickPlayer().currentMediaItem)
        assertEquals(0L, ShadowVibrator().milliseconds)
    }

    @Test
    fun rowsToggleTheRemoteBlockCopyTheAddressAndOpenThePages() {
        val mine = mineTab()
        // The settings block starts shown: the first tap hides it and the second brings it back.
        mine.requireView().tap("遥控设置")
        assertFalse(mine.binding.layoutCremoteCont.isShown)
        mine.requireView().tap("遥控设置")
        assertTrue(mine.binding.layoutCremoteCont.isShown)

        mine.requireView().tap("联系我们")
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("contact@mail.example", clipboard.text)
        assertEquals("已复制邮箱地址", ShadowToast.getTextOfLatestToast())

        mine.requireView().tap("隐私政策")
        val privacy = next(mine.requireActivity())
        val page = privacy.page<WebPageFragment>()
        assertEquals(listOf("隐私政策", "file:///android_asset/privacy_policy.html"), listOf(page.title, page.url))
        page.onBackClicked()
        assertTrue(privacy.isFinishing)
        mine.requireView().tap("用户协议")
        assertEquals("file:///android_asset/user_agreement.html", next(mine.requireActivity()).page<WebPageFragment>().url)
    }

    @Test
    fun theWebPageDeniesLocationAnswersAlertsAndOutlivesALinkToAMissingApp() {
        val mine = mineTab()
        mine.requireView().tap("隐私政策")
        val page = next(mine.requireActivity()).page<WebPageFragment>()
        val web = shadowOf(page.binding.webview)
        var allowed: Boolean? = null
        // allowed stays null unless the client calls this callback, and the assertion needs that
        // call to refuse.
        web.webChromeClient.onGeolocationPermissionsShowPrompt("https://site.example") { _, allow, _ -> allowed = allow }
        assertEquals(false, allowed)

        var alerted: Boolean? = null
        assertTrue(web.webChromeClient.onJsAlert(page.binding.webview, page.url, "hi", JsResult { alerted = it.result }))
        assertEquals(true, alerted)
        val confirm = JsResult {}
        assertTrue(web.webChromeClient.onJsConfirm(page.binding.webview, page.url, "ok?", confirm))
        assertTrue(shadowOf(confirm).wasCancelled())

        // From here on, a startActivity whose intent no installed activity resolves throws
        // ActivityNotFoundException, as on a phone without the target app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        val link = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("intent://open#Intent;scheme=noapp;end")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // No activity handles the noapp scheme, so opening the link fails. The test passes only if
        // the client catches that failure and still reports the URL as handled.
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(page.binding.webview, link))
    }

    @Test
    fun feedbackNeedsATextAndArrivesAtTheBackend() {
        val store = agreeAndLoadConfig()
        val mine = mineTab()
        mine.requireView().tap("意见反馈")
        val screen = next(mine.requireActivity())
        val form = screen.page<FeedbackFragment>().requireView()
        form.tap("提交")
        assertEquals("您的心思我猜不到哦，请直接吩咐吧~", ShadowToast.getTextOfLatestToast())

        // The form's root holds the content field at child 0 and the contact field at child 1, and
        // moving them in the layout breaks this lookup.
        val fields = listOf(0, 1).map { (screen.page<FeedbackFragment>().binding.root as android.view.ViewGroup).getChildAt(it) as EditText }
        fields[0].setText("遥控器很好用")
        fields[1].setText("13800000000")
        form.tap("提交")
        idleUntil { screen.isFinishing }
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast())
        // single() fails unless exactly one feedback line arrived.
        val sent = File(store, "feedback.jsonl").readLines().single()
        // The line is also the failure message. The expected text keeps the space after each
        // colon, as the file holds it.
        assertTrue(sent, sent.contains("\"content\": \"遥控器很好用\"") && sent.contains("\"contact\": \"13800000000\""))
        assertTrue(File(store, "statistics.jsonl").readText().contains("\"name\": \"feedback\""))

        // With the servers stopped, the send fails with a toast and the screen stays open.
        stopServers()
        mine.requireView().tap("意见反馈")
        val failing = next(mine.requireActivity())
        val again = failing.page<FeedbackFragment>().binding.root as android.view.ViewGroup
        (again.getChildAt(0) as EditText).setText("再提一条")
        again.tap("提交")
        idleUntil { ShadowToast.getTextOfLatestToast() == "提交失败，请稍后再试" }
        assertFalse(failing.isFinishing)
    }

    /**
     * findViewsWithText with FIND_VIEWS_WITH_CONTENT_DESCRIPTION matches, ignoring case, any
     * description that contains the text. That is why the full 按键音：关 is searched to tell the off
     * state from the on one. The first match wins, and no match gives null.
     */
    private fun android.view.View.findViewWithContentDescription(text: String): android.view.View? {
        val found = ArrayList<android.view.View>()
        findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        return found.firstOrNull()
    }
}
