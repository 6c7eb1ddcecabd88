/*
 * List-fragment base that paints the status bar black after activity creation and gives its page
 * state an empty-list layout plus a retry listener.
 */
package app.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.paging.BaseListFragment
import app.paging.BaseListViewModel
import app.pagestate.PageStateHelper
import com.mellavel.acremote.R

abstract class BaseStatusBarFragment<VB : ViewBinding, VM : BaseListViewModel<T>, T> : BaseListFragment<VB, VM, T>(){
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.window?.statusBarColor = requireActivity().getColor(R.color.black)
    }

    /**
     * Unlike BaseFragment, this passes the empty layout rather than the loading layout.
     */
    override fun createStateConfig(): PageStateHelper.Builder {
        val listener = createRetryListener()
        return PageStateHelper.Builder(
            component = this,
            onRetryClickListener = listener,
            layoutEmptyId = R.layout.page_state_empty
        )
    }
}
