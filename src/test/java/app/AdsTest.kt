/*
 * Robolectric tests that drive the app's screens and check each ad format end to end: splash
 * countdown and skip, no-fill fallbacks, tab and remote interstitials, reward-gated brands, tab
 * banners and the hot-start splash. Ads are detected as dialogs or views that carry a label text.
 * Switches are turned on with agreeAndLoadConfig, and ATSDK.setFillForTest(false) makes ad loads
 * fail. Looper time is moved with idle, idleFor and idleUntil, so countdowns and deferred shows
 * run without real waiting.
 */
package app

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import app.airlist.ChooseBrandFragment
import app.airlist.LvAirFragment
import app.airlist.LvHomeFragment
import app.airlist.LvTvFragment
import app.calendar.CalendarFragment
import app.history.HistoryFragment
import app.interstitial.InterstitialAdManager
import app.interstitial.InterstitialEventAdapter
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener
import com.anythink.core.api.ATSDK
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.mellavel.acremote.App
import com.mellavel.acremote.R
import com.mellavel.acremote.moudle.main.HomeTabActivity
import com.mellavel.acremote.moudle.welcome.WelcomeActivity
import com.welsalia.statistics.db.StatisticsDatabase
import kotlinx.coroutines.runBlocking
import mine.MineFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import page.PageState
import page.PageStateProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

class AdsTest : AppTest() {

    /**
     * Looks only at the latest dialog, so a closed earlier ad counts as not shown and a dialog
     * without the label is ignored.
     */
    private fun adShown(label: String): Boolean {
        val dialog = ShadowDialog.getLatestDialog() ?: return false
        return dialog.isShowing && findText(dialog.window!!.decorView, label) != null
    }

    /**
     * Throws if no dialog has been shown yet, because getLatestDialog then returns null.
     */
    private fun closeAd() = ShadowDialog.getLatestDialog().window!!.decorView.tap("关闭")

    @Test
    fun theSplashShowsItsAdAndCountdownAndLeavesOnSkip() {
        agreeAndLoadConfig("splash_ad")
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        idleUntil { findText(welcome.window.decorView, "开屏广告") != null }
        val splash = welcome.findViewById<FrameLayout>(R.id.splash_container)
        assertNotNull(findText(splash, "跳过 5"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertNotNull(findText(splash, "跳过 4"))
        splash.tap("跳过 4")
        assertTrue(welcome.isFinishing)
        assertEquals(HomeTabActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)
    }

    @Test
    fun aSplashThatGetsNoAdGoesStraightOn() {
        agreeAndLoadConfig("splash_ad")
        // With fill off the splash gets no ad, yet it must still finish and open the home tabs.
        ATSDK.setFillForTest(false)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        idleUntil { welcome.isFinishing }
        assertEquals(HomeTabActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)
    }

    @Test
    fun tabTapsShowTheInterstitialOnlyWhileItIsSwitchedOn() {
        // Without the switch loaded, tapping a tab must not bring up an interstitial within a
        // second.
        openTabs().apply {
            tab<HistoryFragment>(1)
            binding.tabhost.tabWidget.getChildTabViewAt(1).performClick()
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(adShown("插屏广告"))

        agreeAndLoadConfig("show_interstitial_info")
        val home = openTabs()
        // Each pair is a tab index and the fragment class expected on that tab after the ad
        // closes.
        for ((index, page) in listOf(1 to HistoryFragment::class.java, 2 to CalendarFragment::class.java, 3 to MineFragment::class.java, 0 to LvHomeFragment::class.java)) {
            home.binding.tabhost.currentTab = index
            shadowOf(Looper.getMainLooper()).idle()
            home.binding.tabhost.tabWidget.getChildTabViewAt(index).performClick()
            idleUntil { adShown("插屏广告") }
            closeAd()
            // last throws if no fragment of that class exists, so this fails when the tab's page
            // was never added.
            assertTrue(page.isInstance(home.supportFragmentManager.fragments.last { page.isInstance(it) }))
        }
    }

    @Test
    fun anInterstitialShowsThePlacementLastAskedForAndTellsItsListener() {
        val home = openTabs()
        val shown = mutableListOf<String>()
        // The page state is fixed at FOREGROUND, and every show appends its placement id to shown.
        val manager = InterstitialAdManager(home, object : PageStateProvider { override val pageState = PageState.FOREGROUND },
            object : InterstitialEventAdapter() { override fun onInterstitialAdShow(info: ATAdInfo?) { shown += info!!.topOnPlacementId } })
        manager.loadAd("first", null, null)
        idleUntil { adShown("插屏广告") }
        closeAd()
        val told = mutableListOf<String?>()
        manager.loadAd("second", null, object : ATInterstitialAutoLoadListener {
            override fun onInterstitialAutoLoaded(placementId: String?) { told += placementId }
            override fun onInterstitialAutoLoadFail(placementId: String?, error: AdError?) = Unit
        })
        // Waits for both shows, then requires them once each in request order, and requires the
        // second listener to have heard its own placement id.
        idleUntil { shown.size == 2 }
        assertEquals(listOf("first", "second"), shown)
        assertTrue("second" in told)
    }

    @Test
    fun onlyTheFirstRemoteShowsAnInterstitialAndEveryAdEventIsKeptAsAStatisticsRow() {
        agreeAndLoadConfig("show_interstitial_info")
        val home = openTabs()
        // After the first remote's ad, App.isAdDisabled must report true, and opening a second
        // remote must bring up no new ad.
        LvAirFragment.start(home, "格力空调", true)
        next(home)
        idleUntil { adShown("插屏广告") }
        closeAd()
        assertTrue(App.isAdDisabled())
        LvTvFragment.launch(home, "小米电视", true)
        next(home)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The latest dialog is still the closed first ad, so its label is found but no longer
        // shown.
        assertFalse(findText(ShadowDialog.getLatestDialog().window!!.decorView, "插屏广告")!!.isShown)

        val app = RuntimeEnvironment.getApplication()
        idleUntil {
            // The query repeats on each idle step until the interstitial's Load, Show, PlayStart
            // and PlayEnd rows all exist; runBlocking calls the suspend DAO from the test thread.
            val rows = runBlocking { StatisticsDatabase.getDatabase(app).getList(1000) }.filter { it.name == "ad" && it.tag == "Interstitial" }
            rows.map { it.action }.containsAll(listOf("Load", "Show", "PlayStart", "PlayEnd"))
        }
    }

    @Test
    fun aLockedBrandUnlocksWithAWatchedRewardVideo() {
        // Tapping the locked fan asks for confirmation, and only a video played for PLAY_MILLIS
        // before closing opens the brand list.
        agreeAndLoadConfig("show_reward_info")
        val home = openTabs()
        val page = home.tab<LvHomeFragment>(0)
        page.requireView().tap("风扇")
        page.childFragmentManager.fragments.filterIsInstance<dialog.DismissDialogFragment>().single().confirmButton.performClick()
        idleUntil { adShown("激励视频") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ATRewardVideoAutoAd.PLAY_MILLIS))
        closeAd()
        val list = next(home).page<ChooseBrandFragment>()
        assertEquals(4, list.viewModel.brandNum)

        // Closing before PLAY_MILLIS of play must start nothing. A second, fully watched video
        // opens the fan page for 美的 and clears that brand's reward mark.
        list.binding.recyclerViewHot.tap("美的")
        idleUntil { adShown("激励视频") }
        closeAd()
        assertNull(shadowOf(list.requireActivity()).nextStartedActivity)
        list.binding.recyclerViewHot.tap("美的")
        idleUntil { adShown("激励视频") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ATRewardVideoAutoAd.PLAY_MILLIS))
        closeAd()
        assertEquals("美的风扇", next(list.requireActivity()).page<app.airlist.LvFanFragment>().viewModel.brandName)
        assertFalse(list.viewModel.hotBrandList.first { it.airName == "美的" }.isShowReward)
    }

    @Test
    fun theTabsShowABannerWhenSwitchedOnAndHideItWhenTheLoadFails() {
        agreeAndLoadConfig("show_bottom_banner")
        val home = openTabs()
        // The frames are lambdas so that each tab's fragment is looked up inside the loop, one
        // after another, not all before the first check.
        for (frame in listOf<() -> View>({ home.tab<LvHomeFragment>(0).binding.adFrame }, { home.tab<HistoryFragment>(1).binding.adFrame },
                { home.tab<CalendarFragment>(2).binding.adFrame }, { home.tab<MineFragment>(3).binding.adFrame })) {
            val shown = frame()
            idleUntil { shown.visibility == View.VISIBLE }
            assertNotNull(findText(shown, "广告"))
        }

        // With fill off, the banner on a freshly opened screen must stay hidden and leave its
        // container empty.
        ATSDK.setFillForTest(false)
        val again = openTabs()
        val mine = again.tab<MineFragment>(3)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.GONE, mine.binding.adFrame.visibility)
        assertEquals(0, mine.binding.adContainer.childCount)
    }

    @Test
    fun comingBackAfterTheSetTimeOpensTheSplashOverTheSameScreen() {
        agreeAndLoadConfig("bg_splash_ad", numValue = 0)
        val controller = Robolectric.buildActivity(HomeTabActivity::class.java).setup()
        val home = controller.get()
        // The home screen is paused and stopped, then both looper time and the real clock move
        // before it resumes, so the return must start WelcomeActivity with hot_launch set.
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        Thread.sleep(20)
        controller.start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(WelcomeActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getBooleanExtra("hot_launch", false))

        val splash = Robolectric.buildActivity(WelcomeActivity::class.java, intent).setup().get()
        idleUntil { findText(splash.window.decorView, "开屏广告") != null }
        idleUntil { splash.isFinishing }
        // The hot splash finishes without starting anything and home is not finishing, so the user
        // lands back on the same screen.
        assertNull(shadowOf(splash).nextStartedActivity)
        assertFalse(home.isFinishing)
    }
}
