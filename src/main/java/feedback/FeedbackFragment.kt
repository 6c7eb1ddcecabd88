/*
 * Shows the feedback form screen and closes it once a submission succeeds. On creation it colours
 * the status bar from the AhzyLib config, binds the layout to the view model, and registers itself
 * as that model's submit listener. When the model reports success, onSubmitSuccess goes back from
 * the screen. Other code opens the screen through navigateTo.
 */
package feedback

import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import android.graphics.Color
import android.os.Bundle
import app.base2.BaseVmFragment
import app.ui.ActivityStarter
import ahzy.common.AhzyLib
import com.welsalia.common.databinding.FragmentFeedbackBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel

class FeedbackFragment : BaseVmFragment<FragmentFeedbackBinding, FeedbackViewModel>(), FeedbackViewModel.SubmitListener {

    private val mViewModel: FeedbackViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<FeedbackViewModel>() }

    override val viewModel: FeedbackViewModel get() = mViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.window?.apply {
            // Falls back to white when the config gives no background colour.
            statusBarColor = AhzyLib.configProvider.stateBgColor ?: Color.WHITE
        }
        if (!AhzyLib.configProvider.stateIsDark) {
            QMUIStatusBarHelper.setStatusBarLightMode(activity)
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(activity)
        }

        // Without a lifecycle owner, the layout's LiveData bindings would not refresh as the
        // content and contact fields change.
        binding.lifecycleOwner = this
        binding.viewModel = mViewModel
        mViewModel.setListener(this)

        topBar?.setTitle("意见反馈")
    }

    companion object {
        fun navigateTo(any: Any) {
            ActivityStarter.fromContext(any)
                .startFragment(FeedbackFragment::class.java)
        }
    }

    override fun onSubmitSuccess() {
        onBackClicked()
    }
}
