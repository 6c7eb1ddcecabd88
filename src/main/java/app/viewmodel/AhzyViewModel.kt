/*
 * Routes HTTP errors from tracked coroutines through onRetry. A 401 or 403 clears login state and,
 * when redirection is enabled, opens WeChat login and resets view state. Other codes are posted as
 * a ResponseExceptionEvent on the default EventBus. The handler yields true only in the redirect
 * case.
 */
package app.viewmodel

import ahzy.common.AhzyLib
import android.app.Application
import app.event.ResponseExceptionEvent
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import org.greenrobot.eventbus.EventBus
import retrofit2.HttpException

/**
 * ViewModel 基类。
 *
 * 继承 [app.base2.BaseViewModel]，统一处理 HTTP 异常：
 *
 * - 401/403 → 清除登录状态，并按需跳转登录页
 * - 其他错误 → 通过 EventBus 发送 [ResponseExceptionEvent]
 */
open class BaseViewModel(val app: Application) : app.base2.BaseViewModel(app) {

    override fun <T> trackCoroutine(coroutine: app.coroutine.Coroutine<T>) {
        coroutine.onRetry {
            val e = it as HttpException
            // 先处理token失效的情况
            if (e.code() == 401 || e.code() == 403) {
                AhzyLib.clearLoginState(app)
                if (shouldRedirectToLogin()) {
                    openWeChatLogin()
                    setStateNormal()
                    true
                } else {
                    false
                }
            } else {
                EventBus.getDefault().post(ResponseExceptionEvent.fromHttpException(e))
                false
            }
        }
    }

    /**
     * Overriding this to return false makes a 401 or 403 clear login state and then return false
     * without navigating.
     */
    open fun shouldRedirectToLogin(): Boolean = true

    open fun openWeChatLogin() {
        WeChatLoginActivity.start(app)
    }

}
