/*
 * Drives a screen that toggles a lock state held in LvTvViewModel and records the device in
 * history. It is opened through launch, which passes a brand name and a dialog flag as arguments.
 * The layout binding receives this fragment and the view model, so its click handlers call
 * onClickLock, onClickPowerTip and onViewClick. Both onClickLock and onClickPowerTip first check
 * IrEmitterHelper.hasIrEmitter; without an emitter they show a dialog leading to
 * HardwareDescFragment instead. After binding, an interstitial ad is loaded unless ads are
 * disabled, and it is destroyed with the fragment.
 */
package app.airlist

import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import android.os.Bundle
import android.view.View
import app.base.BaseFragment
import app.common.AdConfig
import app.interstitial.InterstitialAdManager
import app.ui.ActivityStarter
import util.ClickFeedback
import util.DialogHelper
import util.IrEmitterHelper
import app.util.showFragmentShortToast
import com.mellavel.acremote.App
import com.mellavel.acremote.R
import com.mellavel.acremote.db.HistoryDataBase
import com.mellavel.acremote.db.entity.HistoryEntity
import com.mellavel.acremote.databinding.FragmentLvTvBinding
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LvTvFragment : BaseFragment<FragmentLvTvBinding, LvTvViewModel>() {

    /**
     * Koin builds the view model from this fragment's arguments, so the keys written by launch are
     * the ones LvTvViewModel reads.
     */
    private val lvTvViewModel: LvTvViewModel by viewModel { parametersOf(arguments) }

    override val viewModel: LvTvViewModel get() = lvTvViewModel
    override fun showInterstitialAd() {
        if (AdConfig.isOperationEnabled("show_interstitial_info")) {
            if (interstitialAd == null) {
                // The manager is created only on the first call and reused afterwards; onDestroy
                // releases it.
                interstitialAd = InterstitialAdManager(
                    requireActivity(),
                    this,
                    null
                )
            }
            // The width is computed with integer math, multiplying first: a 1080-pixel decor view
            // gives 1080*8/10 = 864, whereas 8/10 alone would be 0.
            interstitialAd!!.loadAd(
                "b6438b23e25acb",
                requireActivity().window.decorView.width * 8 / 10,
                object : ATInterstitialAutoLoadListener {
                    override fun onInterstitialAutoLoaded(adId: String?) {
                        // The flag is set only after an ad has auto-loaded. A failed load leaves
                        // it unchanged.
                        App.setInterstitialLoaded(true)
                    }

                    override fun onInterstitialAutoLoadFail(adId: String?, error: AdError?) {
                    }
                })
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        QMUIStatusBarHelper.translucent(activity)
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
        // page and viewModel give the layout its click targets and the state it displays.
        binding.apply {
            lifecycleOwner = this@LvTvFragment
            page = this@LvTvFragment
            viewModel = this@LvTvFragment.viewModel
        }
        // Binding is set up before the ad check, so the screen works whether or not an ad is
        // requested.
        if (!App.isAdDisabled()) {
            showInterstitialAd()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ClickFeedback.stopSound()
        if (interstitialAd != null) {
            interstitialAd?.destroy()
        }
    }

    override fun shouldWrapWithTopBar(): Boolean {
        return false
    }

    /**
     * 锁定开启
     */
    fun onClickLock() {
        ClickFeedback.playClick()
        ClickFeedback.vibrate()
        if (!IrEmitterHelper.hasIrEmitter) {
            DialogHelper.showSingleButtonDialog(requireActivity()) {
                HardwareDescFragment.register(this)
            }
            return
        }
        // While dialogShown is true, the lock toggles only from the dialog's second button. The
        // first button only increments noResponseCount.
        val isShow = viewModel.dialogShown.get() == true
        if (isShow) {
            DialogHelper.showTwoButtonDialog(
                requireActivity(),
                {
                    // Increments from the current count, so the initial 1 becomes 2; the !! throws
                    // if the field was ever set to null.
                    viewModel.noResponseCount.set(viewModel.noResponseCount.get()!!+1)
                },
                {
                    // Clearing dialogShown sends every later tap to the direct toggle branch, with
                    // no dialog.
                    viewModel.dialogShown.set(false)
                    if (viewModel.lockEnabled.get() == true) {
                        viewModel.lockEnabled.set(false)
                        showFragmentShortToast("已开启")
                    } else {
                        viewModel.lockEnabled.set(true)
                        showFragmentShortToast("已关闭")
                    }
                    viewModel.execute {
                        val historyDao = HistoryDataBase.getDataBase().historyDao
                        // A null brandName becomes the string "null" here, so it takes the else
                        // branch and is saved with the ic_air icon and channelNum 3.
                        if (viewModel.brandName.toString().contains("电视")) {
                            val historyEntity = HistoryEntity(
                                machineIcon = R.mipmap.ic_tv,
                                machineName = viewModel.brandName,
                                channelNum = 2
                            )
                            historyDao.insert(historyEntity)
                        }else{
                            val historyEntity = HistoryEntity(
                                machineIcon = R.mipmap.ic_air,
                                machineName = viewModel.brandName,
                                channelNum = 3
                            )
                            historyDao.insert(historyEntity)
                        }
                        // The DAO is returned as the task's result; the success and error
                        // callbacks ignore it.
                        historyDao
                    }.onSuccess {
                    }.onError {
                    }
                }
            )
        } else {
            if (viewModel.lockEnabled.get() == true) {
                viewModel.lockEnabled.set(false)
                showFragmentShortToast("已开启")
            } else {
                viewModel.lockEnabled.set(true)
                showFragmentShortToast("已关闭")
            }
        }
    }

    /**
     * While the lock is enabled, this only shows a toast; otherwise it returns after the emitter
     * check without further action.
     */
    fun onClickPowerTip() {
        ClickFeedback.playClick()
        ClickFeedback.vibrate()
        if (!IrEmitterHelper.hasIrEmitter) {
            DialogHelper.showSingleButtonDialog(requireActivity()) {
                HardwareDescFragment.register(this)
            }
            return
        } else {
            if (viewModel.lockEnabled.get() == true) {// 锁开启 不能下操作
                showFragmentShortToast("请先打开电源")
                return
            }
        }
    }

    override fun shouldBindTopBarClick(): Boolean  = true

    companion object {
        /**
         * 启动页面
         */
        fun launch(any: Any, channelName: String?, isShow: Boolean?) {
            // The argument keys must match those read by LvTvViewModel; an absent dialog flag
            // reads as false there.
            ActivityStarter.fromContext(any)
                .withArgs("intent_brand_name", channelName)
                .withArgs("intent_dialog_show", isShow)
                .startFragment(LvTvFragment::class.java)
        }
    }

    fun onViewClick(view: View) {
        // Every view routed to this handler navigates back, whichever one was clicked.
        onBackClicked()
    }

}
