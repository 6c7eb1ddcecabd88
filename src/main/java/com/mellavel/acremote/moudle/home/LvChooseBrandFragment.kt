/*
 * Lets the user pick a brand from a full list and a hot list, both held by the view model, and
 * then opens the remote screen that matches the category number. A side index bar scrolls the full
 * list to a tapped entry, and a scroll listener feeds the first visible brand back to that bar.
 * Brands flagged for a reward play a reward ad before they open. On creation the binding is wired,
 * both lists and the side bar are set up, and then a channel-dependent full-screen ad and a native
 * banner are shown.
 */
package com.mellavel.acremote.moudle.home

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mellavel.acremote.R
import com.mellavel.acremote.common.ListHelper
import com.mellavel.acremote.data.bean.AirModel
import com.mellavel.acremote.databinding.FragmentLvChooseBrandBinding
import com.mellavel.acremote.moudle.base.MYBaseFragment
import com.mellavel.acremote.utils.AdHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.util.ActivityLauncher
import com.welsalia.common.ChannelUtil
import com.welsalia.common.util.AdOptionUtil
import com.lzj.sidebar.SideBarLayout
import listener.OnItemClickListener
import logger.AdLogger
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import statusbar.StatusBarUtil

class LvChooseBrandFragment : MYBaseFragment<FragmentLvChooseBrandBinding, LvChooseBrandViewModel>() {
    companion object {
        /**
         * The extras become this fragment's arguments, which the view model receives through
         * parametersOf(arguments).
         */
        fun start(any: Any, dataList: List<AirModel>?, hotList: List<AirModel>?, num: Int?) {
            ActivityLauncher.from(any).put("intent_brand_data", dataList)
                .put("intent_hot_data", hotList)
                .put("intent_brand_num", num).startFragment(LvChooseBrandFragment::class.java)
        }
    }

    override val mViewModel: LvChooseBrandViewModel by viewModel { parametersOf(arguments) }

    // Last scroll state of the brand list; -1 until the list is scrolled
    var selectedPosition = -1
    override val isSidebarEnabled: Boolean
        get() = true


    override val isAdEnabled: Boolean
        get() = false

    /**
     * Links the side bar and the brand list both ways: a touch on the bar scrolls the list, and
     * list scrolling updates the bar's text.
     */
    fun initSideBar() {
        mViewBinding.sidebar.setSideBarLayout(object : SideBarLayout.OnSideBarLayoutListener {
            override fun onSideBarScrollUpdateItem(str: String?) {
                // Linear search for the first brand whose nameWord equals the touched entry. For
                // example, if the third brand matches, index stops at 2. If nothing matches, index
                // becomes -1 and the list stays where it is.
                val iterator = mViewModel.brandList.iterator()
                var index = 0
                while (true) {
                    if (iterator.hasNext()) {
                        val t = iterator.next()
                        if (t.nameWord.equals(str)) {
                            break
                        } else {
                            index++
                        }
                    } else {
                        index = -1
                        break
                    }
                }
                if (index != -1) {
                    mViewBinding.recyclerView.smoothScrollToPosition(index)
                }

            }
        })
        mViewBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Stores the RecyclerView scroll-state constant, so onScrolled updates the bar
                // only after a real scroll gesture has begun.
                selectedPosition = newState
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // On an empty list findFirstVisibleItemPosition returns -1, so the list lookup
                // throws and the catch only prints the error.
                try {
                    if (selectedPosition != -1) {
                        // This local shadows the field. It holds the first visible adapter
                        // position, and layouts other than LinearLayoutManager fall back to
                        // position 0.
                        val selectedPosition = if (recyclerView.layoutManager is LinearLayoutManager) {
                            (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                        } else {
                            0
                        }
                        mViewBinding.sidebar.OnItemScrollUpdateText(mViewModel.brandList[selectedPosition].nameWord)
                        // When the scroll has settled (SCROLL_STATE_IDLE is 0), the next
                        // onScrolled resets the marker, so later onScrolled calls without a new
                        // gesture leave the bar alone.
                        if (this@LvChooseBrandFragment.selectedPosition == 0) {
                            this@LvChooseBrandFragment.selectedPosition = -1
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    fun initBrand() {
        val recyclerView = mViewBinding.recyclerView
        // A tap either plays the reward ad first, when the brand carries the flag and AdOptionUtil
        // enables the show_reward_info slot, or it opens the remote screen directly.
        val adapter: CommonAdapter<AirModel> = object :
            CommonAdapter<AirModel>(
                ListHelper.getSimpleItemCallback(), 7,
                onItemClickListener = object : OnItemClickListener<AirModel> {
                    override fun onItemClick(itemView: View, view: View, t: AirModel, position: Int) {
                        if (t.isShowReward && AdOptionUtil.adIsShow("show_reward_info")) {
                            showRewardAndOpen(mViewModel.brandNum, t, 2)
                        } else {
                            navigateByChannel(mViewModel.brandNum, t)
                        }
                    }
                }
            ) {
            override fun getLayoutId(viewType: Int): Int {
                return 2131493204
            }

        }
        adapter.submitList(mViewModel.brandList)
        recyclerView.adapter = adapter
    }

    fun onNavigateClick(v: View) {
        goBack()
    }

    fun navigateByChannel(num: Int, t: AirModel) {
        // The number picks both the screen and the title suffix: 1 air conditioner, 2 TV, 3
        // set-top box, 4 fan. For example, num 3 opens LvTvFragment titled airName plus 机顶盒. Any
        // other number does nothing.
        when (num) {
            1 -> LvAirFragment.start(this, t.airName + "空调", true)
            2 -> LvTvFragment.start(this, t.airName + "电视", true)
            3 -> LvTvFragment.start(this, t.airName + "机顶盒", true)
            4 -> LvFanFragment.launch(this, t.airName + "风扇", true) // 直接进入风扇界面
        }
    }


    /**
     * Builds the same tap behaviour as the full list, but over the view model's hot list and with
     * the flag logged first.
     */
    fun initHotBrand() {
        mViewBinding.recyclerViewHot.apply {
            val adapter: CommonAdapter<AirModel> = object :
                CommonAdapter<AirModel>(
                    ListHelper.getSimpleItemCallback(), 7,
                    onItemClickListener = object : OnItemClickListener<AirModel> {
                        override fun onItemClick(itemView: View, view: View, t: AirModel, position: Int) {
                            AdLogger.log("t-->${t.isShowReward}")
                            if (t.isShowReward && AdOptionUtil.adIsShow("show_reward_info")) {
                                showRewardAndOpen(mViewModel.brandNum, t, 2)
                            } else {
                                navigateByChannel(mViewModel.brandNum, t)
                            }
                        }
                    }
                ) {
                override fun getLayoutId(viewType: Int): Int {
                    return R.layout.item_lv_brand_list
                }

            }
            adapter.submitList(mViewModel.hotList)
            this.adapter = adapter
        }
    }

    /**
     * Type 1 or 2 navigates once the reward finishes. Any other type only clears the flag on the
     * shared AirModel, so later taps on that brand skip the ad.
     */
    fun showRewardAndOpen(mBrandNum: Int, t: AirModel, type: Int) {
        showRewardAd("show_reward_info") {
            // After the reward ad the brand is unlocked and opened
            t.isShowReward = false
            when (type) {

                1, 2 -> {
                    navigateByChannel(mBrandNum, t)
                }
            }
        }


    }

    /**
     * Passes the current category number and the full brand list to the search screen.
     */
    fun openSearch() {
        LvSearchFragment.start(this, mViewModel.brandNum, mViewModel.brandList)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarUtil.setTranslucent(activity)
        StatusBarUtil.setLightMode(activity)
        // Binding variables are assigned before the lists are built, so the layout can reach this
        // fragment and its view model.
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        // Clears any scroll state left over from an earlier view, so the bar ignores scrolling
        // until a new gesture starts.
        selectedPosition = -1
        initBrand()
        initHotBrand()
        initSideBar()
        val channelUtil = ChannelUtil
        // Xiaomi and Honor channels get a reward ad, all others an interstitial
        if (channelUtil.getChannel(requireContext()) == "xiaomi" || channelUtil.getChannel(requireContext()) == "honor") {
            showRewardAd("reward_choice") {}
        } else {
            AdHelper.showInterstitial("home_select_inter", requireActivity()) {}
        }
        // Shown on every creation, whichever full-screen ad the channel received.
        showNativeAd("air_open_ration_banner", mViewBinding.adContainer)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
