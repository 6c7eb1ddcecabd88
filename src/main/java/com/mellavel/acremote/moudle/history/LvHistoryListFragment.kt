/*
 * Shows the stored history records for one device channel and opens the matching remote screen
 * when a record is tapped. The channel number travels in the fragment arguments into
 * LvHistoryListViewModel through Koin, and the view model calls back onListEmpty when a load
 * returns nothing. The empty state's add button returns to the first tab and finishes the
 * activity, showing a reward ad first on two distribution channels. A native banner is loaded into
 * the ad container once the activity is created, and its frame is revealed only after the ad
 * loads.
 */
package com.mellavel.acremote.moudle.history

import android.os.Bundle
import android.view.View
import android.widget.Button
import com.mellavel.acremote.R
import com.mellavel.acremote.data.event.ChangeTabEvent
import com.mellavel.acremote.databinding.FragmentLvHistoryListBinding
import com.mellavel.acremote.db.entity.HistoryEntity
import com.mellavel.acremote.moudle.base.MYBaseListFragment
import com.mellavel.acremote.moudle.home.LvAirFragment
import com.mellavel.acremote.moudle.home.LvFanFragment
import com.mellavel.acremote.moudle.home.LvTvFragment
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.arch.list.createCommonAdapter
import com.welsalia.base.util.ActivityLauncher
import com.welsalia.common.CommonLib
import com.welsalia.common.util.AdOptionUtil
import com.welsalia.topon.module.common.PageState
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNativeNetworkListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listhelper.ListHelper
import nativead.NativeAdHelper
import org.greenrobot.eventbus.EventBus
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import util.DisplayUtil
import util.StatusBarUtil

class LvHistoryListFragment :
    MYBaseListFragment<FragmentLvHistoryListBinding, LvHistoryListViewModel, HistoryEntity>(),
    LvHistoryListViewModel.Listener {

    companion object {
        /**
         * The channel number is stored under "intent_channel_num", the same key
         * LvHistoryListViewModel reads from its bundle.
         */
        fun start(any: Any, channelNum: Int?) {
            ActivityLauncher.create(any).withData("intent_channel_num", channelNum)
                .startFragment(LvHistoryListFragment::class.java)
        }
    }

    var nativeAdLoader: NativeAdHelper? = null

    /**
     * The fragment's arguments bundle becomes the view model's constructor bundle, so the channel
     * number set by start reaches the query.
     */
    override val viewModel by viewModel<LvHistoryListViewModel> {
        parametersOf(arguments)
    }

    override val adapter: CommonAdapter<HistoryEntity> = createCommonAdapter(
        7,
        R.layout.recycle_item_history
    )

    /**
     * With refresh and load-more both off, the list is filled only by the viewModel.refresh() call
     * in onActivityCreated.
     */
    override val isRefreshEnabled: Boolean
        get() = false

    override val isLoadMoreEnabled: Boolean
        get() = false

    override fun createListBuilder(): ListHelper.Builder {
        val builder = super.createListBuilder()
        builder.setEmptyLayout(2131493208)
        return builder
    }

    var pageState: PageState = PageState.FOREGROUND

    /**
     * On the two matched channels, navigation runs only inside the reward ad callback; on every
     * other channel it runs at once.
     */
    private fun onAddClick(view: View) {
        if (CommonLib.getChannel(requireContext()) == "xiaomi" || CommonLib.getChannel(
                requireContext()
            ) == "honor"
        ) {
            showRewardAd("reward_history_go_add") {
                EventBus.getDefault().post(ChangeTabEvent(0))
                activity?.finish()
            }
        } else {
            EventBus.getDefault().post(ChangeTabEvent(0))
            activity?.finish()
        }
    }

    /**
     * The view model calls this only when a load returns empty, so the button handler is attached
     * only in that state.
     */
    override fun onListEmpty() {

        mViewBinding.root.findViewById<Button>(R.id.btn_add_new_device_of_history)
            .setOnClickListener {
                onAddClick(it)
            }
    }

    override fun onItemClick(itemView: View, view: View, t: HistoryEntity, position: Int) {
        // Channel numbers 1 to 4 each pick a screen and a label suffix; any other number does
        // nothing. Channels 2 and 3 both open LvTvFragment and differ only in the label.
        when (t.channelNum) {
            1 -> {
                LvAirFragment.launch(this, t.machineName + "空调", true)
            }

            2 -> {
                LvTvFragment.launch(this, t.machineName + "电视", true)
            }

            3 -> {
                LvTvFragment.launch(this, t.machineName + "机顶盒", true)
            }

            4 -> {
                LvFanFragment.launch(this, t.machineName + "风扇", true)
            }

        }
    }

    fun loadBannerAd() {
        // The ad is skipped when the fragment is detached or the "history_open_ration_banner"
        // option is off.
        if (activity == null) return
        if (AdOptionUtil.isEnabled("history_open_ration_banner")) {
            // The helper is created once and reused on later calls; onDestroy releases it.
            if (nativeAdLoader == null) {
                nativeAdLoader = NativeAdHelper(requireActivity())
            }
            // Ad width is screen width less 50dp, e.g. on a 1080px screen at density 3 the width
            // is 1080 − 150 = 930px.
            val adWidth = DisplayUtil.getScreenWidth(requireContext()) - DisplayUtil.dp2px(
                requireContext(), 50
            )

            nativeAdLoader!!.loadAd(
                "YOUR_NATIVE_PLACEMENT_ID",
                mViewBinding.adContainer,
                adWidth,
                null,
                null,
                object : ATNativeNetworkListener {
                    override fun onNativeAdLoaded() {
                        // The frame is shown 500ms after the load, inside the fragment's own
                        // coroutine scope.
                        this@LvHistoryListFragment.launch {
                            delay(500)
                            mViewBinding.adFrame.visibility = View.VISIBLE
                        }

                    }

                    // On failure the frame is hidden so no empty ad space is left.
                    override fun onNativeAdLoadFail(error: AdError?) {
                        mViewBinding.adFrame.visibility = View.GONE
                    }
                }
            )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        StatusBarUtil.setTranslucentStatus(activity)
        StatusBarUtil.setStatusBarLightMode(activity)

        mViewBinding.lifecycleOwner = this
        mViewBinding.viewModel = viewModel
        viewModel.refresh()
        viewModel.setListener(this)

        // Any channel number other than 1 to 3 gets the fan title, including 0 when no number was
        // passed.
        val txt = when (viewModel.geturtlChannelNum()) {
            1 -> "空调历史记录"
            2 -> "电视历史记录"
            3 -> "机顶盒历史记录"
            else -> "风扇历史记录"
        }
        mViewBinding.tvName.text = txt
        //广告
        loadBannerAd()
    }

    override fun onDestroy() {
        super.onDestroy()
        nativeAdLoader?.destroy()
    }

    /**
     * pageState tracks whether the page is in the foreground, switched by onPause and onResume.
     */
    override fun onPause() {
        super.onPause()
        pageState = PageState.BACKGROUND
    }

    override fun onResume() {
        super.onResume()
        pageState = PageState.FOREGROUND
    }
}
