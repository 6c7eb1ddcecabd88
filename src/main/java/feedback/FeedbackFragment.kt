package feedback

import android.graphics.Color
import android.os.Bundle
import app.base2.BaseVmFragment
import app.ui.ActivityStarter
import ahzy.common.AhzyLib
import com.welsalia.common.databinding.FragmentFeedbackBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel
import statusbar.StatusBarUtil

class FeedbackFragment : BaseVmFragment<FragmentFeedbackBinding, FeedbackViewModel>(), FeedbackViewModel.SubmitListener {

    private val mViewModel: FeedbackViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel(FeedbackViewModel::class) }

    override fun getViewModel(): FeedbackViewModel = mViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.window?.apply {
            // Falls back to white when the app config gives no status bar color.
            statusBarColor = AhzyLib.appConfig.statusBarColor ?: Color.WHITE
        }
        if (AhzyLib.appConfig.isLightStatusBar) {
            StatusBarUtil.setLightMode(activity)
        } else {
            StatusBarUtil.setDarkMode(activity)
        }

        // Binding needs a lifecycle owner so the content and contact LiveData fields stay in sync
        // with the views.
        mBinding.lifecycleOwner = this
        mBinding.viewModel = mViewModel
        // Registered so a successful submit closes this screen through onBackClicked.
        mViewModel.setListener(this)

        topBar?.setTitle("意见反馈")
    }

    companion object {
        fun navigateTo(any: Any) {
            ActivityStarter.withArgs(any)
                .startFragment(FeedbackFragment::class.java)
        }
    }

    override fun onSubmitSuccess() {
        onBackClicked()
    }
}
