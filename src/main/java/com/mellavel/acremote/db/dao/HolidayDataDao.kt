/*
 * Room DAO for holiday dates: insert, update, delete, and a full list read.
 */
package com.mellavel.acremote.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.mellavel.acremote.db.entity.HolidayDataEntity

@Dao
interface HolidayDataDao {

    @Insert
    suspend fun insert(holidayDataEntity: HolidayDataEntity): Long

    @Update
    suspend fun update(holidayDataEntity: HolidayDataEntity)

    @Delete
    suspend fun delete(holidayDataEntity: HolidayDataEntity)

    /**
     * Returns every row, newest id first, with no paging.
     */
    @Query("select * from tb_lv_holiday_data order by id desc")
    suspend fun getHolidayList(): List<HolidayDataEntity>

}
