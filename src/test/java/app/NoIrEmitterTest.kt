/*
 * Runs without the IrEmitter shadow, so the phone has no infrared emitter. The power key then
 * leaves powerOff true, and the dialog it raises leads through 获取配件 to HardwareDescFragment.
 */
package app

import app.airlist.HardwareDescFragment
import app.airlist.LvAirFragment
import com.mellavel.acremote.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowVibrator

class NoIrEmitterTest : AppTest() {

    @Test
    fun aKeyWithoutAnEmitterOffersTheHardwarePageAndChangesNothing() {
        App.vibrationEnabled.set(false)
        val home = openTabs()
        LvAirFragment.start(home, "格力空调", true)
        val remote = next(home).page<LvAirFragment>()
        remote.requireView().tap("电源")
        assertEquals(true, remote.viewModel.powerOff.get())
        assertFalse(ShadowVibrator().isVibrating)

        // The dialog's buttons live under its window's decor view, not under the fragment's view.
        ShadowDialog.getLatestDialog().window!!.decorView.tap("获取配件")
        next(remote.requireActivity()).page<HardwareDescFragment>()
    }
}
