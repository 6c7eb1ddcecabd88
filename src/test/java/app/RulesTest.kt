/*
 * Checks small rules one at a time: the order of a Coroutine's callbacks and the page state it
 * leaves, and how CommonResponseBodyConverter reads a body with a byte-order mark or null data. It
 * also checks how the diff callbacks for Keyed rows tell identity from content, that an uncaught
 * exception becomes a statistics row, and the states a history list passes through on refresh.
 */
package app

import androidx.lifecycle.MutableLiveData
import app.base2.LoadType
import app.base2.PageState
import app.base2.PageStatus
import app.coroutine.Coroutine
import app.diff.ItemCallbacks
import app.history.HistoryListFragment
import app.history.HistoryFragment
import app.network.CommonResponseBodyConverter
import app.paging.Keyed
import app.paging.ListDiffFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.welsalia.statistics.db.StatisticsDatabase
import kotlinx.coroutines.runBlocking
import app.net.ApiClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.ByteString.Companion.decodeHex
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class RulesTest : AppTest() {

    @Test
    fun aCoroutineRunsItsLaunchBlockFirstAndItsFinallyBlockLast() {
        val steps = mutableListOf<String>()
        val state = MutableLiveData<PageState>()
        // onLaunch and onFinally are attached after create() returns, yet launch still comes
        // first, so create() does not run the block at once.
        Coroutine.create(state = state) { steps += "block" }
            .onLaunch { steps += "launch" }
            .onFinally { steps += "finally" }
        idleUntil { steps.size == 3 }
        assertEquals(listOf("launch", "block", "finally"), steps)
        assertEquals(PageStatus.NORMAL, state.value!!.getPageStateType())
    }

    @Test
    fun aBodyThatStartsWithAByteOrderMarkIsRead() {
        val moshi: Moshi = ApiClient.jsonConfig
        val converter = CommonResponseBodyConverter(moshi.adapter(String::class.java), moshi, false)
        // EF BB BF is the UTF-8 byte-order mark. The converter gets past it and returns the data
        // field alone.
        val body = ("efbbbf".decodeHex().toByteArray() + """{"code": 200, "msg": "ok", "data": "value"}""".toByteArray())
            .toResponseBody("application/json".toMediaType())
        assertEquals("value", converter.convert(body))
    }

    @Test
    fun aResponseWithoutDataGivesEachCallerItsOwnEmptyListOrNothing() {
        val moshi: Moshi = ApiClient.jsonConfig
        // This is a lambda because a ResponseBody can be read only once, so each convert() gets a
        // new body.
        val body = { """{"code": 200, "msg": "ok", "data": null}""".toResponseBody("application/json".toMediaType()) }
        val lists = CommonResponseBodyConverter(
            moshi.adapter<MutableList<String>>(Types.newParameterizedType(List::class.java, String::class.java)), moshi, false)
        // Changing the first result leaves the second one empty, so null data gives a new empty
        // list on each call. For String it gives null.
        lists.convert(body())!!.add("changed")
        assertEquals(emptyList<String>(), lists.convert(body()))
        assertNull(CommonResponseBodyConverter(moshi.adapter(String::class.java), moshi, false).convert(body()))
    }

    /**
     * As a data class, Row compares key and text for equality, so rows with the same key but new
     * text are items that are the same but have changed content.
     */
    data class Row(override val key: Any?, val text: String) : Keyed

    @Test
    fun keyedRowsWithTheSameKeyButNewDataAreBoundAgain() {
        for (callback in listOf(ListDiffFactory.createCallback<Row>(), ItemCallbacks.createDiffCallback<Row>())) {
            assertTrue(callback.areItemsTheSame(Row(1, "old"), Row(1, "new")))
            assertFalse(callback.areContentsTheSame(Row(1, "old"), Row(1, "new")))
            assertTrue(callback.areContentsTheSame(Row(1, "old"), Row(1, "old")))
        }
    }

    @Test
    fun aCrashIsKeptAsAStatisticsRowWhoseExtraIsJson() {
        agreeAndLoadConfig()
        // The quotes in the message must be escaped in extra, or JSONObject below cannot parse it.
        Thread.getDefaultUncaughtExceptionHandler()!!
            .uncaughtException(Thread.currentThread(), IllegalStateException("no \"remote\" here"))
        val rows = runBlocking { StatisticsDatabase.getDatabase(RuntimeEnvironment.getApplication()).getListByType("exception") }
        // The database outlives a test, so rows of earlier tests' crashes may stand before this one.
        assertTrue(rows.any { JSONObject(it.extra!!).getString("stackTrace").contains("no \"remote\" here") })
    }

    @Test
    fun aRefreshShowsLoadingUntilItsRowsArrive() {
        val home = openTabs()
        home.tab<HistoryFragment>(1).requireView().tap("空调")
        val list = next(home).page<HistoryListFragment>()
        idleUntil { list.viewModel.state.value?.getPageStateType() == PageStatus.EMPTY }
        val states = mutableListOf<Triple<PageStatus, LoadType, Boolean>>()
        // observeForever delivers the current EMPTY state at once, and clear() drops it so only
        // the refresh's states count.
        list.viewModel.state.observeForever {
            states += Triple(it.getPageStateType(), it.getLoadType(), list.binding.srl.isRefreshing)
        }
        states.clear()
        list.viewModel.refresh()
        idleUntil { states.size == 2 }
        assertEquals(
            listOf(Triple(PageStatus.LOADING, LoadType.REFRESH, true), Triple(PageStatus.EMPTY, LoadType.REFRESH, false)),
            states
        )
    }
}
