/*
 * Receives a row long press, and returning true marks the long click consumed.
 */
package adapter

import android.view.View

interface OnItemLongClickListener<T> {
    fun onItemLongClick(view: View, item: T, position: Int): Boolean
}
