package app.paging

import android.annotation.SuppressLint

object ListDiffFactory {

    fun <T> createCallback(): ListDiffCallback<T> = KeyDiffCallback()

    /**
     * Keyed items match by key, and other items match by equals.
     */
    private class KeyDiffCallback<T> : ListDiffCallback<T>() {
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
            // Contents count as unchanged only when both items are Keyed and equal. Otherwise
            // items are always rebound.
            return if (oldItem is Keyed && newItem is Keyed) {
                oldItem == newItem
            } else {
                false
            }
        }

        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
            return if (oldItem is Keyed && newItem is Keyed) {
                oldItem.key == newItem.key
            } else {
                oldItem == newItem
            }
        }
    }
}
