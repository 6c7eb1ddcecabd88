package app.statistics

import androidx.annotation.IntRange

/**
 * 配置
 *
 * 自动收集上行间隔时间，单位 ms，数量
 *
 */
data class StatisticsConfig(
        /** 间隔时间   ，单位 ms*/
        @IntRange(from = 1)
        val gapMillSeconds: Long = 60_000,

        /**
         * 最多的上报数量
         */
        @IntRange(from = 1, to = 200)
        val maxCountOfUpload: Int = 100,
        /**
         * 本地最多缓存的数量
         */
        @IntRange(from = 1)
        val maxCountOfLive: Int = 1000,

        /** 当 app crash 时是否需要结束 app 所有 activity，默认true */
        val isNeedCloseActivityWhenCrash: Boolean = true,
        /** 是否获取设备信息 */
        val isNeedDeviceInfo: Boolean = false,
        val statisticsHelper: StatisticsHelper,
)
