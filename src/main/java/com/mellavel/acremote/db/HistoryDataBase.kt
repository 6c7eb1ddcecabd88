/*
 * Builds and keeps one Room database holding HistoryEntity rows, and exposes its historyDao for
 * queries. The Context comes from Koin, looked up by the Application type, so Koin must be started
 * before the first call to getDataBase. allowMainThreadQueries lets Room run queries on the main
 * thread without throwing.
 */
package com.mellavel.acremote.db

import android.app.Application
import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.mellavel.acremote.db.dao.HistoryDao
import com.mellavel.acremote.db.entity.HistoryEntity
import org.koin.java.KoinJavaComponent

@Database(
    entities = [HistoryEntity::class],
    version = 1
)
abstract class HistoryDataBase : RoomDatabase() {

    abstract val historyDao: HistoryDao

    companion object {
        private var INSTANCE: HistoryDataBase? = null
        fun getDataBase(): HistoryDataBase {
            if (INSTANCE == null) {
                // The second null check inside the lock stops two threads that both saw null from
                // each building a database.
                synchronized(HistoryDataBase::class.java) {
                    if (INSTANCE == null) {
                        INSTANCE = Room.databaseBuilder(
                            KoinJavaComponent.inject<Context>(Application::class.java).value,
                            HistoryDataBase::class.java,
                            "lv_database_machine_history"
                        ).allowMainThreadQueries()
                            .build()
                    }
                }
            }
            // INSTANCE is set by this point on every path, because the block above assigns it
            // whenever it is null.
            return INSTANCE!!
        }
    }

}
