/*
 * Room database holding one statistics table, used as a queue: rows are inserted at the end and
 * read or trimmed from the smallest id. The instance methods only forward to the DAO, and
 * getDatabase keeps one shared instance built from the application context.
 */
package com.welsalia.statistics.db

import android.content.Context
import androidx.room.Dao
import androidx.room.Database
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Room
import androidx.room.RoomDatabase
import app.statistics.entity.StatisticsEntity

/**
 * The statistics rows waiting for upload, oldest first.
 */
@Database(entities = [StatisticsEntity::class], version = 1)
abstract class StatisticsDatabase : RoomDatabase() {

    abstract fun statisticsDao(): StatisticsDao

    suspend fun count() = statisticsDao().count()

    suspend fun deleteOldest() = statisticsDao().deleteOldest()

    suspend fun insert(entity: StatisticsEntity) = statisticsDao().insert(entity)

    suspend fun getList(limit: Int) = statisticsDao().getList(limit)

    suspend fun delete(id: Long) = statisticsDao().delete(id)

    suspend fun getListByType(type: String) = statisticsDao().getListByType(type)

    @Dao
    interface StatisticsDao {
        @Query("select count(*) from statistics")
        suspend fun count(): Int

        // Oldest means smallest id. On an empty table min(id) is null, the where clause matches
        // nothing and no row is removed.
        @Query("delete from statistics where id = (select min(id) from statistics)")
        suspend fun deleteOldest()

        @Insert
        suspend fun insert(entity: StatisticsEntity): Long

        // Returns at most limit rows, oldest first; a limit of 0 yields an empty list.
        @Query("select * from statistics order by id limit :limit")
        suspend fun getList(limit: Int): List<StatisticsEntity>

        @Query("delete from statistics where id = :id")
        suspend fun delete(id: Long)

        @Query("select * from statistics where type = :type order by id")
        suspend fun getListByType(type: String): List<StatisticsEntity>
    }

    companion object {
        @Volatile
        private var instance: StatisticsDatabase? = null

        /**
         * Double-checked: the volatile read skips the lock once the database is built, and the
         * second check inside synchronized keeps two threads from building two databases.
         */
        fun getDatabase(context: Context): StatisticsDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext, StatisticsDatabase::class.java, "statistics_database"
                ).build().also { instance = it }
            }
    }
}
