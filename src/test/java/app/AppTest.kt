/*
 * Gives every Robolectric test a reset app state, a way to run the Python backend and holiday
 * servers from stubs/ on local ports, and helpers that open screens, tap views by their text and
 * pump the main looper. Before each test, pointAtNothing points AppConfig at port 9 and resets the
 * App flags, the stored user and both databases. startBackend or startHolidayService then spawns a
 * python3 process, reads the port from its first output line and repoints AppConfig at it. Every
 * process is kept in servers so that stopAll or stopServers can destroy it; the latter lets a test
 * see how the app behaves once its server is gone.
 */
package app

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import dialog.LoadingDialogFragment
import com.mellavel.acremote.db.HistoryDataBase
import com.mellavel.acremote.db.HolidayDataBase
import app.session.UserSession
import com.mellavel.acremote.App
import com.mellavel.acremote.moudle.main.HomeTabActivity
import com.welsalia.base.arch.fragment.FragmentContainActivity
import app.common.AdConfig
import com.anythink.core.api.ATSDK
import app.network.AppConfig
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * Base of the app's tests: the stand-in servers of stubs/ on this machine, and a clean app state
 * (Robolectric keeps static state from one test to the next).
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /**
     * Every spawned server process, in start order. stopAll destroys them all after each test, and
     * stopServers also waits for each to exit. Entries are never removed, so a process that
     * stopServers has already stopped is destroyed a second time in stopAll.
     */
    private val servers = mutableListOf<Process>()

    @Before
    fun pointAtNothing() {
        // Until a test starts a stand-in, the backend is a closed port on this machine.
        AppConfig.scheme = "http"
        AppConfig.host = "127.0.0.1"
        AppConfig.port = 9
        // The holiday address is a whole URL rather than a host and port, so it is reset on its
        // own, and startHolidayService rebuilds it in the same form around the new port.
        AppConfig.holidayUrl = "http://127.0.0.1:9/api/holiday/year"
        // Drops any ad options left over from a previous test, so a test sees only the options it
        // loads itself.
        AdConfig.adOptionInfo = null
        ATSDK.setFillForTest(true)
        // Statics that Robolectric keeps from test to test: the App's flags and the stored user.
        App.setAirUnlocked(false)
        App.setBoxUnlocked(false)
        App.setTvUnlocked(false)
        App.setFanUnlocked(false)
        App.setInterstitialLoaded(false)
        App.soundEnabled.set(null)
        App.vibrationEnabled.set(null)
        UserSession.clearUser(RuntimeEnvironment.getApplication())
        // Both databases are emptied so that row counts start at zero; HistoryTest and
        // CalendarTest compare exact counts of history and holiday rows.
        HistoryDataBase.getDataBase().clearAllTables()
        HolidayDataBase.getDataBase().clearAllTables()
    }

    @After
    fun stopAll() {
        // Stops the global Koin context so that none carries over into the next test.
        stopKoin()
        servers.forEach { it.destroy() }
    }

    /** Starts stubs/backend/backend.py and points AppConfig at it; returns its store folder. */
    fun startBackend(config: String? = null): File {
        // createTempFile reserves a unique name; deleting that file and making a directory with
        // the same name gives a fresh empty folder. The server keeps its store there, and the
        // caller reads it to check what the server saved.
        val store = File.createTempFile("backend", "").apply { delete(); mkdirs() }
        val args = mutableListOf("--store", store.path)
        if (config != null) {
            // The config text is written to its own temporary .json file and passed by path. With
            // no config given, no --config flag is passed at all.
            args += listOf("--config", File.createTempFile("config", ".json").apply { writeText(config) }.path)
        }
        AppConfig.port = start("stubs/backend/backend.py", args)
        return store
    }

    /** Starts stubs/holiday/holiday.py and points the holiday address at it. */
    fun startHolidayService() {
        AppConfig.holidayUrl = "http://127.0.0.1:${start("stubs/holiday/holiday.py", emptyList())}/api/holiday/year"
    }

    /**
     * Launches python3 with --port 0 so the OS picks a free port, then blocks on the first line of
     * the merged stdout and stderr, which must read "listening <port>". For example, "listening
     * 53117" gives 53117. A null line means the output closed before anything was printed, and the
     * test fails naming the script; any other first line makes toInt throw.
     */
    private fun start(script: String, args: List<String>): Int {
        val process = ProcessBuilder(listOf("python3", script, "--port", "0") + args)
            .redirectErrorStream(true).start()
        // The process is added before its port is read, so stopAll still destroys it if readLine
        // or toInt throws.
        servers += process
        val line = process.inputStream.bufferedReader().readLine() ?: error("$script did not start")
        return line.removePrefix("listening ").trim().toInt()
    }

    /**
     * Kills every server and waits up to five seconds for each one, so later requests from the app
     * fail to connect. The processes stay in the list.
     */
    fun stopServers() {
        servers.forEach { it.destroy(); it.waitFor(5, TimeUnit.SECONDS) }
    }

    /** A backend config with the given ad switches on (all others off), as config.json holds it. */
    fun config(vararg on: String, extra: String = "", appStatus: String = "ONLINE", numValue: Int = 30): String {
        // Builds one app entry whose adOpList holds all six known operations. onlineStatus is 1
        // only for the names passed in on, auditStatus and memberStatus are always 0, and every
        // operation gets the same numValue. For example, config("upload_log") sets upload_log to 1
        // and the other five to 0. extra is pasted raw into adExtraVos, so it must be zero or more
        // JSON objects separated by commas. The config also lists user 1001 with token-1001, whom
        // BackendTest saves.
        val ops = listOf("splash_ad", "bg_splash_ad", "show_interstitial_info", "show_reward_info", "show_bottom_banner", "upload_log")
            .joinToString(",") { op ->
                """{"operation": "$op", "auditStatus": "0", "memberStatus": "0", "onlineStatus": "${if (op in on) 1 else 0}", "numValue": $numValue}"""
            }
        // BackendTest replaces the packetSha text with another value to get the backend's unknown
        // app error.
        return """{"apps": [{"packetSha": "YOUR_APP_KEY", "channel": "*", "appStatus": "$appStatus", "adOpList": [$ops],
            "adExtraVos": [$extra]}], "users": [{"id": 1001, "token": "token-1001", "mStatus": false}]}"""
    }

    /** Consent given and the ad options fetched from the stand-in backend, as after the splash. */
    fun agreeAndLoadConfig(vararg on: String, extra: String = "", numValue: Int = 30): File {
        // The backend starts first, so AppConfig already points at it when the app fetches its
        // options.
        val store = startBackend(config(*on, extra = extra, numValue = numValue))
        val app = RuntimeEnvironment.getApplication() as App
        // Consent is stored before afterAgreePolicy runs. The callback sets loaded, and idleUntil
        // pumps the looper until it has, failing after ten seconds.
        UserSession.setAgreed(app)
        var loaded = false
        app.afterAgreePolicy { loaded = true }
        idleUntil { loaded }
        return store
    }

    /** The main screen with its tabs, after consent. */
    fun openTabs(): HomeTabActivity {
        // Agreement is recorded before the activity is built, so it opens as it would after
        // consent.
        UserSession.setAgreed(RuntimeEnvironment.getApplication())
        return Robolectric.buildActivity(HomeTabActivity::class.java).setup().get().also { stillSpinners(it) }
    }

    /** The screen that the activity started last, through ActivityStarter's fragment host. */
    fun next(from: Activity): FragmentContainActivity {
        // Takes, and so consumes, the next intent that the shadow recorded, and builds a fragment
        // host from it. The test fails if the activity started nothing.
        val intent = shadowOf(from).nextStartedActivity ?: error("nothing was started")
        return Robolectric.buildActivity(FragmentContainActivity::class.java, intent).setup().get().also { stillSpinners(it) }
    }

    /**
     * Robolectric runs a view animation until it ends, so the loading dialog's spinner, which
     * turns for ever, would keep the looper busy: it is stopped as soon as the dialog starts.
     */
    private fun stillSpinners(activity: FragmentActivity) {
        // Registered recursively (the true argument), so loading dialogs shown from child fragment
        // managers are caught as well.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                if (f is LoadingDialogFragment) f.spinner.clearAnimation()
            }
        }, true)
    }

    /** The fragment that a fragment host holds. */
    inline fun <reified F : Fragment> FragmentContainActivity.page(): F =
        supportFragmentManager.findFragmentById(com.welsalia.base.R.id.fragment_container) as F

    /** The fragment of a main-screen tab. */
    inline fun <reified F : Fragment> HomeTabActivity.tab(index: Int): F {
        // Switching the tab and idling lets the tab's fragment attach. The first fragment of type
        // F in the activity's manager is returned.
        binding.tabhost.currentTab = index
        shadowOf(Looper.getMainLooper()).idle()
        return supportFragmentManager.fragments.first { it is F } as F
    }

    /** Taps the view that shows the text, or the nearest clickable view around it. */
    fun View.tap(text: String) {
        var view: View = findText(this, text) ?: error("no view shows \"$text\"")
        // Climbs up through the parents to the first clickable view, so tapping a label inside a
        // clickable row clicks the row. If nothing up the chain is clickable, the topmost view
        // reached gets the click. Idling afterwards runs whatever the click posted.
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Depth-first search in child order. Any TextView, including a Button or EditText, matches
     * only if its whole text is equal, so a longer text that contains the one sought does not
     * match.
     */
    fun findText(root: View, text: String): TextView? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { findText(root.getChildAt(it), text) }
        else -> null
    }

    /** Runs the main looper (and lets background work finish) until the condition holds. */
    fun idleUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            // Each pass advances the paused main looper by 100 ms of clock time, checks the
            // condition, then sleeps 20 ms of real time so background threads and server processes
            // can progress. The timeout is wall-clock from the start, and the condition is always
            // checked at least once before the timeout can fail the test.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMillis ms" }
            Thread.sleep(20)
        }
    }
}
