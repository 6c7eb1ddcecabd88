package app.statistics

import app.entity.StatisticsEntity

interface StatisticsHelper {

    val versionCode: Int

    val channel: String

    /**
     * The Boolean result reports the outcome for the whole batch.
     */
    suspend fun uploadStatistics(statisticsEntityList: List<StatisticsEntity>): Boolean
}
