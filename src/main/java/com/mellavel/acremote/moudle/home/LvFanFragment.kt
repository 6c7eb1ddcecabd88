/*
 * Runs a fan remote screen whose buttons route each press through ads before changing the view
 * model's speed level or power switch. The press handlers share two counters, interClickCount and
 * levelCount, that decide when an interstitial or a banner appears. Every handler first restarts
 * AdLifecycleManager. If the switch is on, it then shows either an interstitial or a two-action
 * dialog: one action raises the speed level and the other flips the power switch.
 * onActivityCreated binds this page and the view model to the layout, and onDestroy releases the
 * ad manager.
 */
package com.mellavel.acremote.moudle.home

import android.os.Bundle
import android.view.View
import com.mellavel.acremote.R
import com.mellavel.acremote.databinding.FragmentLvFanBinding
import com.mellavel.acremote.db.HistoryDataBase
import com.mellavel.acremote.db.entity.HistoryEntity
import com.mellavel.acremote.moudle.base.MYBaseFragment
import com.mellavel.acremote.utils.AdDialogHelper
import com.mellavel.acremote.utils.AdHelper
import com.mellavel.acremote.utils.AdLifecycleManager
import com.welsalia.base.util.ActivityLauncher
import toast.ToastHelper
import statusbar.StatusBarUtil
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LvFanFragment : MYBaseFragment<FragmentLvFanBinding, LvFanViewModel>() {

    /**
     * Created lazily through Koin on first access, with the fragment's argument bundle passed as
     * the definition parameter.
     */
    private val mViewModel: LvFanViewModel by viewModel { parametersOf(arguments) }

    // 记录中间插屏前的点击次数
    private var interClickCount = 0
    // 记录升挡次数，达到 4 次时弹出 Banner 广告
    private var levelCount = 0

    /**
     * Resets and restarts the ad lifecycle, then opens the ad dialog. That dialog's callback shows
     * the banner, and the banner's callback opens LvHardwareDescFragment.
     */
    private fun triggerHardwareBanner() {
        AdLifecycleManager.reset()
        AdLifecycleManager.start()
        AdDialogHelper.showDialog(requireActivity()) {
            showBanner("fan_hardware_ration_banner") {
                LvHardwareDescFragment.launch(this)
            }
        }
    }

    override fun isLazyLoadEnabled(): Boolean {
        return false
    }

    override fun isAdEnabled(): Boolean {
        return true
    }

    override fun getViewModel(): LvFanViewModel {
        return mViewModel
    }

    /**
     * Every view bound to this handler closes the page, because the view argument is never read.
     */
    fun onViewClick(view: View) {
        closePage()
    }

    /**
     * 每点击两次出现一次中间插屏，
     * 每升四次挡位出现一个 banner 广告
     */

    //模式切换
    fun onModeToggle() {
        // The ad lifecycle restarts on every press, even when the switch check below then does
        // nothing.
        AdLifecycleManager.reset()
        AdLifecycleManager.start()
        // get() == true treats a null switch value as off, so presses while off are ignored here.
        if (mViewModel.getSwitchOn().get() == true) {
            // Only the dialog's speed action raises interClickCount. After two speed raises, the
            // third press shows the interstitial instead and resets the count to 0. That press
            // still adds to levelCount.
            if (interClickCount == 2) {
                // 中间插屏触发
                interClickCount = 0
                levelCount++
                AdHelper.showInterstitial("fan_controls_inter", requireActivity(), { })
            } else {
                // The speed action needs a non-null speed level, since !! throws on null.
                AdDialogHelper.showDialogWithActions(requireActivity(), {
                    // 更换挡位逻辑
                    mViewModel.getSpeedLevel().set(mViewModel.getSpeedLevel().get()!!.plus(1))
                    levelCount++
                    interClickCount++
                    if (levelCount >= 4) {
                        triggerHardwareBanner()
                        levelCount = 0
                    }
                }, {
                    /** 切换电源状态 */
                    if (mViewModel.getSwitchOn().get() == true) {
                        // Only the off direction shows a toast in this handler.
                        mViewModel.getSwitchOn().set(false)
                        ToastHelper.showToast(this, "已关闭")
                    } else {
                        mViewModel.getSwitchOn().set(true)
                    }
                })
            }
        }
    }

    //切换挡位
    fun onSpeedCycle() {
        // Same flow and shared counters as onModeToggle, so presses on either button add toward
        // the same interstitial and banner thresholds.
        AdLifecycleManager.reset()
        AdLifecycleManager.start()
        if (mViewModel.getSwitchOn().get() == true) {
            if (interClickCount == 2) {
                // 中间插屏触发
                interClickCount = 0
                levelCount++
                AdHelper.showInterstitial("fan_controls_inter", requireActivity(), { })
            } else {
                AdDialogHelper.showDialogWithActions(requireActivity(), {
                    // 更换挡位逻辑
                    mViewModel.getSpeedLevel().set(mViewModel.getSpeedLevel().get()!!.plus(1))
                    levelCount++
                    interClickCount++
                    if (levelCount >= 4) {
                        triggerHardwareBanner()
                        levelCount = 0
                    }
                }, {
                    /** 切换电源状态 */
                    if (mViewModel.getSwitchOn().get() == true) {
                        mViewModel.getSwitchOn().set(false)
                        ToastHelper.showToast(this, "已关闭")
                    } else {
                        mViewModel.getSwitchOn().set(true)
                    }
                })
            }
        }
    }

    //定时开关
    fun onTimerToggle() {
        // Also the same flow: the dialog actions change the speed level and power switch rather
        // than a timer value.
        AdLifecycleManager.reset()
        AdLifecycleManager.start()
        if (mViewModel.getSwitchOn().get() == true) {
            if (interClickCount == 2) {
                // 中间插屏触发
                interClickCount = 0
                levelCount++
                AdHelper.showInterstitial("fan_controls_inter", requireActivity(), { })
            } else {
                AdDialogHelper.showDialogWithActions(requireActivity(), {
                    // 更换挡位逻辑
                    mViewModel.getSpeedLevel().set(mViewModel.getSpeedLevel().get()!!.plus(1))
                    levelCount++
                    interClickCount++
                    if (levelCount >= 4) {
                        triggerHardwareBanner()
                        levelCount = 0
                    }
                }, {
                    /** 切换电源状态 */
                    if (mViewModel.getSwitchOn().get() == true) {
                        mViewModel.getSwitchOn().set(false)
                        ToastHelper.showToast(this, "已关闭")
                    } else {
                        mViewModel.getSwitchOn().set(true)
                    }
                })
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarUtil.setTransparent(activity)
        StatusBarUtil.setLightMode(activity)
        // A lifecycle owner lets LiveData bound in the layout update the views. page exposes the
        // press handlers to the layout's bindings.
        binding.lifecycleOwner = this
        binding.page = this
        binding.viewModel = mViewModel
    }

    companion object {
        /**
         * The brand name and dialog flag travel as extras under "intent_brand_name" and
         * "intent_dialog_show". Either may be null.
         */
        fun launch(any: Any, channelName: String?, isShow: Boolean?) {
            ActivityLauncher.create(any)
                .putExtra("intent_brand_name", channelName)
                .putExtra("intent_dialog_show", isShow)
                .startFragment(LvFanFragment::class.java)
        }
    }

    /**
     * Releases the ad manager that each press handler reset and started.
     */
    override fun onDestroy() {
        super.onDestroy()
        AdLifecycleManager.release()
    }

    fun onPowerToggle() {
        AdLifecycleManager.reset()
        AdLifecycleManager.start()
        // Unlike the other handlers, this one also acts when the switch is off (see the else
        // branch below).
        if (mViewModel.getSwitchOn().get() == true) {
            if (interClickCount == 2) {
                // 中间插屏触发
                interClickCount = 0
                levelCount++
                AdHelper.showInterstitial("fan_controls_inter", requireActivity(), { })
            } else {
                AdDialogHelper.showDialogWithActions(requireActivity(), {
                    // 更换挡位逻辑
                    mViewModel.getSpeedLevel().set(mViewModel.getSpeedLevel().get()!!.plus(1))
                    levelCount++
                    interClickCount++
                    if (levelCount >= 4) {
                        triggerHardwareBanner()
                        levelCount = 0
                    }
                }, {
                    /** 切换电源状态并记录历史 */
                    if (mViewModel.getSwitchOn().get() == true) {
                        // Power action in this handler: only the on direction shows a toast, the
                        // reverse of the other handlers.
                        mViewModel.getSwitchOn().set(false)
                    } else {
                        mViewModel.getSwitchOn().set(true)
                        ToastHelper.showToast(this, "已开启")
                    }
                    // After either direction, one history row is inserted with the view model's
                    // brand name and the fixed icon and type. The success and error callbacks are
                    // empty, so nothing is reported to the user.
                    mViewModel.execute {
                        HistoryDataBase.getDataBase().getHistoryDao().apply {
                            insert(
                                HistoryEntity(
                                    icon = R.drawable.ic_logo_light,
                                    brand = mViewModel.getBrandName(),
                                    type = 4
                                )
                            )
                        }
                    }.onSuccess { }.onError { }
                })
            }
        } else {
            if (mViewModel.getSwitchOn().get() == true) {
                mViewModel.getSwitchOn().set(false)
                ToastHelper.showToast(this, "已关闭")
            } else {
                // With the switch off or null, a press turns it on directly with a toast, without
                // any dialog or ad.
                mViewModel.getSwitchOn().set(true)
                ToastHelper.showToast(this, "已开启")
            }
        }
    }
}
