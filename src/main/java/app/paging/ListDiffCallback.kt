/*
 * A DiffUtil item callback with an extra hook that sees each replaced list.
 */
package app.paging

import androidx.recyclerview.widget.DiffUtil

abstract class ListDiffCallback<T> : DiffUtil.ItemCallback<T>() {

    /**
     * 快速实现 DiffCallback 辅助观察列表变化
     */
    open fun onCurrentListChanged(previousList: List<T>, currentList: List<T>) = Unit
}
