/*
 * Callback that receives an activity object and the loaded login channels.
 */
package ahzy.common

import com.welsalia.common.data.bean.LoginChannel

/** 登录 Activity 代理接口。 */
interface LoginChannelCallback {
    fun onChannelsLoaded(activity: Any, channels: List<LoginChannel>)
}
