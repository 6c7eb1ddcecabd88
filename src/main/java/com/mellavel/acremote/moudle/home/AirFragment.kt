/*
 * Drives an air-conditioner remote screen: the layout binds to this fragment as its page and to
 * the view model, so button taps call the click handlers here, which change the view model's
 * observable fields (power, mode, temperature, swing, timer, fan level, display text). Every
 * handler first goes through isHaveInfrared, which plays click feedback and stops the action when
 * no infrared emitter is present. All controls except the fan level refuse to act while oClose is
 * true, which means the power is off. An interstitial ad may be shown once when the screen opens,
 * and a history record is written when power is toggled through the confirmation dialog.
 */
package com.mellavel.acremote.moudle.home

import android.os.Bundle
import android.view.View
import com.mellavel.acremote.App
import com.mellavel.acremote.R
import com.mellavel.acremote.db.HistoryDataBase
import com.mellavel.acremote.db.entity.HistoryEntity
import com.mellavel.acremote.databinding.FragmentAirBinding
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

class AirFragment : MYBaseFragment<FragmentAirBinding, AirViewModel>() {

    /**
     * Created lazily on the first ad attempt and released in onDestroy; null until then.
     */
    private var mInterstitialAdHelper: InterstitialAdHelper? = null

    companion object {
        /**
         * Both extras are sent even when null, so the receiving side must handle missing brand
         * name or dialog flag.
         */
        fun start(any: Any, brandName: String? = null, isShow: Boolean? = null) {
            IntentStarter.create(any)
                .withData("intent_brand_name", brandName)
                .withData("intent_dialog_show", isShow)
                .startFragment(AirFragment::class.java)
        }

    }

    override val mViewModel: AirViewModel by viewModel {
        // The fragment's arguments bundle, which carries the extras set by start, is handed to the
        // view model as its construction parameter.
        parametersOf(arguments)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        QMUIStatusBarHelper.translucent(activity)
        // Setting the lifecycle owner lets the observable fields refresh the bound views, and page
        // = this lets the layout call the onClick handlers below.
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        // App.isInterCome becomes true once an ad has loaded, so later openings of this screen
        // skip the ad.
        if (!App.isInterCome) {
            showIntersitialAdInfo()
        }
    }

    private fun showIntersitialAdInfo() {
        if (!AdOptionUtil.adIsShow("show_interstitial_info")) {
            return
        }
        if (mInterstitialAdHelper == null) {
            mInterstitialAdHelper = InterstitialAdHelper(requireActivity(), this, null)
        }

        // The ad width is 80% of the window width, e.g. a 1080 px decor view gives 8 * 1080 / 10 =
        // 864 px; the multiplication comes first so integer division does not round to zero.
        mInterstitialAdHelper!!.autoShow("b6438b23e25acb", 8 * requireActivity().window.decorView.width / 10, object : ATInterstitialAutoLoadListener {
            override fun onInterstitialAutoLoaded(placementId: String?) {
                App.isInterCome = true
            }

            override fun onInterstitialAutoLoadFail(placementId: String?, error: AdError?) {

            }

        })
    }


    override fun isSupportToolbar() = false


    override fun isNeedBackIcon() = true

    fun onClickBack(view: View) {
        onToolbarBackPress()
    }

    fun onChangeModel(view: View) {
        if (isHaveInfrared()) {
            if (mViewModel.oClose.get() == false) {
                // oModel only ever grows; the modulo checks below map it onto a mode, e.g. 9 gives
                // 9 % 5 = 4.
                mViewModel.oModel.set(mViewModel.oModel.get()?.plus(1))
                // The mode cycles through five values; 4 is the automatic mode
                if (mViewModel.oModel.get()!! % 5 == 4) {
                    mViewModel.oToString.set("自动")
                } else {
                    mViewModel.oToString.set("${mViewModel.oTemperature.get()}")
                }
            } else {
                toast("请先打开电源")
            }
        }
    }

    fun onClickSwing(view: View) {
        if (isHaveInfrared()) {
            if (mViewModel.oClose.get() == false) {
                if (mViewModel.oSwing.get() == true) {
                    mViewModel.oSwing.set(false)
                } else {
                    mViewModel.oSwing.set(true)
                }
            } else {
                toast("请先打开电源")
            }
        }
    }

    fun onClickReduce(view: View) {
        if (isHaveInfrared()) {
            if (mViewModel.oClose.get() == false) {
                // Modes 3 and 4 of the five-step cycle block temperature changes, e.g. oModel 8
                // gives 8 % 5 = 3 and only shows the toast.
                if (mViewModel.oModel.get()!! % 5 == 3 || mViewModel.oModel.get()!! % 5 == 4) {
                    toast("当前模式不支持调节温度")
                } else {
                    mViewModel.oTemperature.set(mViewModel.oTemperature.get()?.minus(1))
                    // Keeps the lower bound at 16: from 16 a tap gives 15, which is reset to 16.
                    if (mViewModel.oTemperature.get()!! < 16) {
                        mViewModel.oTemperature.set(16)
                    }
                    mViewModel.oToString.set("${mViewModel.oTemperature.get()}")
                }
            } else {
                toast("请先打开电源")
            }

        }
    }

    fun onClickPlus(view: View) {
        if (isHaveInfrared()) {
            if (mViewModel.oClose.get() == false) {
                if (mViewModel.oModel.get()!! % 5 == 3 || mViewModel.oModel.get()!! % 5 == 4) {
                    toast("当前模式不支持调节温度")
                } else {
                    mViewModel.oTemperature.set(mViewModel.oTemperature.get()?.plus(1))
                    // Keeps the upper bound at 30: from 30 a tap gives 31, which is reset to 30.
                    if (mViewModel.oTemperature.get()!! > 30) {
                        mViewModel.oTemperature.set(30)
                    }
                    mViewModel.oToString.set("${mViewModel.oTemperature.get()}")
                }
            } else {
                toast("请先打开电源")
            }

        }
    }


    fun onClickClock(view: View) {
        if (isHaveInfrared()) {
            if (mViewModel.oClose.get() == false) {
                // The timer cycles 0, 1, ... 12 and then back to 0.
                if (mViewModel.oClock.get() == 12) {
                    mViewModel.oClock.set(0)
                } else {
                    mViewModel.oClock.set(mViewModel.oClock.get()?.plus(1))
                }
            } else {
                toast("请先打开电源")
            }

        }
    }

    fun onClickWindLevel(view: View) {
        if (isHaveInfrared()) {
            // Unlike the other controls this runs even while the power is off, and the level has
            // no cap here.
            mViewModel.oLevel.set(mViewModel.oLevel.get()!! + 1)
        }
    }


    fun onClickClose(view: View) {
        if (isHaveInfrared()) {
            // While oIsSHow is true, a power toggle first goes through a dialog; the first
            // callback only counts in oChangeNum, and the second one does the toggle.
            if (mViewModel.oIsSHow.get() == true) {
                DialogUtils.reactiveDialog(requireActivity(),
                    {
                        mViewModel.oChangeNum.set(mViewModel.oChangeNum.get()!! + 1)
                    }, {
                        if (mViewModel.oClose.get() == true) {
                            mViewModel.oClose.set(false)
                            toast("已开启")
                        } else {
                            mViewModel.oClose.set(true)
                            toast("已关闭")
                        }
                        // Clearing the flag means the dialog appears at most once; later taps
                        // toggle the power straight away.
                        mViewModel.oIsSHow.set(false)

                        // Each confirmed toggle adds a history entry of type 1 with the air icon
                        // and the current brand name; errors and results are ignored.
                        mViewModel.executeWithPageState {
                            val dao = HistoryDataBase.getDataBase().getHistoryDao()
                            dao.insert(
                                HistoryEntity(
                                    icon = R.drawable.ic_history_air,
                                    name = mViewModel.mBrandName,
                                    type = 1
                                )
                            )
                            dao
                        }.onError { }.onSuccess { }
                    })

            } else {
                if (mViewModel.oClose.get() == true) {
                    mViewModel.oClose.set(false)
                    toast("已开启")
                } else {
                    mViewModel.oClose.set(true)
                    toast("已关闭")
                }
            }

        }
    }

    private fun isHaveInfrared(): Boolean {
        // Sound and vibration play on every tap, even when the infrared check fails.
        PlayAudioUtils.playClickAudio()
        PlayAudioUtils.playVibrator()
        if (!ConsumerIrManage.isHaveRed) {
            // Without an emitter, a dialog is shown that can open the hardware description screen,
            // and false stops the calling handler.
            DialogUtils.matchDialog(requireActivity(), {
                HardwareDescFragment.start(this)
            })
            return false
        }
        return true
    }


    override fun onDestroy() {
        super.onDestroy()

        // Frees the audio resources and the ad helper when the screen goes away.
        PlayAudioUtils.playDestroy()
        mInterstitialAdHelper?.release()
    }
}
