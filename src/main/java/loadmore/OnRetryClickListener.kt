package loadmore

/**
 * Called when the load-more row is clicked while bound in STATE_ERROR.
 */
interface OnRetryClickListener {
    fun onRetry()
}
