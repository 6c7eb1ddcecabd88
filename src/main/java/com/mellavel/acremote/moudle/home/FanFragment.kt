/*
 * Drives the fan remote screen: it binds itself and a Koin-built FanViewModel to the layout, may
 * show an auto-loaded interstitial ad, and handles power, swing, slower and faster taps. Every tap
 * handler first plays a click sound and vibration, then opens a hardware dialog and stops when
 * ConsumerIrManage.isHaveRed() is false. Power lives in the view model's oIsLock, where true means
 * off, and swing and speed change only while it is false. While oIsShow is true, a power tap goes
 * through a confirm dialog that also clears oIsShow and saves a history row.
 */
package com.mellavel.acremote.moudle.home

import android.os.Bundle
import android.view.View

import com.mellavel.acremote.App
import com.mellavel.acremote.R
import com.mellavel.acremote.databinding.FragmentFanBinding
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

/**
 * 风扇
 */

class FanFragment : MYBaseFragment<FragmentFanBinding, FanViewModel>() {

    companion object{
        /**
         * Either extra may be null and is passed under its key as given.
         */
        fun start(any: Any, channelName : String ?= null, isShow : Boolean ?= null){
            IntentStarter.create(any)
                .withData("intent_brand_name",channelName)
                .withData("intent_dialog_show",isShow)
                .startFragment(FanFragment::class.java)
        }
    }

    //插屏广告
    private var mInterstitialAdHelper: InterstitialAdHelper? = null

    /**
     * Built lazily by Koin on first access, with the fragment's arguments Bundle as its only
     * parameter.
     */
    override val mViewModel by viewModel<FanViewModel> { parametersOf(arguments) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        QMUIStatusBarHelper.translucent(activity)
        QMUIStatusBarHelper.setStatusBarLightMode(activity)

        mViewBinding.lifecycleOwner = this
        // page and viewModel are the binding variables that expose this fragment and its view
        // model to the layout.
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel

        // App.isInterCome is set once an interstitial auto-loads, so later openings skip the ad.
        if (!App.isInterCome){
            showIntersitialAdInfo()
        }
    }

    private fun showIntersitialAdInfo(){

        if (AdOptionUtil.adIsShow("show_interstitial_info")){

            if (mInterstitialAdHelper == null){
                // Created once and reused across calls; onDestroy releases it.
                mInterstitialAdHelper = InterstitialAdHelper(requireActivity(), this, null)
            }

            // Ad width is 80% of the window width in integer math, so a 1080-pixel decor view
            // gives 864.
            mInterstitialAdHelper!!.autoShow("b6438b23e25acb",requireActivity().window.decorView.width * 8/10,object : ATInterstitialAutoLoadListener{
                override fun onInterstitialAutoLoaded(placementId: String?) {
                    App.isInterCome = true
                }

                // Failures are ignored, leaving App.isInterCome false so the next opening tries
                // again.
                override fun onInterstitialAutoLoadFail(placementId: String?, error: AdError?) {
                }
            })
        }
    }

    fun onClickBack(view: View) {
        onToolbarBackPress()
    }

    /**
     * 电源开关
     */
    fun onCLickLock(){
        PlayAudioUtils.playClickAudio()
        PlayAudioUtils.playVibrator()
        if (!ConsumerIrManage.isHaveRed()){
            DialogUtils.matchDialog(requireActivity()) {
                HardwareDescFragment.start(this@FanFragment)
            }
            return
        }
        // The first callback only bumps oChangeNum; the second clears oIsShow so later taps skip
        // this dialog, then flips power and queues a history row through executeWithPageState,
        // ignoring its result.
        if (mViewModel.oIsShow.get() == true){
            DialogUtils.reactiveDialog(requireActivity(),{
                mViewModel.oChangeNum.set(mViewModel.oChangeNum.get()!! + 1)
            },{
                mViewModel.oIsShow.set(false)
                if (mViewModel.oIsLock.get() == true){
                    mViewModel.oIsLock.set(false)
                    toast("已开启")
                }else{
                    mViewModel.oIsLock.set(true)
                    toast("已关闭")
                }

                mViewModel.executeWithPageState {
                    HistoryDataBase.getDataBase().getHistoryDao().apply {
                        insert(HistoryEntity(null,R.drawable.ic_history_fan,mViewModel.mBrandName,4))
                    }
                }.onSuccess { }.onError {}

            })
            return
        }

        // Same toggle as in the dialog path: true becomes false with the on toast, anything else,
        // null included, becomes true with the off toast.
        if (mViewModel.oIsLock.get() == true){
            mViewModel.oIsLock.set(false)
            toast("已开启")
        }else{
            mViewModel.oIsLock.set(true)
            toast("已关闭")
        }

    }

    /**
     * 摇头
     */
    fun onClickShack(){
        PlayAudioUtils.playClickAudio()
        PlayAudioUtils.playVibrator()
        if (!ConsumerIrManage.isHaveRed()){
            DialogUtils.matchDialog(requireActivity()) {
                HardwareDescFragment.start(this@FanFragment)
            }
            return
        }
        // A null power state fails this check and is treated as off.
        if (mViewModel.oIsLock.get() == false){
            if (mViewModel.oIsShack.get() == true){
                mViewModel.oIsShack.set(false)
            }else{
                mViewModel.oIsShack.set(true)

            }
        }else{
            toast("请先打开电源")
        }

    }

    /**
     * 减速
     */
    fun onClickReduce(){
        PlayAudioUtils.playClickAudio()
        PlayAudioUtils.playVibrator()
        if (!ConsumerIrManage.isHaveRed()){
            DialogUtils.matchDialog(requireActivity()) {
                HardwareDescFragment.start(this@FanFragment)
            }
            return
        }
        if (mViewModel.oIsLock.get() == false){
            // Steps down, then clamps, so 1 becomes 0 and is reset to 1; speed never drops below
            // 1.
            mViewModel.oClickNum.set(mViewModel.oClickNum.get()?.minus(1))
            if (mViewModel.oClickNum.get()!! <= 1){
                mViewModel.oClickNum.set(1)
            }
        }else{
            toast("请先打开电源")
        }

    }

    /**
     * 加速
     */
    fun onClickPlus(){
        PlayAudioUtils.playClickAudio()
        PlayAudioUtils.playVibrator()
        if (!ConsumerIrManage.isHaveRed()){
            DialogUtils.matchDialog(requireActivity()) {
                HardwareDescFragment.start(this@FanFragment)
            }
            return
        }
        if (mViewModel.oIsLock.get() == false){
            // Steps up, then clamps, so 3 becomes 4 and is reset to 3.
            mViewModel.oClickNum.set(mViewModel.oClickNum.get()?.plus(1))
            if (mViewModel.oClickNum.get()!! >= 3){
                mViewModel.oClickNum.set(3)
            }
        }else{
            toast("请先打开电源")
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Tears down through PlayAudioUtils.playDestroy and releases the ad helper when one was
        // created.
        PlayAudioUtils.playDestroy()

        mInterstitialAdHelper?.release()

    }

    /**
     * No toolbar is used, so going back runs through onClickBack and its onToolbarBackPress call.
     */
    override fun isSupportToolbar(): Boolean {
        return false
    }

    override fun isNeedBackIcon(): Boolean {
        return true
    }
}
