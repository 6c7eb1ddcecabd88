/*
 * Drives a TV remote screen whose layout is bound to this fragment and to TvViewModel, which reads
 * the brand name and dialog flag that start() puts into the fragment arguments. When the activity
 * is ready, it may show an interstitial ad once per app run. The menu and power taps play a sound
 * and vibrate, then check for an infrared emitter. The power tap flips the lock state; while
 * oIsShow is true, it first goes through a dialog and records a history row.
 */
package com.mellavel.acremote.moudle.home

import android.os.Bundle
import android.view.View
import com.mellavel.acremote.App
import com.mellavel.acremote.R
import com.mellavel.acremote.databinding.FragmentTvBinding
import com.mellavel.acremote.db.HistoryDataBase
import com.mellavel.acremote.db.entity.HistoryEntity
import com.mellavel.acremote.moudle.base.MYBaseFragment
import com.mellavel.acremote.utils.ConsumerIrManage
import com.mellavel.acremote.utils.DialogUtils
import com.mellavel.acremote.utils.PlayAudioUtils
import com.welsalia.base.ktx.toast
import com.welsalia.base.util.IntentStarter
import com.welsalia.common.util.AdOptionUtil
import com.welsalia.topon.module.interstitial.InterstitialAdHelper
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TvFragment : MYBaseFragment<FragmentTvBinding, TvViewModel>() {

    /**
     * The arguments Bundle is handed to the view model's constructor, so it can read the
     * "intent_brand_name" and "intent_dialog_show" keys written by start().
     */
    override val mViewModel: TvViewModel by viewModel { parametersOf(arguments) }

    /**
     * Created on the first ad attempt, reused after that, and released in onDestroy.
     */
    private var mInterstitialAdHelper: InterstitialAdHelper? = null

    override fun isSupportToolbar(): Boolean = false

    override fun isNeedBackIcon(): Boolean = true
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        QMUIStatusBarHelper.translucent(activity)
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
        // The binding gets this page and the view model, so layout click handlers can call
        // onClickBack, onClickMenu and onClickLock, and views can observe the ObservableFields.
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel

        // App.isInterCome becomes true once an ad has auto-loaded, so later openings of this
        // screen skip the ad.
        if (!App.isInterCome) {
            showIntersitialAdInfo()
        }
    }

    /**
     * 展示插屏广告
     */
    private fun showIntersitialAdInfo() {
        if (AdOptionUtil.adIsShow("show_interstitial_info")) {
            if (mInterstitialAdHelper == null) {
                mInterstitialAdHelper = InterstitialAdHelper(requireActivity(), this, null)
            }
            // The ad width is 80% of the decor view's width, using integer math: a 1080 px wide
            // window gives 1080 * 8 / 10 = 864.
            mInterstitialAdHelper!!.autoShow(
                "b6438b23e25acb",
                requireActivity().window.decorView.width * 8 / 10,
                object : ATInterstitialAutoLoadListener {
                    override fun onInterstitialAutoLoaded(placementId: String?) {
                        App.isInterCome = true
                    }

                    override fun onInterstitialAutoLoadFail(placementId: String?, adError: AdError?) {
                    }

                })
        }
    }

    companion object {
        /**
         * A null channelName or isShow is still passed as data; the view model then reads no brand
         * name and a false dialog flag.
         */
        fun start(any: Any, channelName: String? = null, isShow: Boolean? = null) {
            IntentStarter.create(any)
                .withData("intent_brand_name", channelName)
                .withData("intent_dialog_show", isShow)
                .startFragment(TvFragment::class.java)
        }
    }

    /**
     * 点击返回按钮
     */
    fun onClickBack(view: View) {
        onToolbarBackPress()
    }

    /**
     * 点击目录
     */
    fun onClickMenu() {
        PlayAudioUtils.playClickAudio()
        PlayAudioUtils.playVibrator()
        // Without an infrared emitter, a dialog leads to HardwareDescFragment. Otherwise, the only
        // response here is a toast while oIsLock is true.
        if (!ConsumerIrManage.isHaveRed()) {
            DialogUtils.matchDialog(requireActivity()) {
                HardwareDescFragment.start(this)
            }
        } else if (mViewModel.oIsLock.get() == true) {
            toast("请先打开电源")
        }
    }

    /**
     * 点击开关机
     */
    fun onClickLock() {
        PlayAudioUtils.playClickAudio()
        PlayAudioUtils.playVibrator()
        if (!ConsumerIrManage.isHaveRed()) {
            DialogUtils.matchDialog(requireActivity()) {
                HardwareDescFragment.start(this)
            }
        } else if (mViewModel.oIsShow.get() == true) {
            DialogUtils.reactiveDialog(requireActivity(), {
                // The !! relies on oChangeNum starting at 1 and never being set to null.
                mViewModel.oChangeNum.set(mViewModel.oChangeNum.get()!! + 1)
            }, {
                mViewModel.oIsShow.set(false)

                //相反状态开关
                if (mViewModel.oIsLock.get() == true) {
                    mViewModel.oIsLock.set(false)
                    toast("已开启")
                } else {
                    mViewModel.oIsLock.set(true)
                    toast("已关闭")
                }
                // Any failure of the insert is dropped, because the onSuccess and onError handlers
                // are empty.
                mViewModel.executeWithPageState {
                    HistoryDataBase.getDataBase().getHistoryDao().apply {
                        // When mBrandName is null, toString() gives "null", which fails the
                        // contains check, so type 3 is stored.
                        if (mViewModel.mBrandName.toString().contains("电视")) {
                            insert(
                                HistoryEntity(
                                    brandName = mViewModel.mBrandName,
                                    type = 2,
                                    resId = R.drawable.ic_history_fan
                                )
                            )
                        } else {
                            insert(
                                HistoryEntity(
                                    brandName = mViewModel.mBrandName,
                                    type = 3,
                                    resId = R.drawable.ic_history_fan
                                )
                            )
                        }
                    }
                }.onSuccess {
                }.onError {
                }
            })
        } else if (mViewModel.oIsLock.get() == true) {
            mViewModel.oIsLock.set(false)
            toast("已开启")
        } else {
            mViewModel.oIsLock.set(true)
            toast("已关闭")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        PlayAudioUtils.playDestroy()
        mInterstitialAdHelper?.release()
    }
}
