/*
 * Loads the history records for one channel from the history database and tells a registered
 * listener whenever a first or follow-up load returns empty. The channel number is read from the
 * bundle key that LvHistoryListFragment.start fills. If that key is missing, getInt yields 0.
 */
package com.mellavel.acremote.moudle.history

import android.app.Application
import android.os.Bundle
import com.mellavel.acremote.db.HistoryDataBase
import com.mellavel.acremote.db.entity.HistoryEntity
import com.mellavel.acremote.moudle.base.MYBaseListViewModel

class LvHistoryListViewModel(val app: Application, bundle: Bundle) :
    MYBaseListViewModel<HistoryEntity>(app) {
    private var channelNum: Int = bundle.getInt("intent_channel_num")


    override suspend fun queryItems(): List<HistoryEntity> {
        val historyDao = HistoryDataBase.getDataBase().historyDao
        // The query is filtered by channel number and by the base class's current page index.
        return historyDao.getHistoryList(channelNum, getPageIndex())
    }

    override fun onItemsLoaded(
        items: MutableList<HistoryEntity>,
        emptyList: Boolean
    ) {
        super.onItemsLoaded(items, emptyList)
        // The listener call is safe to skip: when no listener is set, the empty result is simply
        // not reported.
        if (emptyList) {
            listener?.onListEmpty()
        }
    }

    override fun onMoreItemsLoaded(
        items: MutableList<HistoryEntity>,
        emptyList: Boolean
    ) {
        super.onMoreItemsLoaded(items, emptyList)
        if (emptyList) {
            listener?.onListEmpty()
        }
    }

    interface Listener {
        fun onListEmpty()
    }

    private var listener: Listener? = null


    fun geturtlChannelNum(): Int {
        return channelNum
    }

    fun setListener(action: Listener) {
        listener = action
    }


}
