/*
 * Builds and keeps one Room database holding HolidayDataEntity rows, stored in its own file apart
 * from the history database. It uses the same double-checked lazy setup, so the Koin Application
 * context must be available before the first call. Main-thread queries are allowed, although the
 * DAO methods are suspend functions.
 */
package com.mellavel.acremote.db

import android.app.Application
import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.mellavel.acremote.db.dao.HolidayDataDao
import com.mellavel.acremote.db.entity.HolidayDataEntity
import org.koin.java.KoinJavaComponent

@Database(
    entities = [HolidayDataEntity::class],
    version = 1
)
abstract class HolidayDataBase : RoomDatabase() {

    abstract val holidayDao: HolidayDataDao

    companion object {
        private var INSTANCE: HolidayDataBase? = null
        fun getDataBase(): HolidayDataBase {
            if (INSTANCE == null) {
                // Rechecking INSTANCE inside the lock means only the first thread to enter it
                // builds the database.
                synchronized(HolidayDataBase::class.java) {
                    if (INSTANCE == null) {
                        INSTANCE = Room.databaseBuilder(
                            KoinJavaComponent.inject<Context>(Application::class.java).value,
                            HolidayDataBase::class.java,
                            "lv_database_holiday"
                        ).allowMainThreadQueries()
                            .build()
                    }
                }
            }
            return INSTANCE!!
        }
    }

}
