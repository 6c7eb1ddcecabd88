/*
 * Adds view-model-driven page states to BaseVbFragment. viewModel.state is observed once the
 * content view is built, and each non-null state is either shown by stateView or, for ERROR,
 * passed to onPageError. onActivityCreated hands the arguments to the view model and builds
 * stateView. Retry clicks go to viewModel.onRetry.
 */
package app.base2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding
import app.logging.Timber
import app.pagestate.PageStateHelper

abstract class BaseVmFragment<VB : ViewBinding, VM : BaseViewModel> : BaseVbFragment<VB>() {

    abstract val viewModel: VM

    /**
     * Built in onActivityCreated; handlePageState needs it, so no state may reach handlePageState
     * before then.
     */
    lateinit var stateView: PageStateHelper

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val view = super.createContentView(inflater, container)
        viewModel.state.observe(this, ::handlePageState)
        return view
    }

    open fun handlePageState(pageState: PageState?) {
        Timber.debug("[$pageState]")
        // Null states are ignored.
        pageState?.also {
            if (it.getPageStateType() == PageStatus.ERROR) {
                onPageError(it)
            } else {
                stateView.showPageState(it)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        viewModel.onArgsReceived(arguments)
        // Subclasses change the helper by overriding createStateConfig or createRetryListener.
        stateView = createStateConfig().build()
        (activity as? BaseVbActivity<*>)?.setFinishWithoutAnim(
            arguments?.getBoolean(
                "finish_without_anim",
                false
            ) ?: false
        )
        // The no-animation argument can only turn the activity's flag on, never off.
        super.onActivityCreated(savedInstanceState)
    }

    @CallSuper
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // Registration only happens when the view model opts in.
        if (viewModel.isEventBusEnabled()) {
            viewModel.registerEventBus()
        }
    }

    open fun createStateConfig(): PageStateHelper.Builder {
        return PageStateHelper.Builder(
            this,
            onRetryClickListener = createRetryListener()
        )
    }

    open fun createRetryListener(): View.OnClickListener {
        return View.OnClickListener { v: View ->
            onRetryClick(
                this,
                v
            )
        }
    }

    companion object {
        fun onRetryClick(thisRef: BaseVmFragment<*, *>, v: View) {
            thisRef.viewModel.onRetry()
        }
    }

    /**
     * By default an error resets the state to normal instead of showing an error page.
     */
    open fun onPageError(pageState: PageState) {
        viewModel.setStateNormal()
    }

}
