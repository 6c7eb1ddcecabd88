package app

import androidx.lifecycle.MutableLiveData
import app.base2.LoadType
import app.base2.PageState
import app.base2.PageStatus
import app.coroutine.Coroutine
import app.history.HistoryListFragment
import app.history.HistoryFragment
import app.network.CommonResponseBodyConverter
import com.squareup.moshi.Moshi
import app.net.ApiClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.ByteString.Companion.decodeHex
import org.junit.Assert.assertEquals
import org.junit.Test

class RulesTest : AppTest() {

    @Test
    fun aCoroutineRunsItsLaunchBlockFirstAndItsFinallyBlockLast() {
        val steps = mutableListOf<String>()
        val state = MutableLiveData<PageState>()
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
        val body = ("efbbbf".decodeHex().toByteArray() + """{"code": 200, "msg": "ok", "data": "value"}""".toByteArray())
            .toResponseBody("application/json".toMediaType())
        assertEquals("value", converter.convert(body))
    }

    @Test
    fun aRefreshShowsLoadingUntilItsRowsArrive() {
        val home = openTabs()
        home.tab<HistoryFragment>(1).requireView().tap("空调")
        val list = next(home).page<HistoryListFragment>()
        idleUntil { list.viewModel.state.value?.getPageStateType() == PageStatus.EMPTY }
        val states = mutableListOf<Triple<PageStatus, LoadType, Boolean>>()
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
