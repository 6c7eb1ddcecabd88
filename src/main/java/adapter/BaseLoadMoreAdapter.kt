/*
 * Binds list items through data binding and, whenever the load-more state is anything but
 * STATE_NONE, adds one footer row after the items. setLoadMoreState is the only entry point that
 * changes this state. It updates the field and its observable mirror, then sends the matching
 * insert, remove or change notification. getItemCount and getItemViewType read the same state, so
 * the footer always sits at the last adapter position. Subclasses supply the layout for each view
 * type, the binding variable IDs, the listeners and any extra variables through abstract getters,
 * and can add per-row work in bindItem.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.logging.Timber
import app.paging.ListDiffCallback
import com.welsalia.base.R
import com.mellavel.acremote.BR
import loadmore.LoadMoreState
import loadmore.OnRetryClickListener

abstract class BaseLoadMoreAdapter<T, V : ViewDataBinding>(
    private val diffCallback: ListDiffCallback<T>,
    private val mRootBrId: Int,
    private val itemClickBrId: Int,
    private val itemLongClickBrId: Int,
    private val extendBindingData: Map<Int, Any>?,
    private val itemClickListener: OnItemClickListener<T>?,
    private val itemLongClickListener: OnItemLongClickListener<T>?,
    private val onRetryClickListener: OnRetryClickListener?,
) : ListAdapter<T, BindingViewHolder<V>>(diffCallback) {
    /**
     * The current footer state; STATE_NONE means no footer row exists.
     */
    private var loadMoreState: LoadMoreState = LoadMoreState.STATE_NONE
    /**
     * Mirrors loadMoreState, and setLoadMoreState updates both together.
     */
    var loadMoreStateObservable = ObservableField(loadMoreState)
    private val lazyClickListener: Lazy<View.OnClickListener>

    init {
        // This is registered once at construction. The observer only logs each change notification
        // and changes no adapter state.
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                Timber.debug("onChanged: ")
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                super.onItemRangeChanged(positionStart, itemCount)
                Timber.debug(
                    "onItemRangeChanged() called with: positionStart = [" + positionStart + "], itemCount = [" + itemCount + "]"
                )
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                Timber.debug(
                    "onItemRangeInserted() called with: positionStart = [" + positionStart + "], itemCount = [" + itemCount + "]"
                )
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount)
                Timber.debug(
                    "onItemRangeMoved() called with: fromPosition = [" + fromPosition + "], toPosition = [" + toPosition + "], itemCount = [" + itemCount + "]"
                )
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)
                Timber.debug(
                    "onItemRangeRemoved() called with: positionStart = [" + positionStart + "], itemCount = [" + itemCount + "]"
                )
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                super.onItemRangeChanged(positionStart, itemCount, payload)
                Timber.debug("onItemRangeChanged() called with: positionStart = [$positionStart], itemCount = [$itemCount], payload = [$payload]")
            }
        })
        lazyClickListener = lazy {
            View.OnClickListener {
                val adapterPosition = findPosition(it)
                val currentItem = getItem(adapterPosition)
                getItemClickListener()?.onItemClick(it, currentItem, adapterPosition)
            }
        }
    }

    // Walks up the view tree until a view tagged with a non-negative item position is found
    private fun findPosition(view: View): Int {
        // onBindViewHolder writes this tag on each row's root, so for a view inside a row the
        // upward search stops at that root.
        val tagValue = view.getTag(R.id.item_position_tag)

        if (null != tagValue) {
            val position = tagValue as Int
            if (position >= 0) {
                return position
            } else {
                return findPosition(view.parent as View)
            }
        } else {
            return findPosition(view.parent as View)
        }
    }

    private fun handleRetryClick() {
        getOnRetryClickListener()?.onRetry()
    }

    open fun setLoadMoreState(status: LoadMoreState) {
        // The old state and visibility must be read before the field changes, because hasLoadMore
        // reads the field.
        val oldStatus = loadMoreState
        val hadLoadMore = hasLoadMore()
        loadMoreState = status
        loadMoreStateObservable.set(status)
        val isLoadMore = hasLoadMore()
        // With five items: NONE to LOADING inserts at 5, LOADING to ERROR changes position 5, and
        // ERROR to NONE removes position 5. super.getItemCount() excludes the footer, which makes
        // it the footer's position.
        if (hadLoadMore != isLoadMore) {
            if (hadLoadMore) {
                notifyItemRemoved(super.getItemCount())
            } else {
                notifyItemInserted(super.getItemCount())
            }
        } else if (isLoadMore && oldStatus != status) {
            // itemCount already includes the footer here, so itemCount - 1 is the footer row. The
            // new state is passed as the payload. Setting the same visible state again sends
            // nothing.
            notifyItemChanged(itemCount - 1, loadMoreState)
        }
    }

    protected fun isStateVisible(status: LoadMoreState): Boolean {
        return status != LoadMoreState.STATE_NONE
    }

    fun hasLoadMore(): Boolean {
        return isStateVisible(loadMoreState)
    }


    override fun onBindViewHolder(holder: BindingViewHolder<V>, position: Int) {
        val type = getItemViewType(position)
        val binding = holder.binding
        // This tag is written for every row type, footer included.
        binding.root.setTag(R.id.item_position_tag, position)
        if (type == ITEM_TYPE_LOAD_MORE) {
            // The footer gets the observable field rather than the enum, so later set() calls
            // reach its views without a rebind.
            val variableId = BR.state
            binding.setVariable(variableId, loadMoreStateObservable)
            // The retry listener is attached only while the row is bound in STATE_ERROR.
            if (loadMoreState == LoadMoreState.STATE_ERROR) {
                // setLoadMoreState rebinds the footer on each visible state change, which keeps
                // this listener in step with the state.
                binding.root.setOnClickListener {
                    handleRetryClick()
                }
            } else {
                binding.root.setOnClickListener(null)
            }
        } else {
            // getItem is valid only for item positions, which is why the footer branch is checked
            // first.
            val itemData = getItem(position)
            // An ID of 0 sets no root variable. The item then reaches the view only through
            // bindItem or the extra data.
            if (getRootBrId() != 0) {
                binding.setVariable(getRootBrId(), itemData)
            }
            // Listeners capture itemData from this bind but read the position from the holder at
            // click time. That position is -1 if the row has left the adapter.
            if (getItemClickListener() != null) {
                binding.root.setOnClickListener { view: View ->
                    onRootItemClick(itemData, holder, view)
                }
                // The click variable is set only when a listener exists and the ID is positive, so
                // a layout can route clicks from a child view.
                if (getItemClickBrId() > 0) {
                    binding.setVariable(getItemClickBrId(), View.OnClickListener { view ->
                        onBoundItemClick(itemData, holder, view)
                    })
                }
            }
            if (getOnItemLongClickListener() != null) {
                binding.root.setOnLongClickListener { view ->
                    onRootItemLongClick(itemData, holder, view)
                }
                if (getItemLongClickBrId() > 0) {
                    binding.setVariable(getItemLongClickBrId(), View.OnLongClickListener { view ->
                        onBoundItemLongClick(itemData, holder, view)
                    })
                }
            }
            // Extra variables go to every item row but never to the footer.
            getExtendBindingData()?.map {
                binding.setVariable(it.key, it.value)
            }
            // bindItem runs last, so it can override any variable set above.
            bindItem(binding, position, itemData)
        }
        // Forces the bindings now rather than on the next frame, so the row is measured with this
        // item's data.
        binding.executePendingBindings()
        // Moves the lifecycle to STARTED so LiveData used by the layout becomes active.
        // onViewRecycled reverses this.
        holder.startLifecycle()
    }

    private fun onBoundItemClick(itemData: T, holder: BindingViewHolder<V>, view: View) {
        getItemClickListener()?.onItemClick(view, itemData, holder.adapterPosition)
    }

    private fun onRootItemClick(itemData: T, holder: BindingViewHolder<V>, view: View) {
        getItemClickListener()?.onItemClick(view, itemData, holder.adapterPosition)
    }

    private fun onBoundItemLongClick(itemData: T, holder: BindingViewHolder<V>, view: View): Boolean {
        // Returns false when the getter yields null at click time, which leaves the long press
        // unconsumed.
        return getOnItemLongClickListener()?.onItemLongClick(view, itemData, holder.adapterPosition) ?: false
    }

    private fun onRootItemLongClick(itemData: T, holder: BindingViewHolder<V>, view: View): Boolean {
        return getOnItemLongClickListener()?.onItemLongClick(view, itemData, holder.adapterPosition) ?: false
    }

    open fun bindItem(viewDataBinding: V, position: Int, itemData: T) {}

    abstract fun getLayoutId(viewType: Int): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<V> {
        // Footer rows always use the shared item_load_more layout, so getLayoutId is never asked
        // for the footer type.
        val binding: V = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            if (viewType == ITEM_TYPE_LOAD_MORE) {
                R.layout.item_load_more
            } else {
                getLayoutId(viewType)
            },
            parent, false
        )
        val holder = BindingViewHolder(binding)
        // The holder itself is the lifecycle owner, so each row's observers follow that row's bind
        // and recycle.
        binding.lifecycleOwner = holder
        return holder
    }

    /**
     * Five items with a visible footer give 6.
     */
    override fun getItemCount(): Int {
        val i = if (hasLoadMore()) 1 else 0
        return super.getItemCount() + i
    }

    /**
     * The footer type 999 must differ from every type a subclass uses for items. The inherited
     * default is 0.
     */
    override fun getItemViewType(position: Int): Int {
        return if (hasLoadMore() && position == itemCount - 1) ITEM_TYPE_LOAD_MORE else super.getItemViewType(
            position
        )
    }

    override fun onCurrentListChanged(
        previousList: MutableList<T>,
        currentList: MutableList<T>,
    ) {
        super.onCurrentListChanged(previousList, currentList)
        // Hands the diff callback both lists once the adapter has switched to the new one.
        getDiffCallback().onCurrentListChanged(previousList, currentList)
        Timber.debug("onCurrentListChanged called")
    }

    override fun onViewRecycled(holder: BindingViewHolder<V>) {
        super.onViewRecycled(holder)
        // A recycled row's LiveData goes inactive until onBindViewHolder starts it again.
        holder.stopLifecycle()
    }

    /**
     * The ID comes from the position, so an item gets a new ID whenever it moves.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    protected abstract fun getDiffCallback(): ListDiffCallback<T>

    abstract fun getExtendBindingData(): Map<Int, Any>?

    abstract fun getItemClickListener(): OnItemClickListener<T>?

    abstract fun getOnItemLongClickListener(): OnItemLongClickListener<T>?

    abstract fun getOnRetryClickListener(): OnRetryClickListener?

    protected abstract fun getRootBrId(): Int

    companion object {

        private const val ITEM_TYPE_LOAD_MORE = 999
    }

    protected abstract fun getItemClickBrId(): Int

    protected abstract fun getItemLongClickBrId(): Int
}
