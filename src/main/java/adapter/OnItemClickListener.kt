/*
 * Receives a row tap with the clicked view, the bound item and the adapter position.
 */
package adapter

import android.view.View

interface OnItemClickListener<T> {
    fun onItemClick(view: View, item: T, position: Int)
}
