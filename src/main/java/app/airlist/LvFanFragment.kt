/*
 * Drives a fan remote-control screen. On creation it binds the layout to itself and to a ViewModel
 * built from the launch arguments, makes the status bar translucent, and may load an interstitial
 * ad. Each action handler plays a click sound and vibrates, then stops with a hardware dialog if
 * the device has no IR emitter. Otherwise it reads and writes the ViewModel's observable fields:
 * powerOff, enabled, speedLevel and dialogShow. Mode and speed changes need powerOff to be false,
 * so power must be switched on first.
 */
package app.airlist

import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import android.os.Bundle
import android.view.View
import com.mellavel.acremote.R
import app.base.BaseFragment
import app.common.AdConfig
import app.interstitial.InterstitialAdManager
import app.ui.ActivityStarter
import app.util.showFragmentShortToast
import com.mellavel.acremote.App
import com.mellavel.acremote.db.HistoryDataBase
import com.mellavel.acremote.db.entity.HistoryEntity
import com.mellavel.acremote.databinding.FragmentLvFanBinding
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import util.ClickFeedback
import util.DialogHelper
import util.IrEmitterHelper

class LvFanFragment : BaseFragment<FragmentLvFanBinding, LvFanViewModel>() {

    companion object {
        /**
         * Opens this fragment with channelName and isShow stored under the keys that
         * LvFanViewModel reads back from its Bundle. If the dialog key is absent, getBoolean there
         * yields false.
         */
        fun launch(any: Any, channelName: String?, isShow: Boolean?) {
            ActivityStarter.fromContext(any)
                .withArgs("intent_brand_name", channelName)
                .withArgs("intent_dialog_show", isShow)
                .startFragment(LvFanFragment::class.java)
        }
    }

    /* ===== ViewModel ===== */
    // Resolved through the DI container, with the fragment arguments as parameters.
    private val mViewModel: LvFanViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<LvFanViewModel> { parametersOf(arguments) }
    }

    override fun shouldBindTopBarClick(): Boolean = true

    override fun shouldWrapWithTopBar(): Boolean = false

    override val viewModel: LvFanViewModel get() = mViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        QMUIStatusBarHelper.translucent(activity)
        QMUIStatusBarHelper.setStatusBarDarkMode(activity)

        // Setting page and viewModel gives the layout's binding expressions access to this
        // fragment's handlers and to the screen state.
        binding.apply {
            lifecycleOwner = this@LvFanFragment
            page = this@LvFanFragment
            viewModel = this@LvFanFragment.mViewModel
        }

        // When App reports ads disabled, no ad manager is ever created, so the call in onDestroy
        // does nothing.
        if (!App.isAdDisabled()) {
            showInterstitialAd()
        }
    }

    /**
     * Stops any click sound still playing and releases the ad manager if showInterstitialAd
     * created one.
     */
    override fun onDestroy() {
        super.onDestroy()
        ClickFeedback.stopSound()
        interstitialAd?.destroy()
    }

    /**
     * Whatever view triggers this handler, it only navigates back, and the view argument is
     * ignored.
     */
    fun onClick(view: View) {
        onBackClicked()
    }

    /* ======================== Interstitial ======================== */

    override fun showInterstitialAd() {
        // The whole ad load is gated on a remote operation flag; when the flag is off,
        // interstitialAd stays null.
        if (AdConfig.isOperationEnabled("show_interstitial_info")) {
            // The manager is created on the first call and reused on later calls.
            if (interstitialAd == null) {
                interstitialAd = InterstitialAdManager(requireActivity(), this, null)
            }
            // The ad width is 80% of the window width in integer pixels. For example, 1080 * 8 /
            // 10 gives 864.
            val screenWidth =
                requireActivity().window.decorView.width * 8 / 10

            interstitialAd!!.loadAd(
                "your_placement_id",
                screenWidth,
                object : ATInterstitialAutoLoadListener {
                    // Sets an app-wide flag that an interstitial is ready. A failed load leaves
                    // that flag as it was.
                    override fun onInterstitialAutoLoaded(placementId: String?) {
                        App.setInterstitialLoaded(true)
                    }

                    override fun onInterstitialAutoLoadFail(placementId: String?, error: AdError?) {
                        // no-op
                    }
                }
            )
        }
    }

    /* ======================== Actions ======================== */

    fun onClickLock() {
        ClickFeedback.playClick()
        ClickFeedback.vibrate()

        // Every action handler begins with this guard, and none of them changes state when the
        // emitter is missing.
        if (!IrEmitterHelper.hasIrEmitter) {
            DialogHelper.showSingleButtonDialog(requireActivity()) {
                HardwareDescFragment.register(this)
            }
            return
        }

        // While dialogShow is true, a two-button dialog appears first. The second choice clears
        // dialogShow, so later taps flip powerOff directly without the dialog.
        if (mViewModel.dialogShow.get() == true) {
            // The first callback only counts a no-response answer. The second callback clears
            // dialogShow, toggles power and writes a history entry.
            DialogHelper.showTwoButtonDialog(
                requireActivity(),
                {
                    // Throws if noResponseCount holds null.
                    mViewModel.noResponseCount.set(mViewModel.noResponseCount.get()!! + 1)
                },
                {
                    // dialogShow is cleared before the toggle, so each later tap takes the direct
                    // branch below.
                    mViewModel.dialogShow.set(false)
                    if (mViewModel.powerOff.get() == true) {
                        mViewModel.powerOff.set(false)
                        showFragmentShortToast("已开启")
                    } else {
                        mViewModel.powerOff.set(true)
                        showFragmentShortToast("已关闭")
                    }
                    // Inserts a history row with the fan icon, the brand name and the constant 4.
                    // Its success and error callbacks are empty.
                    mViewModel.execute {
                        HistoryDataBase.getDataBase()
                            .historyDao
                            .apply {
                                insert(
                                    HistoryEntity(
                                        null,
                                        R.drawable.lv_history_fan,
                                        mViewModel.brandName,
                                        4,
                                        null
                                    )
                                )
                            }
                    }.onSuccess {
                    }.onError {
                    }
                }
            )
        } else {
            // This direct path toggles power the same way but records no history entry. A null
            // powerOff is treated as off, so the tap switches it on.
            if (mViewModel.powerOff.get() == true) {
                mViewModel.powerOff.set(false)
                showFragmentShortToast("已开启")
            } else {
                mViewModel.powerOff.set(true)
                showFragmentShortToast("已关闭")
            }
        }
    }

    fun toggleMode() {
        ClickFeedback.playClick()
        ClickFeedback.vibrate()

        if (!IrEmitterHelper.hasIrEmitter) {
            DialogHelper.showSingleButtonDialog(requireActivity()) {
                HardwareDescFragment.register(this)
            }
            return
        }

        // Mode toggles only while powerOff is false; otherwise a toast is shown.
        if (mViewModel.powerOff.get() == false) {
            // enabled flips between true and false, and a null value becomes true.
            if (mViewModel.enabled.get() == true) {
                mViewModel.enabled.set(false)
            } else {
                mViewModel.enabled.set(true)
            }
        } else {
            showFragmentShortToast("请先打开电源")
        }
    }

    fun increaseCount() {
        ClickFeedback.playClick()
        ClickFeedback.vibrate()

        if (!IrEmitterHelper.hasIrEmitter) {
            DialogHelper.showSingleButtonDialog(requireActivity()) {
                HardwareDescFragment.register(this)
            }
            return
        }

        // A null powerOff does not equal false, so it takes the toast branch just as "off" does.
        if (mViewModel.powerOff.get() == false) {
            // The incremented value is stored before the clamp below, so observers may briefly see
            // 4 before it is set back to 3.
            mViewModel.speedLevel.set(mViewModel.speedLevel.get()?.plus(1))
            // Clamps the speed level to at most 3. For example, 3 plus 1 gives 4, which is reset to 3.
            // If the speed level is null, the increment leaves it null and the !! throws.
            if (mViewModel.speedLevel.get()!! >= 3) {
                mViewModel.speedLevel.set(3)
            }
        } else {
            showFragmentShortToast("请先打开电源")
        }
    }

    fun decreaseCount() {
        ClickFeedback.playClick()
        ClickFeedback.vibrate()

        if (!IrEmitterHelper.hasIrEmitter) {
            DialogHelper.showSingleButtonDialog(requireActivity()) {
                HardwareDescFragment.register(this)
            }
            return
        }

        if (mViewModel.powerOff.get() == false) {
            // Mirrors increaseCount. The decremented value is stored first and then raised back to
            // 1 if it fell below.
            mViewModel.speedLevel.set(mViewModel.speedLevel.get()?.minus(1))
            // Clamps the speed level to at least 1. For example, 1 minus 1 gives 0, which is reset to 1.
            if (mViewModel.speedLevel.get()!! <= 1) {
                mViewModel.speedLevel.set(1)
            }
        } else {
            showFragmentShortToast("请先打开电源")
        }
    }
}
