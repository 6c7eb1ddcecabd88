/*
 * Reports app foreground and background changes from activity lifecycle callbacks. Each pause
 * replaces any pending check with a new one delayed by delayMillis, and each resume removes it.
 * Example: a pause at 0 ms followed by a resume at 200 ms cancels the check, so nothing is
 * reported; with no resume by 500 ms, onEnterBackground fires.
 */
package app.base2

import android.app.Activity
import android.os.Handler
import app.lifecycle.ActivityCallbacks

// Reports foreground/background switches; a pause is only acted on after delayMillis without a resume.
abstract class ForegroundTracker : ActivityCallbacks() {
    private val label = "Foreground"
    private var pendingCheck: Runnable? = null
    private var wasResumed = false
    private var isPaused = true
    private val delayMillis = 500L
    /**
     * Uses the creating thread's Looper, so the tracker must be created on a looper thread.
     */
    private val handler = Handler()
    var currentActivity: Activity? = null
        private set

    override fun onActivityPaused(activity: Activity) {
        isPaused = true
        pendingCheck?.apply { handler.removeCallbacks(this) }
        pendingCheck = Runnable { dispatchDelayedCheck(activity) }
        handler.postDelayed(pendingCheck!!, delayMillis)
    }

    private fun dispatchDelayedCheck(activity: Activity) {
        if (wasResumed && isPaused) {
            wasResumed = false
            onEnterBackground(activity)
        } else {
            // Reached when no resume came since the last background report.
            onEnterForeground(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        currentActivity = activity
        // Only the first resume after start or after a background report counts as entering the
        // foreground.
        if (!wasResumed) onEnterForeground(activity)
        isPaused = false
        wasResumed = true
        pendingCheck?.apply { handler.removeCallbacks(this) }
    }

    abstract fun onEnterForeground(activity: Activity)
    abstract fun onEnterBackground(activity: Activity)

}
