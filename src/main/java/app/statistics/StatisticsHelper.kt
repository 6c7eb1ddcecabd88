/*
 * Supplies version code, channel, and a suspending batch upload that returns success.
 */
package app.statistics

import app.statistics.entity.StatisticsEntity

interface StatisticsHelper {

    fun getVersionCode(): Int

    fun getChannel(): String

    suspend fun uploadStatistics(statisticsEntityList: List<StatisticsEntity>): Boolean
}
