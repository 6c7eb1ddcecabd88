/*
 * Shows the home screen's four device categories, locking each behind a rewarded video unless it
 * is already unlocked, and places native and interstitial ads. After the activity is created, the
 * binding is wired up and a native ad is requested. If it loads, the ad frame appears 500 ms later
 * and an interstitial follows, unless a shared-preference flag records that an interstitial video
 * already played to its end. Category clicks either open ChooseBrandFragment with a brand list, a
 * hot list and a type from 1 to 4, or open an unlock dialog whose button starts a progress dialog
 * and a rewarded video. The ad helpers are created lazily and reused, then released in onPause and
 * onDestroy.
 */
package com.mellavel.acremote.moudle.home

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import com.mellavel.acremote.App
import com.mellavel.acremote.R
import com.mellavel.acremote.data.localdata.LocalChannelList
import com.mellavel.acremote.databinding.FragmentHomeBinding
import com.mellavel.acremote.moudle.base.MYBaseFragment
import com.mellavel.acremote.moudle.dialog.ProgressDialog
import com.welsalia.common.common.AhzySpHelper
import com.welsalia.common.util.AdOptionUtil
import com.welsalia.topon.module.interstitial.InterstitialAdHelper
import com.welsalia.topon.module.interstitial.SimpleATInterstitialAutoEventListener
import com.welsalia.topon.module.nativee.NativeAdHelper
import com.welsalia.topon.module.reward.RewardAdHelper
import com.welsalia.topon.module.reward.SimpleATRewardVideoAutoEventListener
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.viewModel
import timber.log.Timber

class HomeFragment :
    MYBaseFragment<FragmentHomeBinding, HomeFragmentViewModel>() {

    /**
     * Created on the first showNativeAdInfo call and reused afterwards; only onDestroy releases
     * it.
     */
    private var mNativeAdHelper: NativeAdHelper? = null

    /**
     * Resolved through Koin's viewModel delegate the first time it is read, with no locking around
     * the lazy initializer.
     */
    override val mViewModel: HomeFragmentViewModel by lazy(LazyThreadSafetyMode.NONE) {
        viewModel<HomeFragmentViewModel>().value
    }

    /**
     * Built once, together with the listener that writes the interstitial preference flag.
     */
    private var mInterstitialAdHelper: InterstitialAdHelper? = null

    /**
     * Built once in showAdLoadDialog; its listener closes over the deviceType of the call that
     * created it, and later calls reuse that same helper and listener.
     */
    private var mRewardAdHelper: RewardAdHelper? = null

    /**
     * Replaced on each showAdLoadDialog call; dismissed when the reward video loads or closes.
     */
    private var progressDialog: ProgressDialog? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // 沉浸式状态栏
        QMUIStatusBarHelper.translucent(activity)
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
        // Gives the layout the lifecycle, this fragment as page and the view model before any ad
        // work starts.
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel

        showNativeAdInfo()
    }

    override fun isSupportToolbar(): Boolean {
        return false
    }

    private fun showNativeAdInfo() {
        // Returns early when the fragment is not attached, because requireActivity and
        // requireContext below would throw.
        if (activity == null) {
            return
        }
        // A remote switch can turn the bottom native ad off; in that case nothing is loaded and
        // the ad frame keeps its layout state.
        if (AdOptionUtil.adIsShow("show_bottom_banner")) {
            if (mNativeAdHelper == null) {
                mNativeAdHelper = NativeAdHelper(requireActivity(), this)
            }

            // 广告实际大小
            val adWidth: Int = QMUIDisplayHelper.getScreenWidth(requireContext()) - QMUIDisplayHelper.dp2px(requireContext(), 50)

            mNativeAdHelper!!.show(
                "your_native_placement_id",
                mViewBinding.adContainer,
                adWidth,
                null,
                null,
                object : ATNativeNetworkListener {
                    override fun onNativeAdLoaded() {
                        // Waits 500 ms before revealing the frame. The interstitial is chained
                        // here, so it only appears after a native ad has loaded.
                        launch {
                            delay(500)
                            mViewBinding.adFrame.visibility = View.VISIBLE
                            // The flag defaults to false, so an interstitial is tried on every
                            // native load until one video has ended.
                            if (!AhzySpHelper.getSp(requireContext()).getBoolean("intersitial_flag", false)) {
                                showIntersitialAdInfo()
                            }
                        }
                    }

                    override fun onNativeAdLoadFail(adError: AdError?) {
                        // Keeps the frame hidden when no native ad is available.
                        mViewBinding.adFrame.visibility = View.GONE
                    }

                })
        }
    }


    internal fun showIntersitialAdInfo() {
        if (AdOptionUtil.adIsShow("show_interstitial_info")) {
            if (mInterstitialAdHelper == null) {
                val listener = object : SimpleATInterstitialAutoEventListener() {
                    override fun onInterstitialAdVideoEnd(adInfo: ATAdInfo?) {
                        super.onInterstitialAdVideoEnd(adInfo)
                        // Persisting the flag stops later native loads from calling
                        // showIntersitialAdInfo again.
                        AhzySpHelper.getSp(requireContext()).edit().putBoolean("intersitial_flag", true).apply()
                    }
                }
                mInterstitialAdHelper = InterstitialAdHelper(requireActivity(), this, listener)
            }
            // Width is 80% of the decor view, computed as multiply then integer-divide; for
            // example, 1080 * 8 / 10 = 864 px.
            mInterstitialAdHelper!!.autoShow(
                "your_interstitial_placement_id",
                requireActivity().window.decorView.width * 8 / 10,
                null
            )
        }
    }

    fun onClickToAir(view: View) {
        // The four click handlers follow one pattern: if the reward flag is set or reward ads are
        // switched off, they go straight to brand selection; otherwise they show the unlock dialog
        // for that type.
        if (!App.isAirReward()) {
            if (AdOptionUtil.adIsShow("show_reward_info")) {
                showUnlockDialog(1)
            } else {
                ChooseBrandFragment.start(this, LocalChannelList.airList, LocalChannelList.hotAirList, 1)
            }
        } else {
            ChooseBrandFragment.start(this, LocalChannelList.airList, LocalChannelList.hotAirList, 1)
        }
    }

    fun onClickToTv(view: View) {
        if (!App.isAirReward()) {
            if (AdOptionUtil.adIsShow("show_reward_info")) {
                showUnlockDialog(2)
            } else {
                ChooseBrandFragment.start(this, LocalChannelList.tvList, LocalChannelList.hotTvList, 2)
            }
        } else {
            ChooseBrandFragment.start(this, LocalChannelList.tvList, LocalChannelList.hotTvList, 2)
        }
    }

    fun onClickToBox(view: View) {
        // Type 3 checks its own flag but opens the same TV lists as type 2.
        if (!App.isTopBoxReward()) {
            if (AdOptionUtil.adIsShow("show_reward_info")) {
                showUnlockDialog(3)
            } else {
                ChooseBrandFragment.start(this, LocalChannelList.tvList, LocalChannelList.hotTvList, 3)
            }
        } else {
            ChooseBrandFragment.start(this, LocalChannelList.tvList, LocalChannelList.hotTvList, 3)
        }
    }

    fun onClickToFan(view: View) {
        if (!App.isFanReward()) {
            if (AdOptionUtil.adIsShow("show_reward_info")) {
                showUnlockDialog(4)
            } else {
                ChooseBrandFragment.start(this, LocalChannelList.fanList, LocalChannelList.hotFanList, 4)
            }
        } else {
            ChooseBrandFragment.start(this, LocalChannelList.fanList, LocalChannelList.hotFanList, 4)
        }
    }

    private fun showUnlockDialog(deviceType: Int) {
        val dialog = Dialog(requireActivity(), R.style.style_dialog)
        // The window is configured before show(): centered, transparent background, wrap-content
        // size, with the dialog's own views found in the content layout.
        dialog.window!!.run {
            // 显示在中间
            setGravity(Gravity.CENTER)
            setContentView(R.layout.dialog_device_unlock)
            setBackgroundDrawableResource(android.R.color.transparent)
            setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            // 关闭弹窗按钮
            val imgClose: ImageView = findViewById(R.id.iv_close)
            // 免费解锁按钮
            val btnUnlock: ImageView = findViewById(R.id.btn_unlock)
            imgClose.setOnClickListener {
                dialog.dismiss()
            }

            // Starts the ad flow for this type, then closes the unlock dialog.
            btnUnlock.setOnClickListener {
                showAdLoadDialog(deviceType)
                dialog.dismiss()
            }
        }
                dialog.show()
            }

    /**
     * Set by onReward and read when the video closes; nothing in this fragment sets it back to
     * false.
     */
    private var isReward: Boolean = false

    private fun showAdLoadDialog(deviceType: Int) {
        // A cancelable loading dialog with a 55 margin covers the wait until the reward video
        // loads.
        progressDialog = ProgressDialog.buildDialog("加载中...")
        progressDialog
                ?.setMargin(55)
                ?.setOutCancel(true)
                ?.show(parentFragmentManager, ProgressDialog::class.java.name)

        if (mRewardAdHelper == null) {
            val listener = object : SimpleATRewardVideoAutoEventListener() {
                        override fun onReward(adInfo: ATAdInfo?) {
                            super.onReward(adInfo)
                            isReward = true
                        }

                        override fun onRewardedVideoAdClosed(adInfo: ATAdInfo?) {
                            super.onRewardedVideoAdClosed(adInfo)

                            // Closing the video always removes the loading dialog, whether or not
                            // a reward was earned.
                            progressDialog?.dismiss()
                            if (isReward) {
                                // Stores the unlock for the type and opens brand selection. Types
                                // 2 and 3 share the TV lists, and any other value unlocks nothing.
                                when (deviceType) {
                                    1 -> {
                                        App.setAirReward(true)
                                        ChooseBrandFragment.start(
                                            this@HomeFragment,
                                            LocalChannelList.airList,
                                            LocalChannelList.hotAirList,
                                            1
                                        )
                                    }
                                    2 -> {
                                        App.setTvReward(true)
                                        ChooseBrandFragment.start(
                                            this@HomeFragment,
                                            LocalChannelList.tvList,
                                            LocalChannelList.hotTvList,
                                            2
                                        )
                                    }
                                    3 -> {
                                        App.setTopBoxReward(true)
                                        ChooseBrandFragment.start(
                                            this@HomeFragment,
                                            LocalChannelList.tvList,
                                            LocalChannelList.hotTvList,
                                            3
                                        )
                                    }
                                    4 -> {
                                        App.setFanReward(true)
                                        ChooseBrandFragment.start(
                                            this@HomeFragment,
                                            LocalChannelList.fanList,
                                            LocalChannelList.hotFanList,
                                            4
                                        )
                                    }

                                }
                            }

                        }
                    }
                    mRewardAdHelper = RewardAdHelper(requireActivity(), this, listener)
                }
                // autoShow reports load success or failure through the listener; the reward and
                // close events go to the listener given to the helper.
                mRewardAdHelper!!.autoShow(
                    "your_reward_placement_id",
                    object : ATRewardVideoAutoLoadListener {
                        override fun onRewardVideoAutoLoaded(s: String?) {
                            // Dismisses the loading dialog as soon as the video is ready.
                            progressDialog?.dismiss()
                            Toast.makeText(activity, "视频加载成功", Toast.LENGTH_SHORT).show()
                        }

                        override fun onRewardVideoAutoLoadFail(s: String, adError: AdError) {
                            // On failure the loading dialog stays open; it can still be dismissed
                            // by touching outside it.
                            Toast.makeText(activity, "加载有点慢，请稍后...", Toast.LENGTH_SHORT).show()
                            Timber.e("adErrorRewardHome" + adError.toString())
                        }
                    }
                )
            }

            /**
             * Releases the reward and interstitial helpers but keeps the native one, whose
             * instance is reused when shown again.
             */
            override fun onPause() {
                super.onPause()
                mRewardAdHelper?.release()
                mInterstitialAdHelper?.release()
            }

            override fun onDestroy() {
                // Releases all three helpers when the fragment is destroyed.
                super.onDestroy()
                mRewardAdHelper?.release()
                mNativeAdHelper?.release()
                mInterstitialAdHelper?.release()
            }

        }
