/*
 * Shows a hardware description page with a translucent, light-mode status bar, a back icon and no
 * toolbar. It binds itself as the layout's page so that layout events can call its handlers. Koin
 * supplies the view model, which is handed to the base class through getMViewModel.
 */
package com.mellavel.acremote.moudle.home

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.mellavel.acremote.databinding.FragmentHardwareDescBinding
import com.mellavel.acremote.moudle.base.MYBaseFragment
import com.welsalia.base.util.IntentStarter
import com.welsalia.common.module.web.WebPageFragment
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import org.koin.android.viewmodel.ext.android.viewModel

class HardwareDescFragment :
    MYBaseFragment<FragmentHardwareDescBinding, HardwareDescViewModel>() {
    companion object {
        /**
         * Opens this fragment through IntentStarter from the caller object passed in.
         */
        fun start(any: Any) {
            IntentStarter.create(any)
                .startFragment(HardwareDescFragment::class.java)
        }
    }

    private val mViewModel: HardwareDescViewModel by viewModel()

    override fun getMViewModel(): HardwareDescViewModel {
        return mViewModel
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        QMUIStatusBarHelper.translucent(activity)
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
        // Lets bound observable values refresh the layout while this fragment's lifecycle is
        // active.
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this

    }

    fun onClickBack(view: View) {
        onToolbarBackPress()
    }

    fun onToWebPage() {
        // Opens a fixed external page inside WebPageFragment with a fixed title.
        WebPageFragment.start(this,"https://m.tb.cn/h.U9PLoqh","获取硬件")
    }

    override fun isNeedBackIcon(): Boolean {
        return true
    }

    override fun isSupportToolbar(): Boolean {
        return false
    }
}
