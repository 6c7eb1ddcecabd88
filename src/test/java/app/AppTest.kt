package app

import android.os.Looper
import app.common.AdConfig
import app.network.AppConfig
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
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
    private val servers = mutableListOf<Process>()

    @Before
    fun pointAtNothing() {
        // Until a test starts a stand-in, the backend is a closed port on this machine.
        AppConfig.scheme = "http"
        AppConfig.host = "127.0.0.1"
        AppConfig.port = 9
        AppConfig.holidayUrl = "http://127.0.0.1:9/api/holiday/year"
        AdConfig.adOptionInfo = null
    }

    @After
    fun stopAll() {
        stopKoin()
        servers.forEach { it.destroy() }
    }

    /** Starts stubs/backend/backend.py and points AppConfig at it; returns its store folder. */
    fun startBackend(config: String? = null): File {
        val store = File.createTempFile("backend", "").apply { delete(); mkdirs() }
        val args = mutableListOf("--store", store.path)
        if (config != null) {
            args += listOf("--config", File.createTempFile("config", ".json").apply { writeText(config) }.path)
        }
        AppConfig.port = start("stubs/backend/backend.py", args)
        return store
    }

    /** Starts stubs/holiday/holiday.py and points the holiday address at it. */
    fun startHolidayService() {
        AppConfig.holidayUrl = "http://127.0.0.1:${start("stubs/holiday/holiday.py", emptyList())}/api/holiday/year"
    }

    private fun start(script: String, args: List<String>): Int {
        val process = ProcessBuilder(listOf("python3", script, "--port", "0") + args)
            .redirectErrorStream(true).start()
        servers += process
        val line = process.inputStream.bufferedReader().readLine() ?: error("$script did not start")
        return line.removePrefix("listening ").trim().toInt()
    }

    fun stopServers() {
        servers.forEach { it.destroy(); it.waitFor(5, TimeUnit.SECONDS) }
    }

    /** Runs the main looper (and lets background work finish) until the condition holds. */
    fun idleUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMillis ms" }
            Thread.sleep(20)
        }
    }
}
