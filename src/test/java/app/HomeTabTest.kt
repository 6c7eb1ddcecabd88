/*
 * Covers the home tab's device cards. Each card opens the brand list for its device; the air
 * conditioner card is locked behind a reward video when that switch is on; the side bar jumps the
 * brand list to a letter; and the search screen filters on each change to its field and opens the
 * chosen brand's remote. brandList opens the tabs, taps a card and returns the page of the
 * fragment host that the tap started.
 */
package app

import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import app.airlist.AirSearchFragment
import app.airlist.ChooseBrandFragment
import app.airlist.LvAirFragment
import app.airlist.LvHomeFragment
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.mellavel.acremote.App
import com.mellavel.acremote.data.bean.AirModel
import com.mellavel.acremote.data.localdata.LocalChannelList
import dialog.DismissDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

class HomeTabTest : AppTest() {

    private fun brandList(card: String): ChooseBrandFragment {
        val home = openTabs()
        home.tab<LvHomeFragment>(0).requireView().tap(card)
        return next(home).page()
    }

    @Test
    fun eachCardOpensTheBrandListOfItsDevice() {
        val tv = brandList("电视")
        // Each card has its own brandNum: 2 for TV, 4 for fan and 3 for the set-top box here, and
        // 1 for the air conditioner in the unlock test. The TV lists must equal
        // LocalChannelList's.
        assertEquals(2, tv.viewModel.brandNum)
        assertEquals(LocalChannelList.getTvList(), tv.viewModel.brandList)
        assertEquals(LocalChannelList.getHotTvList(), tv.viewModel.hotBrandList)
        assertEquals("选择电视品牌", findText(tv.requireView(), "选择电视品牌")?.text)
        assertEquals(4, brandList("风扇").viewModel.brandNum)
        assertEquals(3, brandList("机顶盒").viewModel.brandNum)
    }

    @Test
    fun aWatchedRewardVideoUnlocksTheCardAndAClosedOneDoesNot() {
        // With the reward switch on, tapping the locked card shows a prompt before anything opens;
        // single() requires exactly one.
        agreeAndLoadConfig("show_reward_info")
        val home = openTabs()
        val page = home.tab<LvHomeFragment>(0)

        page.requireView().tap("空调")
        val prompt = page.childFragmentManager.fragments.filterIsInstance<DismissDialogFragment>().single()
        prompt.confirmButton.performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true && findText(ShadowDialog.getLatestDialog().window!!.decorView, "激励视频") != null }
        // Closing before the video has played leaves the card locked and starts no activity.
        ShadowDialog.getLatestDialog().window!!.decorView.tap("关闭")
        assertFalse(App.isAirUnlocked())
        assertEquals(null, shadowOf(home).nextStartedActivity)

        page.requireView().tap("空调")
        page.childFragmentManager.fragments.filterIsInstance<DismissDialogFragment>().last().confirmButton.performClick()
        idleUntil { findText(ShadowDialog.getLatestDialog().window!!.decorView, "激励视频") != null }
        // Advancing the looper by the SDK's play duration counts as a watched video, so closing
        // now unlocks the card and opens its brand list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ATRewardVideoAutoAd.PLAY_MILLIS))
        ShadowDialog.getLatestDialog().window!!.decorView.tap("关闭")
        assertTrue(App.isAirUnlocked())
        assertEquals(1, next(home).page<ChooseBrandFragment>().viewModel.brandNum)
    }

    @Test
    fun theSideBarJumpsToTheLetterAndABrandOpensItsRemote() {
        val list = brandList("空调")
        val recycler = list.binding.recyclerView
        list.binding.sidebar.tap("M")
        // Two seconds of looper time let the scroll settle. The visible window, from the first to
        // the last visible position, must then include the brand that the letter leads to.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val shown = (recycler.layoutManager as LinearLayoutManager).let {
            list.viewModel.brandList.subList(it.findFirstVisibleItemPosition(), it.findLastVisibleItemPosition() + 1)
        }
        assertTrue(shown.any { it.airName == "美的" })

        recycler.tap("美的")
        val remote = next(list.requireActivity()).page<LvAirFragment>()
        assertEquals("美的空调", remote.viewModel.brandName)
    }

    @Test
    fun searchFiltersOnEachKeystrokeAndOpensTheRemote() {
        val list = brandList("电视")
        list.requireView().tap("搜索品牌")
        val search = next(list.requireActivity()).page<AirSearchFragment>()
        val field = search.requireView().findViewById<EditText>(com.mellavel.acremote.R.id.etSearch)
        val results = search.binding.recyclerView

        fun names() = (results.adapter as adapter.SimpleBindingListAdapter<*>).currentList.map { (it as AirModel).airName }
        field.setText("海")
        // Waits until the results shrink below the full TV list, which shows that filtering has
        // run.
        idleUntil { names().size < LocalChannelList.getTvList().size }
        assertEquals(listOf("海信", "海尔"), names())
        // A keyword with no match must set emptyState and show the empty message.
        field.setText("没有的牌子")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(search.viewModel.emptyState.get()!!)
        assertTrue(findText(search.requireView(), "没有找到该品牌")!!.isShown)

        search.viewModel.searchKeyword.set("")
        field.setText("小")
        // A single match must remain; tapping it opens the TV remote for that brand.
        idleUntil { names() == listOf("小米") }
        results.tap("小米")
        assertEquals("小米电视", next(search.requireActivity()).page<app.airlist.LvTvFragment>().viewModel.brandName)
    }
}
