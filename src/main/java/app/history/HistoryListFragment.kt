/*
 * Shows a paged list of saved remote-control history entries for one channel, given through the
 * "intent_channel_num" argument, and opens the matching remote screen when an entry is tapped. The
 * view model is built from the fragment's arguments and reads the channel from them. It loads
 * pages and calls onDataChanged when a fetch or refresh comes back empty. The fragment registers
 * itself as that listener, sets a channel title, and loads an optional bottom banner ad. The
 * banner's frame is shown or hidden by the load outcome.
 */
package app.history

import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import android.os.Bundle
import android.view.View
import android.widget.Button
import app.banner.BannerAdManager
import app.airlist.LvAirFragment
import app.airlist.LvFanFragment
import app.airlist.LvTvFragment
import app.base.BaseStatusBarFragment
import app.common.AdConfig
import app.history.HistoryViewModel.HistoryDataListener
import app.pagestate.PageStateHelper
import app.paging.createItemBinding
import app.ui.ActivityStarter
import page.PageState
import page.PageStateProvider
import com.mellavel.acremote.BR
import com.mellavel.acremote.R
import com.mellavel.acremote.data.event.ChangeTabEvent
import com.mellavel.acremote.databinding.FragmentLvHistoryListBinding
import com.mellavel.acremote.db.entity.HistoryEntity
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNativeNetworkListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class HistoryListFragment : BaseStatusBarFragment<FragmentLvHistoryListBinding, HistoryViewModel, HistoryEntity>(), HistoryDataListener, PageStateProvider {

    companion object Launcher{
        fun launch(any: Any, channelNum:Int?) {
            // The argument key must match the one HistoryViewModel reads from its Bundle, or the
            // list loads channel 0.
            ActivityStarter.fromContext(any)
                .withArgs("intent_channel_num", channelNum)
                .startFragment(HistoryListFragment::class.java)
        }
    }

    /**
     * Set to BACKGROUND in onPause and back to FOREGROUND in onResume, and exposed through
     * PageStateProvider.
     */
    override var pageState: PageState = PageState.FOREGROUND

    /**
     * Created on the first enabled banner load, reused afterwards, and destroyed in onDestroy.
     */
    private var bannerAd: BannerAdManager? = null

    override fun createStateConfig(): PageStateHelper.Builder {
        // onDataChanged looks up btnClose through binding.root, so this empty layout must contain
        // a Button with that id.
        return super.createStateConfig().apply { layoutEmptyId = R.layout.layout_empty_2 }
    }

    override fun onItemClick(view: View, item: HistoryEntity, position: Int) {
        // Channel numbers 1 to 4 pick the remote screen; the stored machine name already carries
        // the type name the remote was opened with. Other values ignore the click.
        when (item.channelNum) {
            1 -> {
                LvAirFragment.start(this, item.machineName, true)
            }
            2 -> {
                LvTvFragment.launch(this, item.machineName, true)
            }
            3 -> {
                LvTvFragment.launch(this, item.machineName, true)
            }
            4->{
                LvFanFragment.launch(this, item.machineName, true)
            }
        }
    }

    /**
     * 加载横幅广告
     */
    private fun loadBannerAd() {
        // Returns when detached, because requireActivity and requireContext below would throw.
        if (activity==null){
            return
        }
        if (AdConfig.isOperationEnabled("show_bottom_banner")){
            if (bannerAd==null){
                bannerAd= BannerAdManager(requireActivity(), this)
            }
            // The banner is 50dp narrower than the screen: a 1080px screen at density 3 gives 1080
            // - 150 = 930px.
            bannerAd!!.loadAd("YOUR_PLACEMENT_ID", binding.adContainer,QMUIDisplayHelper.getScreenWidth(requireContext())-QMUIDisplayHelper.dp2px(requireContext(),50),null,null,object :ATNativeNetworkListener{
                override fun onNativeAdLoadFail(result: AdError?) {
                    // A failed load hides the whole frame so no blank space remains.
                    binding.adFrame.visibility=View.GONE
                }

                override fun onNativeAdLoaded() {
                   // After a successful load, the frame is shown only after a 500 ms delay.
                   this@HistoryListFragment.launch {
                       delay(500)
                       binding.adFrame.visibility=View.VISIBLE
                   }
                }
            })
        }
    }
    /**
     * Resolved through Koin on first access, with the arguments Bundle passed to the view model
     * constructor. Mode NONE adds no locking, so first access must stay on one thread.
     */
    override val viewModel: HistoryViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<HistoryViewModel> { parametersOf(arguments) } }
    /**
     * Each HistoryEntity is bound to lv_item_handle_history through the BR.entity variable.
     */
    override val adapter = createItemBinding(BR.entity, R.layout.lv_item_handle_history)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        QMUIStatusBarHelper.translucent(activity)
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
        // Setting the lifecycle owner lets LiveData used in the layout update the views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        viewModel.fetchFirstPage()
        viewModel.setDataListener(this)

        // Any value other than 1 to 3, including 0 for a missing argument, shows the fan title.
        when(viewModel.channelNum){
            1-> binding.tvName.text="空调历史记录"
            2-> binding.tvName.text="电视历史记录"
            3-> binding.tvName.text="机顶盒历史记录"
            else-> binding.tvName.text="风扇历史记录"
        }
        loadBannerAd()
    }
    override fun onDestroy() {
        super.onDestroy()
        bannerAd?.destroy()
    }

    override fun onPause() {
        super.onPause()
        // This is the state reported by pageState while the fragment is paused.
        pageState = PageState.BACKGROUND
    }

    override fun onResume() {
        super.onResume()
        pageState = PageState.FOREGROUND
    }

    override fun onDataChanged() {
        // This runs on every empty fetch or refresh, so the empty page's close button gets its
        // listener again each time. Closing asks for tab 0 before finishing the activity.
        binding.root.findViewById<Button>(R.id.btnClose).setOnClickListener {
            // The tab event is posted before finishing, so subscribers receive it while the
            // activity closes.
            EventBus.getDefault().post(ChangeTabEvent(0))
            activity?.finish()
        }
    }

    /**
     * The base top bar is turned off; the title comes from tvName instead.
     */
    override fun shouldBindTopBarClick(): Boolean {
        return false
    }

    override fun shouldWrapWithTopBar(): Boolean {
        return false
    }
}
