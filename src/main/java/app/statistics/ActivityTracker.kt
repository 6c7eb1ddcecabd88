/*
 * Keeps live activities in a shared set via lifecycle callbacks so all can be finished at once;
 * activities created before register runs are never tracked.
 */
package app.statistics

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Activity操作
 */
object ActivityTracker {

    /**
     * Entries are strong references held until destroyed.
     */
    private val activities = mutableSetOf<Activity>()

    fun register(context: Application) {
        context.registerActivityLifecycleCallbacks(LifecycleCallbacks())
    }

    /**
     * 结束所有activity
     */
    fun finishAll() {
        // finish only requests closing; onActivityDestroyed removes each entry later, so iteration
        // does not modify the set.
        activities.forEach {
            it.finish()
        }
    }

    class LifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            activities.add(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            activities.remove(activity)
        }

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityResumed(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {}

    }
}
