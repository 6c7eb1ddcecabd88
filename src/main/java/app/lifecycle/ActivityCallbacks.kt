/*
 * Implements the seven required Application.ActivityLifecycleCallbacks methods with empty bodies.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

// No-op callbacks, so subclasses only override what they need.
open class ActivityCallbacks : Application.ActivityLifecycleCallbacks {

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    /**
     * ForegroundTracker calls super here, so this body must stay free of side effects.
     */
    override fun onActivityResumed(activity: Activity) {
    }

}
