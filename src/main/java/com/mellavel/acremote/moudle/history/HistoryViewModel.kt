/*
 * Loads history entities from the database one page at a time for the list fragment. After the
 * base class handles an initial fetch or a refresh, it notifies the single registered
 * ViewModelAction when the result is empty.
 */
package com.mellavel.acremote.moudle.history

import android.app.Application
import com.mellavel.acremote.db.HistoryDataBase
import com.mellavel.acremote.db.entity.HistoryEntity
import com.mellavel.acremote.moudle.base.MYBaseListViewModel

class HistoryViewModel(val app: Application) : MYBaseListViewModel<HistoryEntity>(app) {

    /**
     * Holds only one listener; each call to setViewModelAction replaces the previous one.
     */
    private var mViewModelAction: ViewModelAction? = null

    override suspend fun loadList(): MutableList<HistoryEntity> {
        // Uses the base class's pageIndex to pick which page of rows the DAO returns.
        return HistoryDataBase.getDataBase().historyDao.getHistoryList(pageIndex)
    }

    override fun handleLoadTypeFetch(items: MutableList<HistoryEntity>, emptyList: Boolean) {
        super.handleLoadTypeFetch(items, emptyList)
        // Notifies only on an empty result; if no action has been registered yet, nothing happens.
        if (emptyList) {
            mViewModelAction?.loadDataEmpty()
        }
    }

    override fun handleLoadTypeRefresh(items: MutableList<HistoryEntity>, emptyList: Boolean) {
        super.handleLoadTypeRefresh(items, emptyList)
        if (emptyList) {
            mViewModelAction?.loadDataEmpty()
        }
    }

    fun setViewModelAction(viewModelAction: ViewModelAction) {
        mViewModelAction = viewModelAction
    }

    interface ViewModelAction {
        fun loadDataEmpty()
    }

}
