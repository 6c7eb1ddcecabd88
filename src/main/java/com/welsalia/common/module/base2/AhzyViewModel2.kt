/*
 * Base view model that adds HTTP-error recovery to every coroutine it launches. A 401 logs the
 * user out and, unless a subclass forbids it, logs in again through runWithLogin. A 424 refreshes
 * the stored token and retries. Other errors may be reported on the "test" channel.
 */
package com.welsalia.common.module.base2

import android.app.Application
import com.welsalia.base.arch2.BaseViewModel2
import com.welsalia.base.coroutine.Coroutine
import com.welsalia.common.UserSessionManager
import com.welsalia.common.common.AuthTokenStore
import com.welsalia.common.data.bean.LoginType
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import api.ApiError
import report.ErrorReporter
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException

abstract class AhzyViewModel2 : BaseViewModel2() {
    /**
     * The handler's Boolean result tells catchError whether the error was dealt with here; any
     * error that is not an HttpException yields false at once.
     */
    override fun <T> launchCoroutine(coroutine: Coroutine<T>) {
        val application = KoinJavaComponent.get<Application>(Application::class.java)
        coroutine.catchError(
            onError = {
                val e = it as? HttpException ?: return@catchError false
                when (e.code()) {
                    401 -> {
                        //登录过期，需要重新登录
                        UserSessionManager.logout(application)
                        // Logout has already run at this point, so a false here leaves the user
                        // logged out with the error unhandled.
                        if (canRefreshToken()) {
                            runWithLogin(coroutine)
                            onErrorHandled()
                            true
                        } else {
                            false
                        }
                    }

                    424 -> {
                        // token失效，用refresh_token刷新后重试
                        val authTokenInfo =
                            AuthTokenStore.getTokenInfo(application) ?: return@catchError false
                        val tokenInfo = UserSessionManager.refreshToken(
                            application, authTokenInfo.refresh_token
                        ) ?: return@catchError false
                        coroutine.retry()
                        true
                    }

                    else -> {
                        // Reporting needs both the channel to equal "test" and the overridable
                        // shouldLogError to allow it. The error is still returned as unhandled.
                        if (UserSessionManager.getChannel(application) == "test" && shouldLogError()) {
                            ErrorReporter.getInstance().report(ApiError.from(e))
                        }
                        false
                    }
                }
            })
    }

    /**
     * Subclasses override this to stop the 401 re-login.
     */
    open fun canRefreshToken(): Boolean {
        return true
    }

    open fun shouldLogError(): Boolean {
        return true
    }

    /**
     * Picks the re-login route from the last login type.
     */
    open suspend fun <T> runWithLogin(coroutine: Coroutine<T>) {
        val application = KoinJavaComponent.get<Application>(Application::class.java)
        when (UserSessionManager.getLoginType()) {
            LoginType.UNKNOWN -> {
                // 未登录过，直接登录
                if (UserSessionManager.getLoginConfig().isDeviceLoginEnabled()) {
                    // The callback ignores its three arguments and just retries the failed
                    // coroutine.
                    UserSessionManager.loginByDevice { _, _, _ ->
                        coroutine.retry()
                    }
                } else {
                    //未登录过没有设备号可以登录,如果登录掉了，则引导登录
                    WeChatLoginActivity.start(application)
                }
            }

            // These login types cannot log in again silently, so the login screen is opened
            // instead.
            LoginType.HUAWEI,
            LoginType.WECHAT,
            LoginType.QQ,
            LoginType.PHONE -> {
                // 已登陆，但是登录过期了
                WeChatLoginActivity.start(application)
            }

            LoginType.DEVICE_NUM -> {
                // 如果是设备号登录，直接登录,不用弹窗
                if (UserSessionManager.getLoginConfig().isDeviceLoginEnabled()) {
                    UserSessionManager.loginByDevice { _, _, _ ->
                        coroutine.retry()
                    }
                }
            }
        }
    }
}
