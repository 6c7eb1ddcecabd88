/*
 * Shows a view model's items in a RecyclerView, with swipe-to-refresh and paging as the user
 * scrolls. Items from itemsLiveData go to the adapter through submitItems, and loadingLiveData
 * drives the refresh spinner. When scrolling stops near the end, or at the start if loadDirection
 * is PRE, the fragment asks the view model for another page. handlePageState routes each page
 * state by its load type: full fetches go to the base fragment, refreshes toggle the spinner, and
 * "more" loads set the adapter's footer state. recyclerView is only assigned in onViewReady, so
 * submitItems needs that to have run.
 */
package app.paging

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import app.base2.BaseVmFragment
import app.base2.LoadType
import app.base2.PageState
import app.base2.PageStatus
import adapter.OnItemClickListener
import adapter.OnItemLongClickListener
import adapter.SimpleBindingListAdapter
import com.welsalia.base.R
import loadmore.LoadMorePosition
import loadmore.LoadMoreState
import loadmore.OnRetryClickListener

abstract class BaseListFragment<VB : ViewBinding, VM : BaseListViewModel<T>, T> : BaseVmFragment<VB, VM>(),
    OnItemClickListener<T>,
    OnItemLongClickListener<T> {

    protected lateinit var recyclerView: RecyclerView
    /**
     * Nullable because the layout may have no R.id.srl view; every use is null-safe, so refresh
     * handling is skipped then.
     */
    private var refreshLayout: SwipeRefreshLayout? = null

    /**
     * Holds the layout manager state taken just before a list submit, so it can be put back after
     * the diff is applied.
     */
    private var listState: Parcelable? = null

    protected open val isRefreshEnabled = true
    /**
     * Number of trailing items allowed to remain unseen before the next page is requested; 0 means
     * the last item must be visible.
     */
    protected open val prefetchCount = 0
    protected open fun shouldRestoreScroll(): Boolean = false
    protected open fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(requireContext())

    protected abstract val adapter: SimpleBindingListAdapter<T>

    /**
     * Retrying a failed footer load simply calls loadMore again.
     */
    open val retryHandler by lazy { OnRetryClickListener { viewModel.loadMore() } }

    override fun onItemLongClick(view: View, item: T, position: Int): Boolean {
        return false
    }

    /**
     * Matches Keyed items by key and all other items by equals. It also reports each replaced list
     * to the view model for validation.
     */
    open val diffCallback: ListDiffCallback<T> = object : ListDiffCallback<T>() {
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
            // Keyed items count as unchanged only when equal. Items that are not Keyed are always
            // rebound.
            return if (oldItem is Keyed && newItem is Keyed) {
                oldItem == newItem
            } else {
                false
            }
        }

        // For example, two Keyed items with the same key but different fields are the same item
        // with changed contents, so the row is rebound in place instead of being removed and
        // inserted.
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
            return if (oldItem is Keyed && newItem is Keyed) {
                oldItem.key == newItem.key
            } else {
                oldItem == newItem
            }
        }

        override fun onCurrentListChanged(previousList: List<T>, currentList: List<T>) {
            super.onCurrentListChanged(previousList, currentList)
            viewModel.validateLists(previousList, currentList)
        }
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        super.onViewReady(view, savedInstanceState)

        recyclerView = binding.root.findViewById(R.id.recyclerView)
        refreshLayout = binding.root.findViewById(R.id.srl)

        recyclerView.layoutManager = createLayoutManager()
        recyclerView.adapter = adapter

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var lastDy = 0

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                lastDy = dy
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val direction = loadDirection
                // Checking only on the idle state gives one request per gesture rather than one
                // per scrolled frame, and canLoad gates repeat requests.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && viewModel.canLoad()) {
                    // Layout managers that are not linear end the listener here, so they never
                    // page.
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                    when (direction) {
                        LoadMorePosition.MORE -> {
                            val lastVisible = layoutManager.findLastVisibleItemPosition()
                            val total = recyclerView.adapter?.itemCount!!
                            // Load the next page once the last visible item is within prefetchCount of the end
                            if (lastVisible >= total - 1 - prefetchCount) {
                                fetchNext()
                            }
                        }
                        LoadMorePosition.PRE -> {
                            // Earlier pages load only once the very first item is visible.
                            if (layoutManager.findFirstVisibleItemPosition() == 0) {
                                fetchPrevious()
                            }
                        }
                        else -> Unit
                    }
                }
            }
        })

        refreshLayout?.apply {
            isEnabled = isRefreshEnabled
            if (isEnabled) {
                setOnRefreshListener {
                    // A pull made during another load only clears the spinner, so a second request
                    // is never started alongside it.
                    if (!viewModel.loadInProgress) {
                        viewModel.refresh()
                    } else {
                        isRefreshing = false
                    }
                }
            }
        }

        viewModel.itemsLiveData.observe(viewLifecycleOwner) { items ->
            submitItems(items.toList())
        }

        viewModel.loadingLiveData.observe(viewLifecycleOwner) { loading ->
            refreshLayout?.isRefreshing = loading ?: return@observe
        }
    }

    override fun handlePageState(state: PageState?) {
        // A null state is ignored.
        if (state == null) return
        when (state.getPageStateType()) {
            PageStatus.LOADING -> when (state.getLoadType()) {
                LoadType.FETCH -> super.handlePageState(state)
                LoadType.REFRESH -> refreshLayout?.isRefreshing = true
                LoadType.MORE -> adapter.setLoadMoreState(LoadMoreState.STATE_LOADING)
                // PRE states are shown in the top row instead of the page-wide state view.
                LoadType.PRE -> notifyPageState(state)
                else -> Unit
            }
            PageStatus.ERROR -> when (state.getLoadType()) {
                LoadType.FETCH -> super.handlePageState(state)
                LoadType.REFRESH -> refreshLayout?.isRefreshing = false
                LoadType.MORE -> adapter.setLoadMoreState(LoadMoreState.STATE_ERROR)
                LoadType.PRE -> notifyPageState(state)
                else -> Unit
            }
            PageStatus.EMPTY -> when (state.getLoadType()) {
                LoadType.FETCH -> super.handlePageState(state)
                LoadType.REFRESH -> {
                    super.handlePageState(state)
                    refreshLayout?.isRefreshing = false
                }
                LoadType.MORE -> adapter.setLoadMoreState(LoadMoreState.STATE_END)
                LoadType.PRE -> notifyPageState(state)
                else -> Unit
            }
            PageStatus.NORMAL -> when (state.getLoadType()) {
                LoadType.FETCH -> super.handlePageState(state)
                LoadType.REFRESH -> {
                    super.handlePageState(state)
                    refreshLayout?.isRefreshing = false
                    // After a successful refresh, the footer is reset to show nothing.
                    adapter.setLoadMoreState(LoadMoreState.STATE_NONE)
                }
                LoadType.MORE -> {
                    super.handlePageState(state)
                    // A successful page append marks the footer as finished for that load.
                    adapter.setLoadMoreState(LoadMoreState.STATE_FINISHED)
                }
                LoadType.PRE -> notifyPageState(state)
                else -> Unit
            }
            else -> Unit
        }
    }

    protected fun fetchNext() {
        viewModel.loadMore()
    }

    protected fun fetchPrevious() {
        viewModel.loadPrevious()
    }

    private fun notifyPageState(state: PageState) {
        // Rebinds position 0, where the earlier-page indicator is expected, for ERROR, EMPTY and
        // NORMAL. LOADING does not trigger a rebind.
        when (state.getPageStateType()) {
            PageStatus.ERROR -> adapter.notifyItemChanged(0)
            PageStatus.EMPTY -> adapter.notifyItemChanged(0)
            PageStatus.NORMAL -> adapter.notifyItemChanged(0)
            else -> Unit
        }
    }

    override fun onPageError(state: PageState) {
        stateView.showPageState(state)
    }

    private fun submitItems(list: List<T>) {
        if (shouldRestoreScroll()) {
            // The state is saved before submitting and restored in the commit callback, so the
            // scroll position is applied after the new list is in place.
            listState = recyclerView.layoutManager?.onSaveInstanceState()
            adapter.submitList(list) {
                listState?.let { restoreState ->
                    recyclerView.layoutManager?.onRestoreInstanceState(restoreState)
                }
            }
        } else {
            adapter.submitList(list)
        }
    }

    /**
     * MORE pages forward and PRE pages backward. Any other value turns off paging on scroll.
     */
    protected open val loadDirection: LoadMorePosition = LoadMorePosition.MORE
}
