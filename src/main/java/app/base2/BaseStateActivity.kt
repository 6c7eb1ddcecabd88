/*
 * Connects a page's ViewModel to a status screen. The ViewModel receives the launch extras, and
 * its state LiveData is observed after view setup. Each non-null state goes either to onPageError
 * or to the PageStateHelper, whose retry button calls viewModel.onRetry.
 */
package app.base2

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import app.logging.Timber
import app.pagestate.PageStateHelper

abstract class BaseStateActivity<VB : ViewBinding, VM : BaseViewModel> : BaseVbActivity<VB>() {

    /**
     * 界面逻辑
     */
    abstract val viewModel: VM


    /**
     * 状态页 view
     */
    lateinit var mStateView: PageStateHelper


    override fun initView() {
        super.initView()
        // Assigned before the observer is registered, since dispatchPageState reads this lateinit
        // field.
        mStateView = createStateViewConfig().build()

        viewModel.state.observe(this) { this.dispatchPageState(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the arguments are in place before base-class creation work
        // starts.
        viewModel.onArgsReceived(intent.extras)
        super.onCreate(savedInstanceState)
        if (viewModel.isEventBusEnabled()) {
            viewModel.registerEventBus()
        }
    }


    /**
     * 重试按钮的点击监听
     */
    open fun createRetryClickListener(): View.OnClickListener {
        return View.OnClickListener { viewModel.onRetry() }
    }


    /**
     * 状态页 配置
     */
    open fun createStateViewConfig(): PageStateHelper.Builder {
        return PageStateHelper.Builder(this, onRetryClickListener = createRetryClickListener())
    }


    /**
     * 处理页面状态
     *
     * @param pageState  页面状态
     */
    open fun dispatchPageState(pageState: PageState?) {
        Timber.debug("dispatchPageState() called with: pageState = [$pageState]")
        if (pageState != null) {
            when (pageState.getPageStateType()) {
                // By default onPageError posts NORMAL, which comes back here and reaches
                // showPageState, so the error itself is not displayed.
                PageStatus.ERROR -> onPageError(pageState)

                else -> mStateView.showPageState(pageState)
            }
        }
    }


    /**
     * 页面出错时回调
     *
     * @param pageState
     */
    open fun onPageError(pageState: PageState) {
        viewModel.setStateNormal()
    }
}
