/*
 * Shows two brand lists and a letter sidebar, both lists fed from the view model that receives
 * this fragment's arguments. Tapping a brand opens the device screen chosen by the view model's
 * brand number; if the item is locked and the "show_reward_info" ad switch is on, a rewarded video
 * plays first. showUnlockAdDiaog stores the tapped brand in fields that the one shared reward
 * listener reads when the ad closes. The sidebar and the main list follow each other: a sidebar
 * letter scrolls the list, and scrolling the list updates the sidebar letter.
 */
package com.mellavel.acremote.moudle.home

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mellavel.acremote.R
import com.mellavel.acremote.common.ListHelper
import com.mellavel.acremote.data.bean.AirBean
import com.mellavel.acremote.databinding.FragmentChooseBrandBinding
import com.mellavel.acremote.moudle.base.MYBaseFragment
import com.mellavel.acremote.moudle.dialog.ProgressDialog
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.arch.list.adapter.OnItemClickListener
import com.welsalia.base.util.IntentStarter
import com.welsalia.common.util.AdOptionUtil
import com.welsalia.topon.module.reward.RewardAdHelper
import com.welsalia.topon.module.reward.SimpleATRewardVideoAutoEventListener
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener
import com.lzj.sidebar.SideBarLayout
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class ChooseBrandFragment : MYBaseFragment<FragmentChooseBrandBinding, ChooseBrandViewModel>() {

    /**
     * The arguments Bundle filled by start() is passed to Koin as the view model's construction
     * parameter.
     */
    override val mViewModel: ChooseBrandViewModel by viewModel {
        parametersOf(arguments)
    }

    /**
     * Kept in a field so the ad callbacks can dismiss it; each unlock attempt replaces it.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Created on the first unlock and reused after that, so its listener must read the reward
     * fields rather than capture arguments.
     */
    private var mRewardAdHelper: RewardAdHelper? = null
    /**
     * Set only by onReward and checked when the ad closes, then cleared, so closing an ad early
     * unlocks nothing.
     */
    private var isReward = false
    // The brand tapped last, which the shared reward listener unlocks and opens
    private var rewardChannelNum = 0
    private var rewardItem: AirBean? = null
    /**
     * Cases 1 and 2 both open the detail screen, and any other value opens nothing; both lists
     * pass 2.
     */
    private var rewardType = 0
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        QMUIStatusBarHelper.translucent(activity)
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        // A value of -1 means no scroll is in progress, so onScrolled calls caused by layout do
        // not move the sidebar letter.
        mScrollState = -1
        initBrand()
        initHotBrand()
        // Runs after both adapters are set, because the listeners index into mViewModel.oDataList.
        connectData()
    }

    /**
     * Holds either -1 or one of RecyclerView's SCROLL_STATE_* values.
     */
    var mScrollState = -1

    /**
     * 联动效果
     */
    private fun connectData() {
        mViewBinding.sidebar.setSideBarLayout(object : SideBarLayout.OnSideBarLayoutListener {
            override fun onSideBarScrollUpdateItem(word: String?) {
                // Finds the first item whose nameWord matches the letter; the return leaves the
                // whole callback, and with no match nothing scrolls.
                mViewModel.oDataList.forEachIndexed { index, bean ->
                    if (bean.nameWord == word) {
                        mViewBinding.recyclerView.smoothScrollToPosition(index)
                        return
                    }
                }
            }
        })
        mViewBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                mScrollState = newState
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Example: during a fling the state goes from dragging to settling, and each
                // onScrolled writes the first visible item's letter to the sidebar.
                if (mScrollState != -1) {
                    val firstItem =
                            if (recyclerView.layoutManager is LinearLayoutManager) {
                                (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                            } else {
                                // Other layout managers always report the first item's letter.
                                0
                            }
                    mViewBinding.sidebar.OnItemScrollUpdateText(mViewModel.oDataList[firstItem].nameWord)
                    if (mScrollState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Resetting to -1 when idle stops later non-user scroll events from
                        // updating the sidebar.
                        mScrollState = -1
                    }
                }
            }
        })
    }

    /**
     * 热门品牌数据
     */
    private fun initHotBrand() {
        mViewBinding.recyclerViewHot.adapter =
                object : CommonAdapter<AirBean>(ListHelper.simpleItemCallback,
                        //数据绑定变量 id
                        7,
                        onItemClickListener = object : OnItemClickListener<AirBean> {
                            override fun onItemClick(view: View, t: AirBean, position: Int) {
                                Timber.d("t-->" + t.isShowReward)
                                // A locked item goes through the ad only when the remote switch
                                // allows it; otherwise it opens directly as if unlocked.
                                if (t.isShowReward) {
                                    if (AdOptionUtil.adIsShow("show_reward_info")) {
                                        // The channel comes from the view model's brand number,
                                        // not from the item, so it picks the device screen.
                                        showUnlockAdDiaog(mViewModel.mBrandNum, t, 2)
                                    } else {
                                        toBrandDetail(mViewModel.mBrandNum, t)
                                    }
                                } else {
                                    toBrandDetail(mViewModel.mBrandNum, t)
                                }
                            }
                        }
                ) {
                    override fun getLayoutId(viewType: Int): Int = R.layout.item_hot_brand
                }.apply {
                    submitList(mViewModel.oHotList)
                }
    }

    /**
     * 品牌数据
     */
    private fun initBrand() {
        mViewBinding.recyclerView.adapter =
                object : CommonAdapter<AirBean>(ListHelper.simpleItemCallback,
                        //数据绑定变量 id
                        7,
                        onItemClickListener = object : OnItemClickListener<AirBean> {
                            override fun onItemClick(view: View, t: AirBean, position: Int) {
                                if (t.isShowReward) {
                                    if (AdOptionUtil.adIsShow("show_reward_info")) {
                                        showUnlockAdDiaog(mViewModel.mBrandNum, t, 2)
                                    } else {
                                        toBrandDetail(mViewModel.mBrandNum, t)
                                    }
                                } else {
                                    toBrandDetail(mViewModel.mBrandNum, t)
                                }
                            }
                        }
                ) {
                    override fun getLayoutId(viewType: Int): Int = R.layout.item_brand
                }.apply {
                    submitList(mViewModel.oDataList)
                }
    }

    fun showUnlockAdDiaog(channelNum: Int, t: AirBean, type: Int) {
        // Stored before loading because the listener is created only once; tapping another brand
        // before the ad closes retargets the unlock.
        rewardChannelNum = channelNum
        rewardItem = t
        rewardType = type
        //显示加载中弹框
        progressDialog = ProgressDialog.buildDialog("加载中...")
        progressDialog?.setMargin(55)?.setOutCancel(true)?.show(parentFragmentManager, ProgressDialog::class.java.name)
        //显示激励广告
        if (mRewardAdHelper == null)
            mRewardAdHelper = RewardAdHelper(requireActivity(), this, object : SimpleATRewardVideoAutoEventListener() {
                override fun onReward(adInfo: ATAdInfo?) {
                    super.onReward(adInfo)
                    isReward = true
                }

                override fun onRewardedVideoAdClosed(adInfo: ATAdInfo?) {
                    super.onRewardedVideoAdClosed(adInfo)
                    // Dismissed again here in case the load callback never fired.
                    progressDialog?.dismiss()
                    // Copied to a local so the nullable var can be smart-cast.
                    val rewardedItem = rewardItem
                    if (isReward && rewardedItem != null) {
                        // Clears the lock on the tapped bean itself, so later taps on it open the
                        // screen directly.
                        rewardedItem.isShowReward = false
                        when (rewardType) {
                            1 -> {
                                toBrandDetail(rewardChannelNum, rewardedItem)
                            }
                            2 -> {
                                toBrandDetail(rewardChannelNum, rewardedItem)
                            }
                        }

                    }
                    // Reset after every close, rewarded or not.
                    isReward = false
                }
            })
        mRewardAdHelper!!.autoShow("your_reward_placement_id",
                object : ATRewardVideoAutoLoadListener {
                    override fun onRewardVideoAutoLoaded(s: String) {
                        progressDialog?.dismiss()
                        Toast.makeText(activity, "视频加载成功", Toast.LENGTH_SHORT).show()
                    }

                    // On a load failure only a toast is shown, and the progress dialog stays open.
                    override fun onRewardVideoAutoLoadFail(s: String, adError: AdError) {
                        Toast.makeText(activity, "加载有点慢，请稍后...", Toast.LENGTH_SHORT).show()
                    }
                })
    }

    /**
     * 跳转详情
     */
    fun toBrandDetail(mChannelNum: Int, t: AirBean) {
        // Maps brand number to screen and title suffix: 1 air conditioner, 2 TV, 3 set-top box
        // (also TvFragment), 4 fan; any other number opens nothing. For example, 2 with airName
        // "A" starts TvFragment titled "A电视".
        when (mChannelNum) {
            1 -> {
                AirFragment.start(this, t.airName + "空调", true)
            }
            2 -> {
                TvFragment.start(this, t.airName + "电视", true)
            }
            3 -> {
                TvFragment.start(this, t.airName + "机顶盒", true)
            }
            4 -> {
                FanFragment.start(this, t.airName + "风扇", true)
            }
        }
    }

    /**
     * Bound from the layout through the page variable.
     */
    fun onClickBack(view: View) {
        onToolbarBackPress()
    }

    fun onToSearch() {
        // Hands the full brand list and brand number to search, which can then open brands itself.
        SearchFragment.start(
                this, mViewModel.mBrandNum, mViewModel.oDataList
        )
    }

    companion object {
        /**
         * Packs the two lists and the brand number under these keys into the arguments that
         * mViewModel is built from; every parameter is optional.
         */
        fun start(any: Any, dataList: List<AirBean>? = null, hotList: List<AirBean>? = null, num: Int? = null) {
            IntentStarter.create(any)
                    .withData("intent_brand_data", dataList)
                    .withData("intent_hot_data", hotList)
                    .withData("intent_brand_num", num)
                    .startFragment(ChooseBrandFragment::class.java)
        }
    }

    override fun onPause() {
        super.onPause()
        // Released on pause and again on destroy; the safe calls make both a no-op when no ad was
        // ever requested.
        mRewardAdHelper?.release()
    }

    override fun onDestroy() {
        super.onDestroy()
        mRewardAdHelper?.release()
    }

    override fun isNeedBackIcon(): Boolean = true

    override fun isSupportToolbar(): Boolean = false
}
