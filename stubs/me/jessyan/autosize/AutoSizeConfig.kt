/*
 * Stand-in for AndroidAutoSize (me.jessyan:autosize), which no registry serves. The app only
 * lists the activities that screen adaptation leaves alone; this keeps that list.
 */
package me.jessyan.autosize

class AutoSizeConfig private constructor() {
    val externalAdaptManager = ExternalAdaptManager()

    class ExternalAdaptManager {
        // Nothing reads this set, so unlike AndroidAutoSize, listing an activity changes nothing.
        private val cancelled = mutableSetOf<Class<*>>()

        fun addCancelAdaptOfActivity(activityClass: Class<*>): ExternalAdaptManager {
            cancelled.add(activityClass)
            return this
        }
    }

    companion object {
        private val instance = AutoSizeConfig()

        @JvmStatic
        fun getInstance() = instance
    }
}
