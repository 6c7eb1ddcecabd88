/*
 * Checks the history tab. A remote used through its power button leaves a history row; each device
 * list shows only its own type's rows, newest first, ten to a page, with more loaded on scroll; a
 * row reopens its remote; and an empty list's button returns to the home tab. Robolectric uses
 * IrEmitter as a shadow in these tests.
 */
package app

import adapter.SimpleBindingListAdapter
import app.airlist.LvAirFragment
import app.airlist.LvTvFragment
import app.history.HistoryFragment
import app.history.HistoryListFragment
import com.mellavel.acremote.R
import com.mellavel.acremote.db.HistoryDataBase
import com.mellavel.acremote.db.entity.HistoryEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@Config(shadows = [IrEmitter::class])
class HistoryTest : AppTest() {

    /**
     * Reads the names from the list that the adapter currently holds; the cast to HistoryEntity
     * rows is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    private fun names(list: HistoryListFragment) =
        (list.binding.recyclerView.adapter as SimpleBindingListAdapter<HistoryEntity>).currentList.map { it.machineName }

    @Test
    fun eachDeviceListShowsItsOwnRowsTenAPageAndReopensTheRemote() {
        val home = openTabs()
        LvAirFragment.start(home, "格力空调", true)
        next(home).page<LvAirFragment>().requireView().tap("电源")
        // Answering the prompt that follows the power tap is what leaves the air conditioner row
        // checked at the end of the test.
        ShadowDialog.getLatestDialog().window!!.decorView.tap("有响应")
        // Eleven TV rows of type 2, one more than a page holds.
        runBlocking {
            (1..11).forEach { HistoryDataBase.getDataBase().historyDao.insert(HistoryEntity(null, R.mipmap.ic_tv, "电视$it", 2, false)) }
        }

        home.tab<HistoryFragment>(1).requireView().tap("电视")
        val tvList = next(home).page<HistoryListFragment>()
        assertEquals("电视历史记录", tvList.binding.tvName.text)
        idleUntil { names(tvList).size == 10 }
        // Newest first, rows 11 down to 2 fill the first page, leaving row 1 for the next load.
        assertEquals((11 downTo 2).map { "电视$it" }, names(tvList))

        val recycler = tvList.binding.recyclerView
        // Scrolling to the last item loads the next page, bringing the list to eleven rows.
        recycler.smoothScrollToPosition(recycler.adapter!!.itemCount - 1)
        idleUntil { names(tvList).size == 11 }
        assertEquals("电视1", names(tvList).last())

        recycler.tap("电视5")
        assertEquals("电视5", next(tvList.requireActivity()).page<LvTvFragment>().viewModel.brandName)

        home.tab<HistoryFragment>(1).requireView().tap("空调")
        val acList = next(home).page<HistoryListFragment>()
        idleUntil { names(acList).isNotEmpty() }
        assertEquals(listOf("格力空调"), names(acList))
    }

    @Test
    fun theEmptyListsButtonGoesBackToTheHomeTab() {
        val home = openTabs()
        home.tab<HistoryFragment>(1).requireView().tap("风扇")
        val fanList = next(home).page<HistoryListFragment>()
        // The empty list shows its add-device button only once loading has finished. Tapping it
        // must finish the list screen and select tab 0.
        idleUntil { findText(fanList.requireView(), "添加设备") != null }
        fanList.requireView().tap("添加设备")
        assertTrue(fanList.requireActivity().isFinishing)
        assertEquals(0, home.binding.tabhost.currentTab)
    }
}
