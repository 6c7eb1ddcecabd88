/*
 * Gives each row its own lifecycle so LiveData in its binding is observed per row. The adapter
 * calls startLifecycle after each bind and stopLifecycle on recycle, and sets the holder as the
 * binding's lifecycle owner.
 */
package adapter

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView

/**
 * Serves as its binding's lifecycle owner: STARTED while bound, CREATED once recycled.
 */
class BindingViewHolder<V : ViewDataBinding>(val binding: V) :
    RecyclerView.ViewHolder(binding.root),
    LifecycleOwner {
    private val lifecycleRegistry = LifecycleRegistry(this)
    fun startLifecycle() {
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    fun stopLifecycle() {
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry
}
