/*
 * Hosts a data-binding layout in the BaseDialog window. onCreateView inflates layoutId through
 * DataBindingUtil and keeps the binding. onViewCreated then runs the base setup and passes the
 * binding and the dialog to the onBind action.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import kotlin.properties.Delegates

class BindingDialog<T : ViewDataBinding>: BaseDialog() {
    private lateinit var binding: T


    private var onBind: ((T, Dialog?) -> Unit)? = null
    /**
     * Reading this before setLayout throws, because the notNull delegate holds no value yet.
     */
    var layoutId: Int by Delegates.notNull()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is assigned here, before onViewCreated, so onBind always sees an initialized
        // binding.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBind?.invoke(binding, dialog)
    }

    fun setOnBind(action: (binding: T, dialog: Dialog?) -> Unit) {
        this.onBind = action
    }
    fun setLayout(@LayoutRes id: Int) {
        this.layoutId = id
    }

}
