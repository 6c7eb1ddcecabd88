/*
 * Buffers ad and session events in memory and hands them to AhzyLib as statistics rows when flush
 * is called. record and flush share the pending list under its own lock, so events may come from
 * any thread.
 */
package app.sdk

import ahzy.common.AhzyLib
import org.json.JSONObject

/**
 * The app's ad statistics: each ad event AhzyLib reports waits here until flush, which keeps it
 * as a statistics row ("ad"), to be uploaded with the others.
 */
class StatisticsAdTracker : AdTracker {
    private val pending = mutableListOf<Pair<String, JSONObject?>>()

    override fun onActivate() = record("activate", null)

    override fun onLogout() = record("logout", null)

    override fun onLogin() = record("login", null)

    /**
     * org.json's put drops the key for a null value, so a null ecpm, duration or isPlayOver leaves
     * no entry.
     */
    override fun reportAdEvent(
        adUnionType: String,
        adPlacementId: String,
        adSourceId: String,
        adnType: AdTracker.AdNetwork,
        adType: AdTracker.AdType,
        adEvent: AdTracker.AdEvent,
        ecpm: Float?,
        duration: Int?,
        isPlayOver: Boolean?,
    ) = record(
        adEvent.name, JSONObject()
            .put("adUnionType", adUnionType)
            .put("adPlacementId", adPlacementId)
            .put("adSourceId", adSourceId)
            .put("adnType", adnType.name)
            .put("adType", adType.name)
            .put("ecpm", ecpm)
            .put("duration", duration)
            .put("isPlayOver", isPlayOver)
    )

    override fun flush() {
        // Copies and clears under the lock, so events recorded while rows are being added wait for
        // the next flush.
        val events = synchronized(pending) { pending.toList().also { pending.clear() } }
        // For ad events the tag is the adType name stored in the extra; session events have no
        // extra and get a null tag.
        events.forEach { (action, extra) -> AhzyLib.addStatistics("ad", action, extra?.optString("adType"), extra) }
    }

    private fun record(action: String, extra: JSONObject?) {
        synchronized(pending) { pending += action to extra }
    }
}
