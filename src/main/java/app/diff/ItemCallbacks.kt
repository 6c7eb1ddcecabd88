/*
 * Supplies a list diff callback that matches items by key when both implement Keyed and by
 * equality otherwise.
 */
package app.diff

import android.annotation.SuppressLint
import app.paging.Keyed
import app.paging.ListDiffCallback

object ItemCallbacks {

    fun <T> createDiffCallback(): ListDiffCallback<T> {
        return ItemDiffCallback()
    }

    class ItemDiffCallback<T> : ListDiffCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
            // Keyed items match on key alone, so an edited item still counts as the same item.
            // Other items match only when they are equal.
            return if (oldItem is Keyed && newItem is Keyed) {
                oldItem.key == newItem.key
            } else {
                oldItem == newItem
            }
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
            // Any pair that is not both Keyed always reports changed contents.
            return if (oldItem is Keyed && newItem is Keyed){
                oldItem == newItem
            }else{
                false
            }
        }
    }
}
