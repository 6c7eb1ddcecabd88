/*
 * A fragment that shows an air-conditioner remote panel, whose buttons change observable fields of
 * BrandStateViewModel that onActivityCreated binds to the layout. Every control handler first
 * calls checkDeviceReady, which gives click feedback and stops the press when no IR emitter
 * exists. Most controls then act only while powerOff is false and otherwise show a toast. The
 * start helper passes a brand name and a dialog flag to ActivityStarter as arguments, and Koin
 * builds the view model from the fragment's arguments. An interstitial ad is requested on creation
 * unless ads are disabled, and it is destroyed in onDestroy.
 */
package app.airlist

import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import android.os.Bundle
import android.view.View
import com.mellavel.acremote.R
import app.base.BaseFragment
import app.common.AdConfig
import app.interstitial.InterstitialAdManager
import app.util.showFragmentShortToast
import app.ui.ActivityStarter
import util.ClickFeedback
import util.DialogHelper
import util.IrEmitterHelper
import com.mellavel.acremote.App
import com.mellavel.acremote.databinding.FragmentLvAirBinding
import com.mellavel.acremote.db.HistoryDataBase
import com.mellavel.acremote.db.entity.HistoryEntity
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LvAirFragment : BaseFragment<FragmentLvAirBinding, BrandStateViewModel>() {


    override fun shouldWrapWithTopBar()= false

    override fun shouldBindTopBarClick()=true

    /**
     * Koin resolves this lazily on first access and passes the fragment's arguments Bundle, which
     * may be null, as the construction parameter.
     */
    private val mViewModel: BrandStateViewModel by viewModel { parametersOf(arguments) }

    /**
     * Hands BaseFragment the same instance that the handlers below use.
     */
    override val viewModel get() = mViewModel

    fun onClickBack(view: View){
        onBackClicked()
    }


    fun onClickTimer(view: View){
        if (!checkDeviceReady()) return

        // The test is written as == false, so a null powerOff counts as off and shows the toast;
        // the other guarded handlers use the same test.
        if(mViewModel.powerOff.get() == false){
            // timerHours cycles through 0..12 and wraps, e.g. 11 -> 12 -> 0.
            if(mViewModel.timerHours.get() == 12){
                mViewModel.timerHours.set(0)
            }else{
                // A null timerHours stays null, because the safe call skips the addition.
                mViewModel.timerHours.set(mViewModel.timerHours.get()?.plus(1))
            }
        }else{
            showFragmentShortToast("请先打开电源")
        }

    }
    fun onClickMode(view: View){
        if (!checkDeviceReady()) return
        if(mViewModel.powerOff.get() == false){
            // The mode counter only grows, and its value mod 5 picks the mode, so 4, 9 and 14 all
            // show the fixed text instead of a temperature.
            mViewModel.mode.set(mViewModel.mode.get()?.plus(1))
            // mode is read again after the increment, and the !! needs it to be non-null. From 4,
            // a press gives 5, and 5 % 5 = 0, so the temperature number comes back as the text.
            if(mViewModel.mode.get()!! % 5 == 4){
                mViewModel.temperatureText.set("自动")
            }else{
                mViewModel.temperatureText.set(mViewModel.temperature.get().toString())
            }

        }else{
            showFragmentShortToast("请先打开电源")
        }

    }

    /**
     * Click sound and vibration play even when the check fails. On failure it shows a
     * single-button dialog whose action registers HardwareDescFragment with this fragment, then
     * returns false so the caller stops.
     */
    fun checkDeviceReady(): Boolean {
        ClickFeedback.playClick()
        ClickFeedback.vibrate()
        if (!IrEmitterHelper.hasIrEmitter) {
            DialogHelper.showSingleButtonDialog(requireActivity()) {
                HardwareDescFragment.register(this)
            }
            return false
        }
        return true
    }
    fun onClickPowerToggle(view: View) {
        if (!checkDeviceReady()) return
        // While showDialog is true, a press asks first. The left button bumps noResponseCount. The
        // right button toggles power, clears showDialog so later presses toggle directly, and saves one
        // history row in the background.
        if (mViewModel.showDialog.get() == true) {
            DialogHelper.showTwoButtonDialog(
                requireActivity(),
                cancel = {mViewModel.noResponseCount.set(mViewModel.noResponseCount.get()!! + 1)},
                confirm = {
                    if (mViewModel.powerOff.get() == true) {
                        mViewModel.powerOff.set(false)
                        showFragmentShortToast("已开启")
                    } else {
                        mViewModel.powerOff.set(true)
                        showFragmentShortToast("已关闭")
                    }
                    mViewModel.showDialog.set(false)

                    mViewModel.execute(
                        block = {
                            val dao = HistoryDataBase.getDataBase().historyDao
                            dao.insert(
                                HistoryEntity(machineIcon = R.drawable.lv_history_air,
                                    machineName = mViewModel.brandName, channelNum = 1 )
                            )
                            // the dao is passed on as the block's result
                            dao
                        }
                    ).onError {

                    }.onSuccess {

                    }
                }
            )
        } else {
            // With no dialog pending, power flips the same way but no history row is written.
            if (mViewModel.powerOff.get() == true) {
                mViewModel.powerOff.set(false)
                showFragmentShortToast("已开启")
            } else {
                mViewModel.powerOff.set(true)
                showFragmentShortToast("已关闭")
            }
        }
    }
    fun onClickTempDown(view: View) {
        if (!checkDeviceReady()) return
        if(mViewModel.powerOff.get() == false){
            // modes 3 and 4 have no adjustable temperature
            if (mViewModel.mode.get()!! % 5 == 3 || mViewModel.mode.get()!! % 5 == 4) {
                showFragmentShortToast("当前模式不支持调节温度")
            } else {
                // The value is decremented and then clamped. For example, 16 - 1 = 15 is raised
                // back to 16, so 16 is the floor.
                mViewModel.temperature.set(mViewModel.temperature.get()?.minus(1))
                if(mViewModel.temperature.get()!! < 16){
                    mViewModel.temperature.set(16)
                }
                // The text follows the clamped value, which replaces any text an earlier mode
                // change left.
                mViewModel.temperatureText.set(mViewModel.temperature.get().toString())
            }
        }else{
            showFragmentShortToast("请先打开电源")
        }
    }

    fun onClickTempUp(view: View) {
        if (!checkDeviceReady()) return
        if(mViewModel.powerOff.get() == false){
            if (mViewModel.mode.get()!! % 5 == 3 || mViewModel.mode.get()!! % 5 == 4) {
                showFragmentShortToast("当前模式不支持调节温度")
            } else {
                // Clamped above: 29 + 1 = 30 stays, while 30 + 1 = 31 is cut back to 30.
                mViewModel.temperature.set(mViewModel.temperature.get()?.plus(1))
                if(mViewModel.temperature.get()!! > 30){
                    mViewModel.temperature.set(30)
                }
                mViewModel.temperatureText.set(mViewModel.temperature.get().toString())
            }
        }else{
            showFragmentShortToast("请先打开电源")
        }
    }

    fun onClickSwing(view: View) {
        if (!checkDeviceReady()) return
        if (mViewModel.powerOff.get() == false) {
            // A null swingOn takes the else path and becomes true.
            if(mViewModel.swingOn.get() == true){
                mViewModel.swingOn.set(false)
            }else{
                mViewModel.swingOn.set(true)
            }
        } else {
            showFragmentShortToast("请先打开电源")
        }

    }

    fun onClickSpeed(view: View) {
        if (!checkDeviceReady()) return
        // Unlike the other controls, speed changes even with power off. The count has no wrap
        // here, and the !! needs a non-null value.
        mViewModel.windSpeed.set(mViewModel.windSpeed.get()!!+1)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The status bar is made translucent before the binding variables are set.
        QMUIStatusBarHelper.translucent(activity)
        binding.lifecycleOwner = this
        // page gives the layout a reference to this fragment.
        binding.page = this
        binding.viewModel = mViewModel
        // The ad is requested only when App reports that ads are not disabled.
        if (!App.isAdDisabled()) {
            showInterstitialAd()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        ClickFeedback.stopSound()
        // The safe call skips this when no ad manager was ever created.
        interstitialAd?.destroy()
    }

    override fun showInterstitialAd() {
        // The load runs only when AdConfig enables show_interstitial_info. The manager is created
        // once and reused on later calls.
        if (AdConfig.isOperationEnabled("show_interstitial_info")) {
            if (interstitialAd == null) {
                interstitialAd = InterstitialAdManager(requireActivity(), this, null)
            }
            interstitialAd!!.loadAd(
                "your_placement_id",requireActivity().window.decorView.width * 8 / 10,
                object : ATInterstitialAutoLoadListener {
                    override fun onInterstitialAutoLoaded(placementId: String?) {
                        // App records that an interstitial loaded, while a failed load is ignored.
                        App.setInterstitialLoaded(true)
                    }

                    override fun onInterstitialAutoLoadFail(placementId: String?, adError: AdError?) {

                    }

                })
        }
    }


    companion object {

        fun start(
            any: Any, brandName: String?, isShow: Boolean?
        ) {
            // any is passed straight to ActivityStarter.fromContext, and the two values go under
            // the keys intent_brand_name and intent_dialog_show.
            ActivityStarter.fromContext(any)
                .withArgs("intent_brand_name", brandName)
                .withArgs("intent_dialog_show", isShow)
                .startFragment(LvAirFragment::class.java)
        }

    }


}
