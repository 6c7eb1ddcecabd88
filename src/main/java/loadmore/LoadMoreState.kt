/*
 * Only STATE_NONE hides the footer row in BaseLoadMoreAdapter.
 */
package loadmore

enum class LoadMoreState {
    STATE_LOADING, STATE_FINISHED, STATE_ERROR, STATE_NONE, STATE_END
}
