/*
 * Builds WelcomeActivity from the launcher and then HomeTabActivity from the intent the splash
 * started, as the platform would. NATIVE graphics mode makes root.draw() render real pixels. The
 * qualifiers fix the screen at 360 by 640 dp at xhdpi, which is 720 by 1280 pixels and sets the
 * bitmap's size.
 */
package app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.privacy.PrivacyDialog
import com.mellavel.acremote.R
import com.mellavel.acremote.moudle.main.HomeTabActivity
import com.mellavel.acremote.moudle.welcome.WelcomeActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The README's start command (not part of the test run): starts the app in Robolectric from its
 * launcher as a first start would, with the stand-in servers of stubs/ on this machine, agrees to
 * the privacy dialog, waits out the splash, then prints the texts that the main screen shows and
 * writes a screenshot of it to target/main-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp : AppTest() {

    @Test
    fun start() {
        startBackend()
        startHolidayService()
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        (ShadowDialog.getLatestDialog() as PrivacyDialog).findViewById<View>(R.id.btn_agree).performClick()
        idleUntil(30_000) { welcome.isFinishing }
        val home = Robolectric.buildActivity(HomeTabActivity::class.java, shadowOf(welcome).nextStartedActivity).setup().get()
        // Moves the paused main looper one second ahead, so work posted with short delays has run
        // before the screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val root = home.window.decorView
        println("Main screen texts: " + visibleTexts(root).joinToString(" | "))
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/main-screen.png")
        // PNG is lossless, so the quality of 100 is ignored.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.path}")
    }

    /**
     * Walks the tree depth first and drops whole hidden subtrees. Buttons and edit fields count as
     * TextViews.
     */
    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
