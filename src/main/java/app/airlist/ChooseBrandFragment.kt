/*
 * Shows the brand list for one device kind, a hot-brand list and a letter sidebar, and opens the
 * matching remote screen when a brand is tapped. The fragment's arguments feed BrandListViewModel
 * through Koin. onActivityCreated binds the view model, fills both lists and then wires the
 * sidebar. When the show_reward_info operation is on, tapping an item marked isShowReward first
 * runs a reward video, and the chosen item waits in fields until the ad closes. The reward ad is
 * released on pause and on destroy.
 */
package app.airlist

import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.reward.RewardVideoAd
import app.ads.reward.RewardVideoListenerAdapter
import app.base.BaseFragment
import app.common.AdConfig
import app.diff.ItemCallbacks
import app.logging.Timber
import app.paging.ListDiffCallback
import app.ui.ActivityStarter
import adapter.OnItemClickListener
import adapter.SimpleBindingListAdapter
import com.mellavel.acremote.BR
import com.mellavel.acremote.R
import com.mellavel.acremote.data.bean.AirModel
import com.mellavel.acremote.data.event.UpdateInterAdEvent
import com.mellavel.acremote.databinding.FragmentLvChooseBrandBinding
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener
import dialog.LoadingDialogFragment
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class ChooseBrandFragment : BaseFragment<FragmentLvChooseBrandBinding, BrandListViewModel>() {


    /**
     * Built on first use, from the main thread only, because this lazy has no locking. Koin passes
     * the arguments bundle, from which BrandListViewModel reads both lists and the brand number.
     */
    private val brandViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<BrandListViewModel> {
            parametersOf(
                arguments
            )
        }
    }


    private var rewardVideoAd: RewardVideoAd? = null
    private var loadingDialog: LoadingDialogFragment? = null
    /**
     * onReward sets this, and the close callback reads it and then clears it. A reward from one
     * showing therefore never opens a brand after a later showing closes without one.
     */
    private var rewardEarned = false

    // The reward listener is created only once, so the item to open is kept here
    private var rewardBrandNum = 0
    private var rewardItem: AirModel? = null
    private var rewardOpenType = 0

    /**
     * -1 means no scroll state change has been reported since the last idle. onScrolled moves the
     * sidebar letter only while this is not -1.
     */
    var scrollState = -1


    override val viewModel: BrandListViewModel
        get() = brandViewModel

    override fun shouldBindTopBarClick(): Boolean {
        return true
    }

    override fun shouldWrapWithTopBar(): Boolean {
        return false
    }

    private fun setupSidebar() {
        // Scrolls to the first brand whose nameWord contains the tapped letter. With nameWords A,
        // A, B, tapping B scrolls to index 2. If nothing matches, nothing scrolls.
        binding.sidebar.setSideBarLayout { letter ->
            brandViewModel.brandList.forEachIndexed { index, airModel ->
                if (airModel.nameWord.orEmpty().contains(letter)) {
                    binding.recyclerView.smoothScrollToPosition(index)
                    return@setSideBarLayout
                }
            }
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                scrollState = newState
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Ignores onScrolled calls that come before any scroll state change has been
                // reported.
                if (scrollState != -1) {
                    val firstVisibleItem =
                        if (recyclerView.layoutManager is LinearLayoutManager) {
                            (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                        } else {
                            // Without a LinearLayoutManager, the sidebar always highlights the
                            // first brand's letter.
                            0
                        }
                    binding.sidebar.selectLetter(brandViewModel.brandList[firstVisibleItem].nameWord)
                    // Once the scroll settles, later onScrolled calls are ignored again until a
                    // new scroll starts.
                    if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                        scrollState = -1
                    }
                }
            }
        })
    }

    /**
     * Each list is submitted once from the view model's data, which comes from the arguments.
     */
    private fun setupBrandList() {
        binding.recyclerView.adapter = BrandAdapter(
            ItemCallbacks.createDiffCallback(),
            BrandItemClick()
        ).apply {
            submitList(brandViewModel.brandList)
        }
    }

    private fun setupHotList() {
        binding.recyclerViewHot.adapter = HotBrandAdapter(
            ItemCallbacks.createDiffCallback(),
            HotItemClick()
        ).apply {
            submitList(brandViewModel.hotBrandList)
        }
    }

    inner class BrandItemClick : OnItemClickListener<AirModel> {
        override fun onItemClick(view: View, item: AirModel, position: Int) {
            // If the show_reward_info operation is off, a reward item opens directly. If it is on,
            // the remote opens only after a rewarded ad closes with a reward. Open type 2 is
            // passed.
            if (item.isShowReward){
                if (AdConfig.isOperationEnabled("show_reward_info")) {
                    showRewardAd(brandViewModel.brandNum, item, 2)
                } else {
                    openRemote(brandViewModel.brandNum, item)
                } }
             else {
                openRemote(brandViewModel.brandNum, item)
            }

        }
    }

    /**
     * Makes the same decision as BrandItemClick. Hot brands also use the view model's brandNum, so
     * they open the same kind of remote as the main list.
     */
    inner class HotItemClick : OnItemClickListener<AirModel> {
        override fun onItemClick(view: View, item: AirModel, position: Int) {
            Timber.debug("t-->"+item.isShowReward)
            if (item.isShowReward){
                if (AdConfig.isOperationEnabled("show_reward_info")) {
                    showRewardAd(brandViewModel.brandNum, item, 2)
                } else {
                    openRemote(brandViewModel.brandNum, item)
                } }
            else {
                openRemote(brandViewModel.brandNum, item)
            }
        }
    }

    /**
     * Binds each AirModel to the model variable of lv_item_brand and sends taps to BrandItemClick.
     */
    internal class BrandAdapter(
        itemCallback: ListDiffCallback<AirModel>,
        onItemClickListener:BrandItemClick?
    ) : SimpleBindingListAdapter<AirModel>(
        itemCallback,
        BR.model,
        itemClickListener = onItemClickListener
    ) {
        override fun getLayoutId(viewType: Int): Int {
            return R.layout.lv_item_brand
        }
    }

    internal class HotBrandAdapter(
        itemCallback: ListDiffCallback<AirModel>,
        onItemClickListener:HotItemClick?
    ) : SimpleBindingListAdapter<AirModel>(
        itemCallback,
        BR.model,
        itemClickListener = onItemClickListener
    ) {
        override fun getLayoutId(viewType: Int): Int {
            return R.layout.lv_item_hot_brand
        }
    }

    /**
     * Shows a dismissible loading dialog and saves the brand number, item and open type for the
     * close callback. It creates the ad object on the first call only, then asks it to load.
     */
    private fun showRewardAd(brandNum: Int, item: AirModel, openType: Int) {
        val loadingDialogFragment = LoadingDialogFragment.newInstance("加载中...")
        loadingDialog = loadingDialogFragment
        loadingDialogFragment.setMargin(55).setDismissible(true).show(
            parentFragmentManager,
            LoadingDialogFragment::class.java.name
        )

        rewardBrandNum = brandNum
        rewardItem = item
        rewardOpenType = openType

        // The ad object is reused on later taps. Its listener reads the fields set just above, so
        // a second tap before the ad closes replaces the item that will be opened.
        if (rewardVideoAd == null) {
            rewardVideoAd = RewardVideoAd(requireActivity(),this@ChooseBrandFragment,object :
                RewardVideoListenerAdapter() {
                override fun onReward(entity: ATAdInfo?) {
                    super.onReward(entity)
                    rewardEarned = true
                }

                override fun onRewardedVideoAdClosed(entity: ATAdInfo?) {
                    super.onRewardedVideoAdClosed(entity)
                    loadingDialog?.dismiss()
                    val rewardedItem = rewardItem
                    // Clearing isShowReward lets later taps on this AirModel open the remote
                    // without an ad, for as long as the same instance stays in the list.
                    if (rewardEarned && rewardedItem != null) {
                        rewardedItem.isShowReward=false
                        if (rewardOpenType == 1) { openRemote(rewardBrandNum, rewardedItem) }
                        else if (rewardOpenType == 2) { openRemote(rewardBrandNum, rewardedItem) }
                    }

                    rewardEarned = false
                }

            })
        }
        rewardVideoAd!!.load("YOUR_REWARD_PLACEMENT_ID",object:ATRewardVideoAutoLoadListener{
            // On failure, only a toast is shown and the loading dialog stays up. The user can
            // dismiss it because it was made dismissible.
            override fun onRewardVideoAutoLoadFail(placementId: String, adError: AdError) {
                Toast.makeText(activity,"加载有点慢，请稍后...",Toast.LENGTH_SHORT).show()
            }

            override fun onRewardVideoAutoLoaded(placementId: String) {
                loadingDialog?.dismiss()
                Toast.makeText(activity,"视频加载成功",Toast.LENGTH_SHORT).show()
            }

        })
    }

    /**
     * Picks the screen from brandNum: 1 opens LvAirFragment, 2 and 3 open LvTvFragment with
     * different title suffixes, and 4 opens LvFanFragment. Any other value opens nothing. Each
     * title is airName followed by the suffix for that kind.
     */
    private fun openRemote(brandNum:Int,item:AirModel){
        if (brandNum==1){
            LvAirFragment.start(this@ChooseBrandFragment,item.airName+"空调",true)
        }else if (brandNum==2){
            LvTvFragment.launch(this@ChooseBrandFragment,item.airName+"电视",true)
        }else if (brandNum==3){
            LvTvFragment.launch(this@ChooseBrandFragment,item.airName+"机顶盒",true)
        }else if (brandNum==4){
            LvFanFragment.launch(this@ChooseBrandFragment,item.airName+"风扇",true)
        }
    }
    /**
     * Hands the brand number and the full brand list to AirSearchFragment.
     */
    fun submitSelection() {
       AirSearchFragment.start(this,brandViewModel.brandNum,brandViewModel.brandList)
    }

    fun onBackClicked(view: View) {
        onBackClicked()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
//        设置状态栏是否透明
        QMUIStatusBarHelper.translucent(activity)
//        设置黑色 TextIcon
        QMUIStatusBarHelper.setStatusBarLightMode(activity)

        // The binding gets its lifecycle owner, page and view model before the lists are filled.
        binding.lifecycleOwner = this
        binding.page = this
        binding.viewModel = brandViewModel

        // Reset so a recreated view starts with the sidebar ignoring onScrolled until a scroll
        // begins.
        scrollState = -1

        setupBrandList()
        setupHotList()
        setupSidebar()
        showInterstitialAd()
    }

    override fun onDestroy() {
        super.onDestroy()
        rewardVideoAd?.release()
        // Posts UpdateInterAdEvent(0) to the default EventBus once the reward ad is released.
        EventBus.getDefault().post(UpdateInterAdEvent(0))
    }

    override fun onPause() {
        super.onPause()
        rewardVideoAd?.release()
    }

    companion object {
        /**
         * Puts the lists and number under the keys BrandListViewModel reads. Both lists must be
         * non-null, since the view model unwraps them with !!.
         */
        fun start(from: Any, brandList: List<AirModel>?, hotBrandList: List<AirModel>?, brandNum:Int?) {
            ActivityStarter.fromContext(from)
                .withArgs("intent_brand_data", brandList)
                .withArgs("intent_hot_data", hotBrandList)
                .withArgs("intent_brand_num",brandNum)
                .startFragment(ChooseBrandFragment::class.java)
        }
    }
}
