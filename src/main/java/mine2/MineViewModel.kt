package mine2

import ahzy.common.AhzyLib
import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.viewmodel.BaseViewModel
import com.welsalia.common.data.bean.User

class MineViewModel(
    app: Application
) : BaseViewModel(app) {

    val userInfo = MutableLiveData<User?>(AhzyLib.loadUserFromStore(app))

    val needUpdate: MutableLiveData<Boolean> = MutableLiveData(false)

    init {
        execute {
            AhzyLib.isNeedTipUpdate()
        }.onSuccess {
            // A null result counts as false, and needUpdate stays false until the call succeeds.
            needUpdate.value = it ?: false
        }
    }
}
