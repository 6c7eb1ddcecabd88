/*
 * Declares QQ login: an activity-started flow reporting through a callback, plus a hook for
 * forwarded activity results.
 */
package app.sdk

import android.app.Activity
import android.content.Intent
import com.welsalia.common.data.bean.QqLoginInfoBean

interface QqLoginHelper {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun loginWithQq(activity: Activity, callback: (success: Boolean, qqLoginInfoBean: QqLoginInfoBean?, code: Int?, e: Throwable?) -> Unit)
}
