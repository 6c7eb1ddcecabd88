/*
 * Room row marking one year/month/day as a holiday or not; also Parcelable.
 */
package com.mellavel.acremote.db.entity

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * A null id lets Room generate the key when the row is inserted.
 */
@Parcelize
@Entity(tableName = "tb_lv_holiday_data")
data class HolidayDataEntity(
    @PrimaryKey(autoGenerate = true) var id: Long? = null,//id
    var isHoliday: Boolean? = null,//是否休息日,true为周末,false为工作日
    var year: Int? = null,//年
    var month: Int? = null,//月
    var day: Int? = null,//日
) : Parcelable {

    /**
     * Returns 0, meaning the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

}
