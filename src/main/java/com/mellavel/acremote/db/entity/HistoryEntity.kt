/*
 * Room row for a history item, also Parcelable so it can be passed between Android components.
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
@Entity(tableName = "tab_lv_cremote_history")
data class HistoryEntity(
    @PrimaryKey(autoGenerate = true) var id: Long? = null,//id
    var machineIcon: Int? = null,//图标
    var machineName: String? = null,//名称
    var channelNum: Int? = null,//通道数量
    var isShow: Boolean? = false,//判断column是否展示
) : Parcelable {

    /**
     * Returns 0, meaning no file descriptors are packed in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

}
