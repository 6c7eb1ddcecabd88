package app.airlist

import android.os.Bundle
import android.view.View
import app.base.BaseFragment
import app.common.AdConfig
import app.ui.ActivityStarter
import app.viewmodel2.WebPageFragment
import com.mellavel.acremote.databinding.FragmentLvHardwareDescBinding
import o00O0o0O.o0ooOOo_2

//硬件描述页面
class HardwareDescFragment :BaseFragment<FragmentLvHardwareDescBinding, ApplicationViewModel>(){
    /**
     * NONE skips locking, so the first access must come from the main thread.
     */
    private val pageViewModel by lazy(LazyThreadSafetyMode.NONE) {
        o00oOoOO.oO0000O.OooO0O0(this, ApplicationViewModel::class, null, null)
    }

    override fun getViewModel(): ApplicationViewModel = pageViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        o0ooOOo_2.OooOOo0(activity)
        o0ooOOo_2.OooOOO0(activity)
        // Without a lifecycle owner the binding won't refresh on changes; page gives the layout
        // these click handlers.
        binding.lifecycleOwner = this
        binding.page = this
    }
    override fun shouldBindTopBarClick(): Boolean = true

    override fun shouldWrapWithTopBar(): Boolean = false

    ////-----------------Ui操作

    fun onBuyClick(view: View) {
        onBackClicked()

    }

    //去购买
    fun openBuyUrl() {
        val url = AdConfig.instance.getAdUrl("hardware_buy_url")
        // A null or empty configured link falls back to the built-in one, so the later !! never
        // sees null.
        if (url.isNullOrEmpty()) {//空就用默认的
            WebPageFragment.show2(this, "https://m.tb.cn/h.U9PLoqh", "获取硬件")
        } else {
            WebPageFragment.show2(this, url!!, "获取硬件")
        }
    }

    companion object{
        fun register(any:Any){
            ActivityStarter.withArgs(any).startFragment(HardwareDescFragment::class.java)
        }
    }
}
