package app.paging

import adapter.SimpleBindingListAdapter

/**
 * Creates an adapter that binds list items to a single layout resource.
 * @param itemRootBrId The BR constant for the item root binding.
 * @param layoutId The layout resource ID.
 * @param itemClickBrId The BR constant for the item click listener.
 * @param itemLongClickBrId The BR constant for the item long click listener.
 * @param extendBindingData Extra data to bind.
 * @return A new adapter instance.
 */
fun <T> BaseListFragment<*, *, T>.createItemBinding(
    itemRootBrId: Int,
    layoutId: Int,
    itemClickBrId: Int = 0,
    itemLongClickBrId: Int = 0,
    extendBindingData: Map<Int, Any>? = null
): SimpleBindingListAdapter<T> {
    // These are read once here, and the adapter keeps these references. A later reassignment of
    // the fragment's properties is not seen by it.
    val diffCallback = this.diffCallback
    val retryHandler = this.retryHandler
    
    return object : SimpleBindingListAdapter<T>(
        diffCallback,
        itemRootBrId,
        itemClickBrId,
        itemLongClickBrId,
        extendBindingData,
        this@createItemBinding,
        this@createItemBinding,
        retryHandler
    ) {
        /**
         * Every view type, including any loading or retry row, inflates this one layout.
         */
        override fun getLayoutId(type: Int): Int = layoutId
    }
}
