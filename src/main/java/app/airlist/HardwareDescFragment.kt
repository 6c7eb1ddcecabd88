/*
 * Shows a hardware description page through data binding, with a translucent, light-mode status
 * bar. The layout reaches this fragment through its page variable and calls its handlers.
 * openBuyUrl opens a web page at a URL read from AdConfig or at a fixed fallback. Other code opens
 * the page with register.
 */
package app.airlist

import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import android.os.Bundle
import android.view.View
import app.base.BaseFragment
import app.common.AdConfig
import app.ui.ActivityStarter
import app.viewmodel2.WebPageFragment
import com.mellavel.acremote.databinding.FragmentLvHardwareDescBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel

//硬件描述页面
class HardwareDescFragment :BaseFragment<FragmentLvHardwareDescBinding, ApplicationViewModel>(){
    /**
     * getViewModel runs on the first read of viewModel, and later reads reuse that instance.
     */
    private val pageViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<ApplicationViewModel>()
    }

    override val viewModel: ApplicationViewModel get() = pageViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        QMUIStatusBarHelper.translucent(activity)
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
        // Without a lifecycle owner, LiveData bound in the layout would not refresh the views.
        binding.lifecycleOwner = this
        binding.page = this
    }
    override fun shouldBindTopBarClick(): Boolean = true

    override fun shouldWrapWithTopBar(): Boolean = false

    ////-----------------Ui操作

    fun onBuyClick(view: View) {
        // Returns to the previous screen; it does not open the buy URL.
        onBackClicked()

    }

    //去购买
    fun openBuyUrl() {
        val url = AdConfig.getAdUrl("hardware_buy_url")
        // A null or empty config value falls back to the fixed URL, so url is non-null in the else
        // branch.
        if (url.isNullOrEmpty()) {//空就用默认的
            WebPageFragment.start(this, "https://m.tb.cn/h.U9PLoqh", "获取硬件")
        } else {
            WebPageFragment.start(this, url!!, "获取硬件")
        }
    }

    companion object{
        fun register(any:Any){
            ActivityStarter.fromContext(any).startFragment(HardwareDescFragment::class.java)
        }
    }
}
