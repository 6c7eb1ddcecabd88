/*
 * Invoked when the footer is tapped while in STATE_ERROR.
 */
package loadmore

fun interface OnRetryClickListener {
    fun onRetry()
}
