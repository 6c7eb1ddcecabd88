/*
 * Loads the purchasable goods for a product type set by the subclass and tracks the chosen good
 * and payment channel. loadGoodList runs its work through execute and picks the token or tokenless
 * CommonLib call via shouldFetchRemote. It then wraps each item and marks one as selected. The
 * chosen wrapper goes into selectedGood, and loadingCallback reports true or false. The user is
 * read from the store once, at construction.
 */
package vip.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.ext.execute
import app.viewmodel.BaseViewModel
import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.data.bean.User
import common.CommonLib

abstract class BaseVipViewModel(app: Application) : BaseViewModel(app) {
    var goodList: List<GoodInfoWrap>? = null
    val user: User
    val selectedGood: MutableLiveData<GoodInfoWrap> = MutableLiveData()
    val payChannel: MutableLiveData<PayChannel> = MutableLiveData(PayChannel.WEPAY)

    var loadingCallback: ((Boolean) -> Unit)? = null
    var reloadAction: (() -> Unit)? = null

    init {
        user = CommonLib.loadUserFromStore(app)
    }

    fun loadGoodList() {
        execute {
            // Subclasses that return false from shouldFetchRemote switch to the tokenless request;
            // both calls take productType and durationKey.
            val list = if (shouldFetchRemote()) {
                CommonLib.getGoodList(productType, durationKey)
            } else {
                CommonLib.getGoodListWithOutToken(productType, durationKey)
            }
            val target: MutableList<GoodInfoWrap> = mutableListOf()
            var infoSelect: GoodInfoWrap? = null
            list.forEach { info ->
                GoodInfoWrap(info).let {
                    // Comparing to true treats a null switch as unselected; if several are on, the
                    // last becomes infoSelect though each keeps its select flag set.
                    if (info.selectedSwitch == true) {
                        infoSelect = it
                        it.select.set(true)
                    }
                    target.add(it)
                }
            }
            goodList = target
            // Fall back to the first good when none is preselected
            if (infoSelect == null) {
                infoSelect = goodList!![0]
                goodList!![0].select.set(true)
            }
            infoSelect
        }.onSuccess {
            selectedGood.value = it
            loadingCallback?.invoke(true)
        }.onError {
            loadingCallback?.invoke(false)
        }
    }

    open fun shouldFetchRemote(): Boolean {
        return true
    }

    abstract val productType: String

    open val durationKey: String
        get() = "BUY_DURATION"
}
