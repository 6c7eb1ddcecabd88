/*
 * Room DAO for the history table: insert, update, delete, and paged reads.
 */
package com.mellavel.acremote.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.mellavel.acremote.db.entity.HistoryEntity

@Dao
interface HistoryDao {

    @Insert
    suspend fun insert(historyEntity: HistoryEntity): Long

    @Update
    suspend fun update(historyEntity: HistoryEntity)

    @Delete
    suspend fun delete(historyEntity: HistoryEntity)

    /**
     * Returns pages of ten rows, newest id first. For example, pageIndex 0 gives the ten newest
     * rows, and pageIndex 2 skips twenty. A page past the end comes back as an empty list.
     */
    @Query("select * from tab_lv_cremote_history order by id desc limit 10 offset :pageIndex*10")
    suspend fun getHistoryList(pageIndex: Int): List<HistoryEntity>

    /**
     * Same paging, limited to one channelNum. Rows whose channelNum is null never match.
     */
    @Query("select * from tab_lv_cremote_history where channelNum =:channelNum order by id desc limit 10 offset :pageIndex*10")
    suspend fun getHistoryList(channelNum:Int, pageIndex: Int): List<HistoryEntity>

}
