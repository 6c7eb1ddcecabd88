/*
 * Fixes the binding type to ViewDataBinding and answers each abstract getter of
 * BaseLoadMoreAdapter from its constructor arguments. The defaults of 0 and null bind no click
 * variables, no extra data and no listeners. A subclass then only has to provide getLayoutId, plus
 * bindItem if it needs per-row work.
 */
package adapter

import androidx.databinding.ViewDataBinding
import app.paging.ListDiffCallback
import loadmore.OnRetryClickListener

abstract class SimpleBindingListAdapter<T>(
    private val diffCallback: ListDiffCallback<T>,
    private val mRootBrId: Int,
    private val itemClickBrId: Int = 0,
    private val itemLongClickBrId: Int = 0,
    private val extendBindingData: Map<Int, Any>? = null,
    private val itemClickListener: OnItemClickListener<T>? = null,
    private val itemLongClickListener: OnItemLongClickListener<T>? = null,
    private val onRetryClickListener: OnRetryClickListener? = null,
) : BaseLoadMoreAdapter<T, ViewDataBinding>(
    diffCallback,
    mRootBrId,
    itemClickBrId,
    itemLongClickBrId,
    extendBindingData,
    itemClickListener,
    itemLongClickListener,
    onRetryClickListener
) {
    override fun getDiffCallback(): ListDiffCallback<T> {
        return diffCallback
    }

    override fun getRootBrId(): Int {
        return mRootBrId
    }

    /**
     * With the default 0, the base adapter's positive-ID check skips setting a click variable.
     */
    override fun getItemClickBrId(): Int {
        return itemClickBrId
    }

    override fun getItemLongClickBrId(): Int {
        return itemLongClickBrId
    }

    override fun getExtendBindingData(): Map<Int, Any>? {
        return extendBindingData
    }

    override fun getItemClickListener(): OnItemClickListener<T>? {
        return itemClickListener
    }

    override fun getOnItemLongClickListener(): OnItemLongClickListener<T>? {
        return itemLongClickListener
    }

    override fun getOnRetryClickListener(): OnRetryClickListener? {
        return onRetryClickListener
    }
}
