package app.history

import android.app.Application
import android.os.Bundle
import app.base.BaseViewModel
import com.mellavel.acremote.db.HistoryDataBase
import com.mellavel.acremote.db.entity.HistoryEntity

class HistoryViewModel(private val app: Application, bundle: Bundle) : BaseViewModel<HistoryEntity>(app) {

    /**
     * 用于监听页面数据的改变
     */
    private var dataListener: HistoryDataListener? = null

    /**
     * 定义历史记录的频道号
     */
    var channelNum: Int = bundle.getInt("intent_channel_num")
        private set

    /**
     * 将数据发生改变的消息回调出去
     *
     * @param items  表示获取到的历史记录集合
     */
    override fun onFetchResult(items: List<HistoryEntity>, isEmpty: Boolean) {
        super.onFetchResult(items, isEmpty)
        // Only an empty result notifies the listener.
        if (isEmpty) {
            dataListener?.onDataChanged()
        }
    }

    /**
     * 将数据发生改变的消息回调出去
     *
     * @param items  表示获取到的历史记录集合
     */
    override fun onRefreshResult(items: List<HistoryEntity>, isEmpty: Boolean) {
        super.onRefreshResult(items, isEmpty)
        // The listener is told only when the refresh comes back empty.
        if (isEmpty) {
            dataListener?.onDataChanged()
        }
    }

    /**
     * 加载数据
     */
    override suspend fun load(): List<HistoryEntity> {
        // The DAO receives this list's channel and the current pageIndex, so each call loads the
        // page the base class has reached.
        return HistoryDataBase.getDataBase().historyDao.getHistoryList(channelNum, pageIndex)
    }

    /**
     * 设置历史记录数据监听
     *
     * @param action
     */
    fun setDataListener(action: HistoryDataListener) {
        this.dataListener = action
    }

    /**
     * 用于接收数据变化的回调
     */
    interface HistoryDataListener {
        /**
         * 数据发生改变
         */
        fun onDataChanged()
    }
}
