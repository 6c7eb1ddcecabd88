/*
 * Declares WeChat login reporting success, a token and user-info pair, a code and an error through
 * one callback.
 */
package app.sdk

import com.welsalia.common.data.bean.WxTokenBean
import com.welsalia.common.data.bean.WxUserInfoBean

interface WxLoginHelper {
    fun loginWithWeChat(callback: (success: Boolean, wxInfo: Pair<WxTokenBean, WxUserInfoBean>?, code: Int?, e: Throwable?) -> Unit)
}
