/*
 * A paging list view model in which load(loadType) runs the subclass's suspend load() through
 * execute and hands the result to one handler per load type. That handler clears, appends or
 * prepends into items, updates pageNumber and posts a PageState. Callers start loads with
 * fetchFirstPage, refresh, loadMore or loadPrevious, each of which sets pageIndex and startIndex
 * first so that load() can read them. itemsLiveData publishes the items list after each change,
 * and canLoad checks the loading and loadInProgress flags under the instance lock.
 */
package app.paging

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base2.BaseViewModel
import app.base2.LoadType
import app.base2.PageState
import app.base2.PageStatus
import app.logging.Timber

abstract class BaseListViewModel<T>(application: Application) : BaseViewModel(application), SuspendLoader<T> {

    val itemsLiveData = MutableLiveData<List<T>>()

    val loadingLiveData = MutableLiveData(false)

    /**
     * Set true when a FETCH, MORE or PRE result is empty, which makes canLoad false. It is cleared
     * by any non-empty result and by either REFRESH branch.
     */
    var loading = false

    open var loadInProgress = false

    /**
     * Takes the same lock that load uses around loadInProgress, so both flags are read together.
     */
    open fun canLoad(): Boolean {
        synchronized(this) {
            return !loading && !loadInProgress
        }
    }

    var startIndex: Int = 0

    var pageIndex = 0

    /**
     * Counts the pages held: 0 after fetchFirstPage or an empty refresh, 1 after a non-empty
     * refresh, and plus one for each non-empty FETCH, MORE or PRE.
     */
    var pageNumber: Int = 0

    val items: MutableList<T> = ArrayList()

    open fun appendMoreResult(items: List<T>, isEmpty: Boolean, ) {
        // On an empty page, items and itemsLiveData are left untouched and only the EMPTY state is
        // posted.
        if (isEmpty) {
            loading = true
            state.value =
                PageState(PageStatus.EMPTY).setLoadType(LoadType.MORE)
        } else {
            loading = false
            insertItems(items, false)
            pageNumber += 1
            notifyItemsChanged()
            state.value =
                PageState(PageStatus.NORMAL)
                    .setLoadType(LoadType.MORE)
        }
    }

    fun isListEmpty(list: List<T>?): Boolean {
        return list == null || list.size == 0
    }

    open fun onRefreshResult(items: List<T>, isEmpty: Boolean, ) {
        if (isEmpty) {
            this.items.clear()
            notifyItemsChanged()
            loading = false
            pageNumber = 0
            state.value =
                PageState(PageStatus.EMPTY).setLoadType(LoadType.REFRESH)
        } else {

            this.items.clear()
            insertItems(items, false)
            loading = false
            notifyItemsChanged()
            pageNumber = 1
            state.value =
                PageState(PageStatus.NORMAL)
                    .setLoadType(LoadType.REFRESH)
        }
    }

    open fun onFetchResult(items: List<T>, isEmpty: Boolean, ) {
        if (isEmpty) {
            this.items.clear()
            notifyItemsChanged()
            loading = true
            state.value =
                PageState(PageStatus.EMPTY).setLoadType(LoadType.FETCH)
        } else {
            loading = false
            this.items.clear()
            insertItems(items, false)
            notifyItemsChanged()
            // This gives 1 only because fetchFirstPage reset pageNumber to 0 before the load.
            pageNumber += 1

            state.value =
                PageState(PageStatus.NORMAL)
                    .setLoadType(LoadType.FETCH)
        }
    }

    open fun onPreResult(items: List<T>, isEmpty: Boolean, ) {
        if (isEmpty) {
            loading = true
            state.value =
                PageState(PageStatus.EMPTY).setLoadType(LoadType.PRE)
        } else {
            loading = false
            // Earlier pages go to the head, and count as one more held page.
            insertItems(items, true)
            pageNumber += 1
            state.value =
                PageState(PageStatus.NORMAL).setLoadType(LoadType.PRE)
            notifyItemsChanged()
        }
    }

    /**
     * head inserts the whole batch at index 0, which keeps the batch in its own order ahead of the
     * existing items.
     */
    open fun insertItems(items: List<T>, head: Boolean = false) {
        if (head)
            this.items.addAll(0, items)
        else
            this.items.addAll(items)
    }

    /**
     * onLaunch sets the flag and then posts LOADING, onSuccess or onError posts the result state,
     * and onFinally clears the flag.
     */
    open fun load(loadType: LoadType) = execute {
        // 获取数据
        load()
    }.onLaunch(block = {
        synchronized(this) {
            loadInProgress = true
        }
        onLoadStart(loadType)
    }).onSuccess {
        onLoadSuccess(it, loadType)
    }.onError {
        onLoadFailed(it, loadType)
    }.onFinally {
        synchronized(this) {
            loadInProgress = false
        }
    }

    open fun onLoadFailed(t: Throwable?, loadType: LoadType) {
        Timber.debug("onLoadFail:@%s loadType %s fail %s", hashCode(), loadType, t!!.message)
        state.value =
            PageState(PageStatus.ERROR, throwable = t)
                .setLoadType(loadType)
    }

    open fun onLoadSuccess(data: List<T>?, loadType: LoadType) {
        Timber.debug("onLoadSuccess:@%s loadType %s datasize %s", hashCode(), loadType, data!!.size)
        // isEmpty picks the EMPTY branch of whichever handler the load type selects.
        val isEmpty = isListEmpty(data)
        when (loadType) {
            LoadType.FETCH -> onFetchResult(data, isEmpty)
            LoadType.MORE -> appendMoreResult(data, isEmpty)
            LoadType.REFRESH -> onRefreshResult(data, isEmpty)
            LoadType.PRE -> onPreResult(data, isEmpty)
        }

    }


    fun onLoadStart(loadType: LoadType) {
        Timber.debug("onLoadStart:${hashCode()} loadType $loadType pageIndex $pageIndex startIndex $startIndex")

            // Every load type reports LOADING when it starts.
            state.value = when (loadType) {
                LoadType.FETCH -> {
                    PageState(PageStatus.LOADING)
                }

                LoadType.MORE -> {
                    PageState(PageStatus.LOADING)
                }

                LoadType.REFRESH -> {
                    PageState(PageStatus.LOADING)
                }
                LoadType.PRE ->{
                    PageState(PageStatus.LOADING)
                }
            }.setLoadType(loadType)

    }

    override fun onRetry() {
        fetchFirstPage()
    }

    /**
     * This resets all three counters, so a fresh FETCH starts at page 0, offset 0.
     */
    open fun fetchFirstPage() {
        startIndex = 0
        pageIndex = 0
        pageNumber = 0
        load(LoadType.FETCH)
    }

    open fun refresh() {
        // pageNumber is left alone here, because onRefreshResult sets it to 0 or 1 itself.
        pageIndex = 0
        startIndex = 0
        load(LoadType.REFRESH)
    }

    open fun loadMore() {
        // With 3 pages of 20 held, this requests page index 3 at startIndex 60.
        pageIndex = pageNumber
        startIndex = items.size
        load(LoadType.MORE)
    }

    /**
     * Uses the same counters as loadMore, but the PRE handler prepends the result instead of
     * appending it.
     */
    open fun loadPrevious() {
        pageIndex = pageNumber
        startIndex = items.size
        load(LoadType.PRE)
    }

    fun validateLists(previousList: List<T>, currentList: List<T>) {
    }


    fun notifyItemsChanged() {
        // Posts the live items list itself, so observers hold the same list that later inserts
        // change.
        itemsLiveData.value = items
    }
}
