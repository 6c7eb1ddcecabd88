/*
 * Shows the saved history list through the base list fragment, binding HistoryViewModel to the
 * layout and starting the first fetch once the activity exists. The view model calls back into
 * loadDataEmpty whenever a fetch or refresh comes back empty, and that method wires the empty
 * layout's add button to post a tab-change event. Tapping an entry opens the air, TV or fan screen
 * chosen by the entry's channel number. When the remote option allows it, a native ad is shown at
 * the bottom, and the pause and resume state is reported through getPageState.
 */
package com.mellavel.acremote.moudle.history

import android.os.Bundle
import android.view.View
import android.widget.Button
import com.mellavel.acremote.R
import com.mellavel.acremote.data.event.ChangeTabEvent
import com.mellavel.acremote.databinding.FragmentHistoryBinding
import com.mellavel.acremote.db.entity.HistoryEntity
import com.mellavel.acremote.moudle.base.MYBaseListFragment
import com.mellavel.acremote.moudle.home.AirFragment
import com.mellavel.acremote.moudle.home.FanFragment
import com.mellavel.acremote.moudle.home.TvFragment
import com.welsalia.base.arch.list.createPageAdapter
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.arch.stateview.StateView
import com.welsalia.common.util.AdOptionUtil
import com.welsalia.topon.module.common.PageState
import com.welsalia.topon.module.common.PageStateProvider
import com.welsalia.topon.module.nativee.NativeAdHelper
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNativeNetworkListener
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.koin.android.viewmodel.ext.android.viewModel

class HistoryFragment :
    MYBaseListFragment<FragmentHistoryBinding, HistoryViewModel, HistoryEntity>(),
    HistoryViewModel.ViewModelAction, PageStateProvider {

    /**
     * Created lazily on the first ad display and released in onDestroy.
     */
    private var mNativeAdHelper: NativeAdHelper? = null


    private val mViewModel by viewModel<HistoryViewModel>()

    override fun getMViewModel(): HistoryViewModel = mViewModel

    private val mAdapter: CommonAdapter<HistoryEntity> =
        createPageAdapter(7, R.layout.item_handle_history)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        QMUIStatusBarHelper.translucent(activity)
        QMUIStatusBarHelper.setStatusBarLightMode(activity)

        mViewBinding.lifecycleOwner = this
        mViewBinding.viewModel = mViewModel
        mViewModel.onFetchData()
        // Registers this fragment so the view model can report empty results back to
        // loadDataEmpty.
        mViewModel.setViewModelAction(this)

        showNativeAdInfo()

    }

    private fun showNativeAdInfo() {
        // Bail out when detached, because requireActivity and requireContext below would throw.
        activity ?: return
        //是否显示广告
        val bottomBanner = AdOptionUtil.adIsShow("show_bottom_banner")
        if (bottomBanner) {
            // Reuse one helper across calls rather than creating a new one each time.
            if (mNativeAdHelper == null) {
                mNativeAdHelper = NativeAdHelper(requireActivity(), this)
            }
            // Ad width is the screen width minus 50dp, e.g. 1080px on a 3x screen gives 1080 - 150
            // = 930px.
            val expressWidth = QMUIDisplayHelper.getScreenWidth(requireContext()) -
                    QMUIDisplayHelper.dp2px(requireContext(), 50)
            mNativeAdHelper!!.show(
                "YOUR_NATIVE_PLACEMENT_ID", mViewBinding.adContainer,
                expressWidth, null, null,
                object : ATNativeNetworkListener {
                    override fun onNativeAdLoaded() {
                        // Shows the frame half a second after the ad finishes loading.
                        launch {
                            delay(500)
                            mViewBinding.adFrame.visibility = View.VISIBLE
                        }
                    }

                    override fun onNativeAdLoadFail(adError: AdError?) {
                        // Hides the whole frame on failure so no blank ad area is left.
                        mViewBinding.adFrame.visibility = View.GONE
                    }
                })
        }
    }

    override fun getMAdapter(): CommonAdapter<HistoryEntity> = mAdapter

    override fun isSupportToolbar(): Boolean = false

    override fun getStateViewBuilder(): StateView.Builder {
        val builder = super.getStateViewBuilder()
        // Replaces the default empty view with the history layout, which holds the btn_add button
        // used in loadDataEmpty.
        builder.setLayoutEmptyId(R.layout.layout_history_empty)
        return builder
    }

    override fun onItemClick(view: View, t: HistoryEntity, position: Int) {
        // Channel 1 opens the air screen, 2 and 3 the TV screen, and 4 the fan screen; any other
        // value does nothing.
        when (t.channelNum) {
            1 -> AirFragment.start(this, t.machineName + "空调", true)
            2 -> TvFragment.start(this, t.machineName + "电视", true)
            3 -> TvFragment.start(this, t.machineName + "机顶盒", true)
            4 -> FanFragment.start(this, t.machineName + "风扇", true)
        }
    }

    override fun loadDataEmpty() {
        // Looks the button up from the root each time the list comes back empty, so the click
        // listener is set again on every empty result.
        mViewBinding.root.findViewById<Button>(R.id.btn_add).setOnClickListener {
            EventBus.getDefault().post(ChangeTabEvent(0))
        }
    }

    // 广告
    private var mPageState: PageState = PageState.FOREGROUND

    /**
     * Passed to NativeAdHelper as its page-state provider, so the helper can tell whether this
     * page is in the foreground.
     */
    override fun getPageState(): PageState = mPageState

    override fun onPause() {
        super.onPause()
        // Marked as background while paused, and set back to foreground in onResume.
        mPageState = PageState.BACKGROUND
    }

    override fun onResume() {
        super.onResume()
        mPageState = PageState.FOREGROUND
    }

    override fun onDestroy() {
        super.onDestroy()
        mNativeAdHelper?.release()
    }

    override fun isNeedBackIcon(): Boolean = false
}
