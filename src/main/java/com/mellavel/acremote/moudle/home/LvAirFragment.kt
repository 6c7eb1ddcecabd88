/*
 * Shows an air-conditioner remote screen whose buttons edit observable fields on LvAirViewModel,
 * with most edits gated behind ad prompts. When power is on, every control handler except
 * onTimerClick runs the same counter logic. Once adClickCount reaches 2, the next tap shows an
 * interstitial instead; otherwise an ad dialog opens, whose first callback advances the counters
 * and whose trailing callback changes power, timer and other fields. interactionCount and
 * adClickCount are shared by all handlers, so taps on different buttons advance one cycle. When
 * power is off, several handlers edit temperature, timer, enabled or ledOn directly, with no ad
 * step.
 */
package com.mellavel.acremote.moudle.home

import android.os.Bundle
import android.view.View
import com.mellavel.acremote.R
import com.mellavel.acremote.databinding.FragmentLvAirBinding
import com.mellavel.acremote.db.HistoryDataBase
import com.mellavel.acremote.db.entity.HistoryEntity
import com.mellavel.acremote.moudle.base.MYBaseFragment
import com.mellavel.acremote.utils.AdDialogHelper
import com.mellavel.acremote.utils.AdHelper
import com.mellavel.acremote.utils.AdLifecycleManager
import com.welsalia.base.util.ActivityLauncher
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import statusbar.StatusBarUtil
import toast.ToastHelper

/**
 * The public on*Click methods each take a View so the layout can call them through the page
 * variable set in onActivityCreated.
 */
class LvAirFragment : MYBaseFragment<FragmentLvAirBinding, LvAirViewModel>() {

    override fun isLightStatusBar(): Boolean = true
    override fun isShowTitleBar(): Boolean = false

    /**
     * Koin creates the view model lazily on first access and passes the fragment's arguments
     * Bundle as a parameter; the handlers and the binding all use this one instance.
     */
    private val airViewModel by viewModel<LvAirViewModel> { parametersOf(arguments) }

    //每 4 次操作后展示一次硬件说明入口
    private var interactionCount = 0
    //满 2 次后下一次点击改为展示插屏广告
    private var adClickCount = 0

    /**
     * prepare and then start are called on AdLifecycleManager before the tip dialog, and onDestroy
     * later releases it. The banner placement air_hardware_ration_banner is requested only from
     * the tip dialog's callback, and showAd's own callback then opens LvHardwareDescFragment.
     */
    fun showHardwareBanner() {
        AdLifecycleManager.prepare()
        AdLifecycleManager.start()
        AdDialogHelper.showTipDialog(requireActivity()) {
            showAd("air_hardware_ration_banner") {
                LvHardwareDescFragment.open(this)
            }
        }
    }

    //开关
    fun onPowerClick(view: View) {
        // With power off this handler does nothing at all.
        if (airViewModel.powerOn.get() == true) {
            // Trace from 0 and 0: the first callback leaves the counters at 1 and 1, and then at 2
            // and 2; the third tap lands here, sets adClickCount to 0 and interactionCount to 3,
            // and shows the interstitial without opening the dialog.
            if (adClickCount == 2) {
                adClickCount = 0
                interactionCount++
                requireActivity().let {
                    AdHelper.showInterstitial(
                        "air_controls_inter",
                        it
                    ) {}
                }
                return
            }
            // The check below uses >= because the interstitial branch raises interactionCount
            // without checking it. For example, 3 becomes 4 there, then this callback makes it 5,
            // and the banner still fires before the count resets to 0.
            AdDialogHelper.showAdDialog(requireActivity(), {
                // The !! throws if fanSpeed holds null.
                airViewModel.fanSpeed.set(airViewModel.fanSpeed.get()!! + 1)
                interactionCount++
                adClickCount++
                if (interactionCount >= 4) {
                    showHardwareBanner()
                    interactionCount = 0
                }
            }) {
                // The lambda reads powerOn again when it runs rather than reusing the earlier
                // check; the toast is shown only when switching power on.
                if (airViewModel.powerOn.get() == true) {
                    airViewModel.powerOn.set(false)
                } else {
                    airViewModel.powerOn.set(true)
                    ToastHelper.showToast(this, "已开启")
                }
                // Only mode % 5 == 4 shows "自动" (auto) instead of the number: mode 3 becomes 4 and
                // shows auto, while 4 becomes 5, so 5 % 5 = 0 shows the temperature. If mode is
                // null it stays null, and the !! on the next line throws.
                airViewModel.mode.set(airViewModel.mode.get()?.plus(1))
                airViewModel.temperatureText.set(if (airViewModel.mode.get()!! % 5 == 4) "自动" else airViewModel.temperature.get().toString())
                airViewModel.showDialog.set(false)
                // Timer values wrap within 0..12: 11 becomes 12, and 12 becomes 0.
                if (airViewModel.timerMinutes.get() == 12) airViewModel.timerMinutes.set(0) else airViewModel.timerMinutes.set(
                    airViewModel.timerMinutes.get()?.plus(1)
                )
            }
        }
    }

    /**
     * The timer dialog opens whatever the power state, and with no ad step.
     */
    fun onTimerClick(view: View) {
        showTimerDialog()
    }

    //模式
    fun onModeClick(view: View) {
        // The gating matches onPowerClick, but this trailing lambda leaves mode unchanged.
        if (airViewModel.powerOn.get() == true) {
            if (adClickCount == 2) {
                adClickCount = 0
                interactionCount++
                requireActivity().let {
                    AdHelper.showInterstitial("air_controls_inter",
                        it
                    ) {}
                }
                return
            }
            AdDialogHelper.showAdDialog(requireActivity(), {
                airViewModel.fanSpeed.set(airViewModel.fanSpeed.get()!! + 1)
                interactionCount++
                adClickCount++
                if (interactionCount >= 4) {
                    showHardwareBanner()
                    interactionCount = 0
                }
            }) {
                if (airViewModel.powerOn.get() == true) {
                    airViewModel.powerOn.set(false)
                } else {
                    airViewModel.powerOn.set(true)
                    ToastHelper.showToast(this, "已开启")
                }
                airViewModel.showDialog.set(false)
                if (airViewModel.timerMinutes.get() == 12) airViewModel.timerMinutes.set(0) else airViewModel.timerMinutes.set(
                    airViewModel.timerMinutes.get()?.plus(1)
                )
            }
        } else {
            // With power off, a tap only advances the timer, using the same 12-to-0 wrap.
            if (airViewModel.timerMinutes.get() == 12) airViewModel.timerMinutes.set(0) else airViewModel.timerMinutes.set(
                airViewModel.timerMinutes.get()?.plus(1)
            )
        }
    }

    //扫风
    fun onSwingClick(view: View) {
        if (airViewModel.powerOn.get() == true) {
            if (adClickCount == 2) {
                adClickCount = 0
                interactionCount++
                requireActivity().let {
                    AdHelper.showInterstitial(
                        "air_controls_inter",
                        it
                    ) {}
                }
                return
            }
            AdDialogHelper.showAdDialog(requireActivity(), {
                airViewModel.fanSpeed.set(airViewModel.fanSpeed.get()!! + 1)
                interactionCount++
                adClickCount++
                if (interactionCount >= 4) {
                    showHardwareBanner()
                    interactionCount = 0
                }
            }) {
                // Negating a comparison with true treats null as off, so null flips to true.
                airViewModel.powerOn.set(!(airViewModel.powerOn.get() == true))
                airViewModel.showDialog.set(false)
            }
        }
    }

    //温度+
    fun onTempUpClick(view: View) {
        if (airViewModel.powerOn.get() == true) {
            if (adClickCount == 2) {
                adClickCount = 0
                interactionCount++
                requireActivity().let {
                    AdHelper.showInterstitial("air_controls_inter",
                        it
                    ) {}
                }
                return
            }
            AdDialogHelper.showAdDialog(requireActivity(), {
                airViewModel.fanSpeed.set(airViewModel.fanSpeed.get()!! + 1)
                interactionCount++
                adClickCount++
                if (interactionCount >= 4) {
                    showHardwareBanner()
                    interactionCount = 0
                }
            }) {
                if (airViewModel.powerOn.get() == true) {
                    airViewModel.powerOn.set(false)
                } else {
                    airViewModel.powerOn.set(true)
                    ToastHelper.showToast(this, "已开启")
                }
                airViewModel.showDialog.set(false)
                if (airViewModel.timerMinutes.get() == 12) airViewModel.timerMinutes.set(0) else airViewModel.timerMinutes.set(
                    airViewModel.timerMinutes.get()?.plus(1)
                )
            }
        } else {
            // Modes with remainder 3 or 4 reject the change with a toast saying temperature cannot
            // be adjusted in this mode; for example, mode 8 gives 3 and is rejected.
            if (airViewModel.mode.get()!! % 5 == 3 || airViewModel.mode.get()!! % 5 == 4) {
                ToastHelper.showToast(this, "当前模式不支持调节温度")
            } else {
                // The value is clamped at 30, so 30 goes to 31 and back to 30. A null temperature
                // stays null and makes the following !! throw.
                airViewModel.temperature.set(airViewModel.temperature.get()?.plus(1))
                if (airViewModel.temperature.get()!! > 30) {
                    airViewModel.temperature.set(30)
                }
                // The text is rewritten so the displayed value follows the clamped number.
                airViewModel.temperatureText.set(airViewModel.temperature.get().toString())
            }
        }
    }

    //温度-
    fun onTempDownClick(view: View) {
        if (airViewModel.powerOn.get() == true) {
            if (adClickCount == 2) {
                adClickCount = 0
                interactionCount++
                requireActivity().let {
                    AdHelper.showInterstitial("air_controls_inter",
                        it
                    ) {}
                }
                return
            }
            AdDialogHelper.showAdDialog(requireActivity(), {
                airViewModel.fanSpeed.set(airViewModel.fanSpeed.get()!! + 1)
                interactionCount++
                adClickCount++
                if (interactionCount >= 4) {
                    showHardwareBanner()
                    interactionCount = 0
                }
            }) {
                if (airViewModel.powerOn.get() == true) {
                    airViewModel.powerOn.set(false)
                } else {
                    airViewModel.powerOn.set(true)
                    ToastHelper.showToast(this, "已开启")
                }
                airViewModel.showDialog.set(false)
                if (airViewModel.timerMinutes.get() == 12) airViewModel.timerMinutes.set(0) else airViewModel.timerMinutes.set(
                    airViewModel.timerMinutes.get()?.plus(1)
                )
            }
        } else {
            if (airViewModel.mode.get()!! % 5 == 3 || airViewModel.mode.get()!! % 5 == 4) {
                ToastHelper.showToast(this, "当前模式不支持调节温度")
            } else {
                // The value is clamped at 16, so 16 goes to 15 and back to 16.
                airViewModel.temperature.set(airViewModel.temperature.get()?.minus(1))
                if (airViewModel.temperature.get()!! < 16) {
                    airViewModel.temperature.set(16)
                }
                airViewModel.temperatureText.set(airViewModel.temperature.get().toString())
            }
        }
    }

    //风速
    fun onFanClick(view: View) {
        if (airViewModel.powerOn.get() == true) {
            if (adClickCount == 2) {
                adClickCount = 0
                interactionCount++
                requireActivity().let {
                    AdHelper.showInterstitial("air_controls_inter",
                        it
                    ) {}
                }
                return
            }
            AdDialogHelper.showAdDialog(requireActivity(), {
                airViewModel.fanSpeed.set(airViewModel.fanSpeed.get()!! + 1)
                interactionCount++
                adClickCount++
                if (interactionCount >= 4) {
                    showHardwareBanner()
                    interactionCount = 0
                }
            }) {
                if (airViewModel.powerOn.get() == true) {
                    airViewModel.powerOn.set(false)
                } else {
                    airViewModel.powerOn.set(true)
                    ToastHelper.showToast(this, "已开启")
                }
                // enabled flips only when power ended up explicitly false: true becomes false, and
                // false or null becomes true.
                if (airViewModel.powerOn.get() == false) {
                    if (airViewModel.enabled.get() == true) airViewModel.enabled.set(false) else airViewModel.enabled.set(
                        true
                    )
                }
                airViewModel.temperatureText.set(airViewModel.temperature.get().toString())
                // Unlike the other handlers, this one increments before checking, so 11 becomes 12
                // and is reset to 0 at once; otherwise the else branch only rewrites
                // temperatureText.
                airViewModel.timerMinutes.set(airViewModel.timerMinutes.get()?.plus(1))
                airViewModel.showDialog.set(false)
                if (airViewModel.timerMinutes.get() == 12) airViewModel.timerMinutes.set(0) else airViewModel.temperatureText.set(
                    airViewModel.temperature.get().toString()
                )
            }
        } else {
            // Comparing with false excludes null, so a null powerOn leaves enabled unchanged here.
            if (airViewModel.powerOn.get() == false) {
                if (airViewModel.enabled.get() == true) airViewModel.enabled.set(
                    false
                ) else airViewModel.enabled.set(true)
            }
            airViewModel.temperatureText.set(airViewModel.temperature.get().toString())
        }
    }

    //睡眠
    fun onSleepClick(view: View) {
        if (airViewModel.powerOn.get() == true) {
            if (adClickCount == 2) {
                adClickCount = 0
                interactionCount++
                requireActivity().let {
                    AdHelper.showInterstitial("air_controls_inter",
                        it
                    ) {}
                }
                return
            }
            AdDialogHelper.showAdDialog(requireActivity(), {
                airViewModel.fanSpeed.set(airViewModel.fanSpeed.get()!! + 1)
                interactionCount++
                adClickCount++
                if (interactionCount >= 4) {
                    showHardwareBanner()
                    interactionCount = 0
                }
            }) {
                airViewModel.powerOn.set(!(airViewModel.powerOn.get() == true))
                airViewModel.showDialog.set(false)
                //保存历史记录
                airViewModel.execute {
                    HistoryDataBase.getDataBase().getHistoryDao().apply {
                        insert(HistoryEntity(icon = R.drawable.ic_history_air, name = airViewModel.brandName, type = 1))
                    }
                }.onError { }.onSuccess { }
            }
        } else {
            // With power off, ledOn only counts taps; the !! throws if it holds null.
            airViewModel.ledOn.set(airViewModel.ledOn.get()!! + 1)
        }
    }

    /**
     * The base class receives the same Koin instance that the handlers and the binding use.
     */
    override fun getViewModel(): LvAirViewModel = airViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarUtil.setup(activity)

        // A lifecycle owner lets bound observable data refresh the views, and page exposes this
        // fragment's click handlers to the layout.
        binding.lifecycleOwner = this
        binding.page = this
        binding.viewModel = airViewModel
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs even when showHardwareBanner was never called, so release does not depend on a
        // prior prepare.
        AdLifecycleManager.release()
    }

    companion object {
        /**
         * Both extras may be null; the first argument is handed straight to ActivityLauncher.with,
         * which decides how to start LvAirFragment.
         */
        fun open(any: Any, brandName: String?, isShow: Boolean?) {
            ActivityLauncher.with(any)
                .put("intent_brand_name", brandName)
                .put("intent_dialog_show", isShow)
                .startFragment(LvAirFragment::class.java)
        }
    }
}
