/*
 * Drives the remotes for an air conditioner, a TV, a set-top box and a fan with an emitter
 * present. It checks each key's effect on the page's view model, the toasts, the vibration and the
 * history rows, stored per type (1 air conditioner, 2 TV, 3 box, 4 fan). A power key raises a
 * dialog whose 有响应 button is tapped before any state is checked. Rows appear later, so the tests
 * wait with idleUntil before reading them.
 */
package app

import app.airlist.HardwareDescFragment
import app.airlist.LvAirFragment
import app.airlist.LvFanFragment
import app.airlist.LvTvFragment
import app.viewmodel2.WebPageFragment
import com.mellavel.acremote.App
import com.mellavel.acremote.R
import com.mellavel.acremote.db.HistoryDataBase
import com.mellavel.acremote.db.entity.HistoryEntity
import com.mellavel.acremote.moudle.main.HomeTabActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVibrator

@Config(shadows = [IrEmitter::class])
class RemoteTest : AppTest() {

    /**
     * Blocks the test thread on the suspend DAO call to read one type's rows.
     */
    private fun rows(type: Int): List<HistoryEntity> = runBlocking {
        HistoryDataBase.getDataBase().historyDao.getHistoryList(type, 0)
    }

    private fun dialogTap(text: String) = ShadowDialog.getLatestDialog().window!!.decorView.tap(text)

    private fun HomeTabActivity.air(name: String): LvAirFragment {
        LvAirFragment.start(this, name, true)
        return next(this).page()
    }

    @Test
    fun acKeysChangeTheStateAndTheFirstPowerWritesAHistoryRow() {
        App.vibrationEnabled.set(true)
        val remote = openTabs().air("格力空调")
        val screen = remote.requireView()
        val state = remote.viewModel

        screen.tap("温度+")
        assertEquals("请先打开电源", ShadowToast.getTextOfLatestToast())
        screen.tap("电源")
        dialogTap("有响应")
        assertEquals(false, state.powerOff.get())
        assertEquals("已开启", ShadowToast.getTextOfLatestToast())
        idleUntil { rows(1).isNotEmpty() }
        // The id comes from the stored row, since the database assigns it. Every other field must
        // match exactly.
        assertEquals(listOf(HistoryEntity(rows(1)[0].id, 2131231229, "格力空调", 1, false)), rows(1))
        assertEquals(100L, ShadowVibrator().milliseconds)

        // Sixteen presses end at 30 and one 温度- then gives 29, so a press moves the temperature by
        // one degree.
        repeat(16) { screen.tap("温度+") }
        assertEquals(30, state.temperature.get())
        assertEquals("30", findText(screen, "30")?.text)
        screen.tap("温度-")
        assertEquals(29, state.temperature.get())
        // Three 模式 presses reach 自动, a mode in which 温度- is answered with a toast.
        repeat(3) { screen.tap("模式") }
        assertEquals("自动", state.temperatureText.get())
        screen.tap("温度-")
        assertEquals("当前模式不支持调节温度", ShadowToast.getTextOfLatestToast())
        screen.tap("定时")
        assertEquals("定时：1小时", findText(screen, "定时：1小时")?.text)
        screen.tap("摆风")
        assertEquals(false, state.swingOn.get())

        screen.tap("电源")
        assertEquals(true, state.powerOff.get())
        assertEquals("已关闭", ShadowToast.getTextOfLatestToast())
        // Turning the remote off adds no row, so only the first power-on was recorded.
        assertEquals(1, rows(1).size)
    }

    @Test
    fun tvBoxAndFanWriteRowsOfTheirType() {
        val home = openTabs()
        LvTvFragment.launch(home, "小米电视", true)
        val tv = next(home).page<LvTvFragment>()
        tv.requireView().tap("菜单")
        assertEquals("请先打开电源", ShadowToast.getTextOfLatestToast())
        tv.requireView().tap("电源")
        dialogTap("有响应")
        assertEquals(false, tv.viewModel.lockEnabled.get())
        LvTvFragment.launch(home, "小米机顶盒", true)
        next(home).page<LvTvFragment>().requireView().tap("电源")
        dialogTap("有响应")

        LvFanFragment.launch(home, "美的风扇", true)
        val fan = next(home).page<LvFanFragment>()
        // The fan's power key is the first child of layoutImgCont and is clicked directly. Its
        // dialog shows only after the looper runs, hence the wait.
        fan.binding.layoutImgCont.getChildAt(0).performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        dialogTap("有响应")
        // Four presses each way run the fan speed into both ends of its range, 3 and 1.
        repeat(4) { fan.requireView().tap("风速+") }
        assertEquals(3, fan.viewModel.speedLevel.get())
        repeat(4) { fan.requireView().tap("风速-") }
        assertEquals(1, fan.viewModel.speedLevel.get())
        fan.requireView().tap("模式")
        assertEquals(false, fan.viewModel.enabled.get())

        idleUntil { rows(2).isNotEmpty() && rows(3).isNotEmpty() && rows(4).isNotEmpty() }
        assertEquals(listOf("小米电视" to R.mipmap.ic_tv), rows(2).map { it.machineName to it.machineIcon })
        // The box's rows carry R.mipmap.ic_air, not ic_tv, although it opens through LvTvFragment.
        assertEquals(listOf("小米机顶盒" to R.mipmap.ic_air), rows(3).map { it.machineName to it.machineIcon })
        assertEquals(listOf("美的风扇" to 2131231231), rows(4).map { it.machineName to it.machineIcon })
    }

    @Test
    fun theHardwarePageBuysAtTheConfiguredAddressElseTheBuiltInOne() {
        val home = openTabs()
        HardwareDescFragment.register(home)
        val page = next(home).page<HardwareDescFragment>()
        page.requireView().tap("获取硬件")
        val builtIn = org.robolectric.Shadows.shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals("https://m.tb.cn/h.U9PLoqh", builtIn.getStringExtra("url"))

        // Once an entry with adSource hardware_buy_url is loaded, the same key opens that adUrl in
        // a WebPageFragment titled 获取硬件.
        agreeAndLoadConfig(extra = """{"adSource": "hardware_buy_url", "adUrl": "https://shop.example/ir"}""")
        page.requireView().tap("获取硬件")
        val web = next(page.requireActivity())
        assertEquals("https://shop.example/ir", web.intent.getStringExtra("url"))
        assertEquals("获取硬件", web.page<WebPageFragment>().title)
    }
}
