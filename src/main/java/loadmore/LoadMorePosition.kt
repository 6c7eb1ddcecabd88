/*
 * Declares three load-more position constants: NONE, PRE and MORE.
 */
package loadmore

enum class LoadMorePosition {
    NONE, PRE, MORE
}
