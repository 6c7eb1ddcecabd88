/*
 * Records statistics events in a local database and ships them in batches through the configured
 * statisticsHelper. init must run first, because it sets mContext and mStatisticsConfig, which
 * every other method reads. It also registers a crash hook that stores the exception as a row and
 * can then finish the tracked activities. addStatistics inserts one row, uploading a stored batch
 * first when the row count reaches maxCountOfUpload. startGapUpload, uploadAll and
 * uploadAllException add timed, drain-everything and exception-only uploads. Uploaded rows are
 * deleted by id.
 */
package app.statistics

import android.app.Application
import android.os.Build
import android.util.Log
import com.welsalia.statistics.db.StatisticsDatabase
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.statistics.entity.StatisticsEntity
import crash.ExceptionCatcher
import org.json.JSONObject
import java.util.Calendar
import java.util.Locale

object StatisticsLib {
    lateinit var mStatisticsConfig : StatisticsConfig
    lateinit var mContext: Application

    fun init(context: Application, statisticsConfig: StatisticsConfig) {
        mContext = context
        mStatisticsConfig = statisticsConfig
        if(mStatisticsConfig.isNeedCloseActivityWhenCrash){
            ActivityTracker.register(context)
        }
        ExceptionCatcher().register {
            Log.e("StatisticsLib", "add exception")
            // runBlocking lets the non-suspending crash callback wait until the exception row is
            // inserted, before finishAll runs and before the handler returns.
            runBlocking {
                val entity = StatisticsEntity()
                entity.type = "exception"
                entity.extra = JSONObject().put("stackTrace", it.stackTraceToString()).toString()
                addStatistics(entity)
            }
            Log.e("StatisticsLib", "add exception success")
            if(statisticsConfig.isNeedCloseActivityWhenCrash){
                ActivityTracker.finishAll()
            }
        }
    }

    suspend fun addStatistics(statisticsEntity: StatisticsEntity, ignoreCount: Boolean = false) {
        try {
            val statisticsDB = StatisticsDatabase.getDatabase(mContext)
            val count = statisticsDB.count()
            if(!ignoreCount){
                // For example, with maxCountOfUpload at 50 and 50 stored rows, a batch is uploaded
                // before the new row goes in. A failed upload leaves those rows in place, so the
                // next add tries again.
                if (count >= mStatisticsConfig.maxCountOfUpload) {
                    upload()
                }
            }else{
                // 不让数据库太多
                if (count >= mStatisticsConfig.maxCountOfLive) {
                    statisticsDB.deleteOldest()
                }
            }
            // Channel, timestamp and version code are stamped just before the insert, so every
            // stored row carries them.
            statisticsEntity.addTimeAndVersion()
            statisticsDB.insert(statisticsEntity)
        } catch (e: Exception) {
            Log.e("StatisticsLib", "addStatistics fail: ${e.message}")
            val entity = StatisticsEntity()
            entity.type = "exception"
            entity.extra = JSONObject().put("stackTrace", e.stackTraceToString()).toString()
            // Passing true makes this retry prune the oldest row at maxCountOfLive instead of
            // uploading, so a failing upload is not re-entered from its own error path. A retry
            // that fails as well is not retried again.
            if (!ignoreCount) {
                addStatistics(entity, true)
            }
        }
    }

    suspend fun upload(statisticsEntityList: List<StatisticsEntity>? = null, ignoreFailure: Boolean = false) {
        val statisticsDB = StatisticsDatabase.getDatabase(mContext)
        // A caller-supplied list is uploaded as given. A null list reads up to maxCountOfUpload
        // rows from the database.
        val list = statisticsEntityList ?: statisticsDB.getList(mStatisticsConfig.maxCountOfUpload)

        if (list.isEmpty()) {
            return
        }
        val statisticsHelper = mStatisticsConfig.statisticsHelper
        if(mStatisticsConfig.isNeedDeviceInfo){
            list.addDeviceInfoToAll()
        }
        val uploadResult = statisticsHelper.uploadStatistics(list)
        // With ignoreFailure true, the batch is deleted even when uploadStatistics returns false.
        // This lets uploadAll shrink the table instead of resending the same rows forever.
        if (!ignoreFailure && !uploadResult) {
            return
        }
        for (data in list) {
            // The id must be set, which holds for rows read from the database. A caller-supplied
            // list must carry ids as well.
            statisticsDB.delete(data.id!!)
        }
    }

    fun startGapUpload(){
        // 间隔upload
        GlobalScope.launch {
            val statisticsDB = StatisticsDatabase.getDatabase(mContext)
            // This loop has no exit condition, and the launched job is not returned, so each call
            // starts another independent loop.
            while (true) {
                delay(mStatisticsConfig.gapMillSeconds)

                try {
                    val list = statisticsDB.getList(mStatisticsConfig.maxCountOfUpload)
                    if (list.isEmpty()) {
                        continue
                    }
                    val statisticsHelper = mStatisticsConfig.statisticsHelper
                    if(mStatisticsConfig.isNeedDeviceInfo){
                        list.addDeviceInfoToAll()
                    }
                    val uploadResult = statisticsHelper.uploadStatistics(list)
                    // Unlike upload, rows are kept when the upload fails, and they are retried
                    // after the next delay.
                    if (uploadResult) {
                        for (data in list) {
                            statisticsDB.delete(data.id!!)
                        }
                    }
                }catch (e: Exception) {
                    // 忽略本次失败，等待下次间隔
                }

            }
        }
    }

    suspend fun uploadAll(){
        val statisticsDB = StatisticsDatabase.getDatabase(mContext)
        try {
            // The count is checked again on each pass. Draining stops when no rows remain or when
            // an upload throws.
            while (statisticsDB.count() > 0){
                upload(null, true)
            }
        }catch (e: java.lang.Exception){
            Log.d("StatisticsLib", "uploadAll error: ${e.stackTraceToString()}")
        }
    }

    suspend fun uploadAllException(){
        val statisticsDB = StatisticsDatabase.getDatabase(mContext)
        try {
            val list = statisticsDB.getListByType("exception")
            if(list.isNotEmpty()){
                // ignoreFailure stays false here, so exception rows that fail to upload remain
                // stored.
                upload(list)
            }

        }catch (e: java.lang.Exception){
            Log.d("StatisticsLib", "uploadAllException error: ${e.stackTraceToString()}")
        }
    }

    fun List<StatisticsEntity>.addDeviceInfoToAll() {
        // Each entity is changed in place. The list that map produces is not kept.
        map { statisticsEntity ->
            statisticsEntity.addDeviceInfo()
        }
    }

    fun StatisticsEntity.addTimeAndVersion() {
        // 本地渠道
        channel = mStatisticsConfig.statisticsHelper.getChannel()
        // 设备时间戳
        val calendar = Calendar.getInstance(Locale.CHINA)
        // timeInMillis is epoch milliseconds, so the locale passed above does not change the
        // stored value.
        time = calendar.timeInMillis
        // 版本号
        versionCode = mStatisticsConfig.statisticsHelper.getVersionCode()
    }

    fun StatisticsEntity.addDeviceInfo() {
        // Device fields are merged into the existing extra JSON, for example the stackTrace of an
        // exception row. A null extra starts from an empty object.
        val jsonObject = extra?.let { JSONObject(it) }?: JSONObject()
        // 设备型号
        jsonObject.put("model", Build.MODEL)
        // 主板型号
        jsonObject.put("board", Build.BOARD)
        // 设备品牌
        jsonObject.put("brand", Build.BRAND)
        // 设备系统版本
        jsonObject.put("systemVersion", Build.VERSION.RELEASE)
        // Android sdk版本
        jsonObject.put("androidVersion", Build.VERSION.SDK_INT)
        extra = jsonObject.toString()
    }
}
