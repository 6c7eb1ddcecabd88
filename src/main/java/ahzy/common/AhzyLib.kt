/*
 * Acts as a single entry point that ties optional QQ, WeChat, ad-tracking and store-advertising
 * helpers to the backend API and the stored user session. Both login methods follow one path. The
 * helper returns third-party credentials, and MainApi.login exchanges them for a user and token.
 * The user is saved through UserSession and the token goes into the shared Authorization header; a
 * first login then dispatches a REGISTER action before a login event is reported. Logout undoes
 * the session and header changes, and helpers left unassigned turn calls into silent no-ops or an
 * error callback with code 10001.
 */
package ahzy.common

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import app.logging.Timber
import app.common.ChannelUtil
import app.core.BaseApplication
import app.common.DesUtil
import app.di3.Injector
import app.network.AuthHeaders
import app.sdk.AdTracker
import app.sdk.QqLoginHelper
import app.sdk.SdkInitializer
import app.sdk.WxLoginHelper
import app.session.UserSession
import app.statistics.StatisticsLib
import app.statistics.entity.StatisticsEntity
import app.ui.DeviceIdUtil
import ads.AdListener
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.LoginChannel
import com.welsalia.common.data.bean.LoginReq
import com.welsalia.common.data.bean.LoginResp
import com.welsalia.common.data.bean.UpdateInfo
import com.welsalia.common.data.bean.User
import com.welsalia.common.net.MainApi
import com.anythink.core.api.ATAdInfo
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

object AhzyLib {
    /**
     * Set by the host app and read by loginByQq, onActivityResult and isLoginChannelRegistered;
     * null disables QQ login.
     */
    var qqPlugin: QqLoginHelper? = null
    /**
     * When null, loginByWeChat answers its callback with code 10001 and isLoginChannelRegistered
     * reports false for WECHAT.
     */
    var wechatPlugin: WxLoginHelper? = null
    /**
     * When null, every reporting method here does nothing: reportAdEvent checks it up front, the
     * others through safe calls.
     */
    var adStatistics: AdTracker? = null
    /**
     * Only replaceable through updateConfig, which ignores null, so a default instance is always
     * present.
     */
    var configProvider: AhzyConfig = AhzyConfig()
        private set

    fun updateConfig(config: AhzyConfig?) {
        if (config != null) {
            configProvider = config
        }
    }

    fun getChannel(context: Context): String {
        return ChannelUtil.getChannel(context)
    }

    /**
     * Stays null until registerStoreAdvertisingPlugin runs, so dispatchAction, and with it
     * activate, reportAdUp and register, does nothing before that.
     */
    var storeAdvertisingPlugin: SdkInitializer? = null
        private set

    /**
     * Throws instead of storing the plugin while UserSession reports the privacy policy as not
     * agreed, so callers must wait for consent. The plugin is assigned before init runs, so it
     * stays stored even if init throws.
     */
    fun registerStoreAdvertisingPlugin(iStoreAdvertisingPlugin: SdkInitializer) {
        val app = Injector.inject(Application::class.java).value
        if (!UserSession.isAgreed(app)) {
            throw Throwable("please register storeAdvertisingPlugin after privacy policy agreed")
        }
        storeAdvertisingPlugin = iStoreAdvertisingPlugin
        storeAdvertisingPlugin?.init(
            app,
            baseUrl = "https://advertise.example"
        )
    }

    /**
     * Holds the pending auto-resume launched by pauseBgSplashAd, so that a repeated pause can
     * cancel it.
     */
    private var splashAdJob: Job? = null

    /**
     * Cached after the first successful fetch and never cleared here, so later isNeedTipUpdate
     * calls reuse it; a failed fetch leaves it null and the next call retries.
     */
    private var updateInfo: UpdateInfo? = null

    /**
     * Returns null without a network call when no token is stored. Otherwise it refreshes the
     * profile from the server, which also rewrites the stored copy, and any API failure propagates
     * to the caller.
     */
    suspend fun getLoggedInUser(): User? {
        val context = Injector.inject(Application::class.java).value
        val localUser = UserSession.getUser(context)
        if (localUser?.token == null) {
            return null
        }
        return queryUserInfo(context)
    }

    /**
     * 清除本地登录状态与请求认证头
     */
    fun clearLoginState(context: Context) {
        UserSession.clearUser(context)
        // Clearing the header stops later requests from carrying the old token; unlike logout, no
        // server call or logout report is made.
        AuthHeaders.headers["Authorization"] = null
    }

    /**
     * Keeps only goods whose displaySwitch is exactly true, so null counts as hidden, and orders
     * them ascending by sort.
     */
    suspend fun getGoodList(goodGroupId: String, goodType: String): List<GoodInfo> {
        return Injector.inject(MainApi::class.java).value.getGoodsByType(goodGroupId, goodType).filter {
            it.displaySwitch == true
        }.sortedBy {
            it.sort
        }
    }

    /**
     * Same filtering and ordering as getGoodList, applied to the result of getGoodsByTypeNot.
     */
    suspend fun getGoodListWithOutToken(goodGroupId: String, goodType: String): List<GoodInfo> {
        return Injector.inject(MainApi::class.java).value.getGoodsByTypeNot(goodGroupId, goodType).filter {
            it.displaySwitch == true
        }.sortedBy {
            it.sort
        }
    }

    /**
     * Drops the event without a trace when tracking is off, adInfo is null, or the network id or
     * ad format has no mapping. For example, network id 22 maps to Baidu and is tracked, while an
     * unlisted id such as 7 returns early.
     */
    fun reportAdEvent(
        adInfo: ATAdInfo?,
        adType: AdListener.AdFormat,
        adEvent: AdTracker.AdEvent,
        duration: Int? = null,
        isPlayOver: Boolean? = null
    ) {
        if (adStatistics == null) {
            return
        }

        val adnType = adInfo?.networkFirmId?.toAdNetworkFirm() ?: return
        val adSlotType = adType.toAdSlotType() ?: return
        trackAdEvent(
            adPlacementId = adInfo.topOnPlacementId,
            adSourceId = adInfo.adsourceId,
            adnType = adnType,
            adType = adSlotType,
            adEvent = adEvent,
            ecpm = adInfo.ecpm.toFloat(),
            duration = duration,
            isPlayOver = isPlayOver
        )
    }

    /**
     * Logs every argument, then forwards them under a fixed source label and flushes right after
     * each event.
     */
    fun trackAdEvent(
        adPlacementId: String,
        adSourceId: String,
        adnType: AdTracker.AdNetwork,
        adType: AdTracker.AdType,
        adEvent: AdTracker.AdEvent,
        ecpm: Float? = null,
        duration: Int? = null,
        isPlayOver: Boolean? = null
    ) {
        Timber.debug("gravityEngineTopOnAd, adPlacementId: $adPlacementId, adSourceId: $adSourceId, adnType: ${adnType.name}, adType: ${adType.name}, adEvent: ${adEvent.name}, ecpm:$ecpm, duration: $duration, isPlayOver: $isPlayOver")
        adStatistics?.reportAdEvent(
            "topon",
            adPlacementId,
            adSourceId,
            adnType,
            adType,
            adEvent,
            ecpm,
            duration,
            isPlayOver
        )
        adStatistics?.flush()
    }

    /**
     * Each of these report methods records one lifecycle event and flushes at once; all are no-ops
     * when adStatistics is null.
     */
    fun reportLogout() {
        adStatistics?.onLogout()
        adStatistics?.flush()
    }

    fun reportLogin() {
        adStatistics?.onLogin()
        adStatistics?.flush()
    }

    fun reportActivation() {
        adStatistics?.onActivate()
        adStatistics?.flush()
    }

    /**
     * Disables ads immediately and schedules resumeBgSplashAd 30 000 ms later. Cancelling the
     * previous job first means back-to-back pauses restart the 30-second window instead of
     * stacking several resumes.
     */
    fun pauseBgSplashAd() {
        Timber.debug("pauseBgSplashAd")
        splashAdJob?.cancel()
        (Injector.inject(Application::class.java).value as BaseApplication).disableAds()

        // 30秒后自动恢复
        splashAdJob = GlobalScope.launch {
            delay(30 * 1000)
            resumeBgSplashAd()
        }
    }

    /**
     * Requires the Application to implement AppInfo. Returns tipsStatus only when the server
     * versionCode is strictly higher than the local one: server 12 against local 11 gives
     * tipsStatus, while 12 against 12 gives false. A missing update record counts as version 0 and
     * yields false.
     */
    suspend fun isNeedTipUpdate(): Boolean {
        val context: Application = Injector.inject(Application::class.java).value
        val appInfo = context as AppInfo
        queryUpdateInfo(context, appInfo)
        if ((updateInfo?.versionCode ?: 0) > appInfo.versionCode) {
            return updateInfo?.tipsStatus ?: false
        }
        return false
    }

    /**
     * The when is exhaustive over LoginChannel, so adding a channel forces a new branch here.
     */
    fun isLoginChannelRegistered(loginChannel: LoginChannel): Boolean {
        return when (loginChannel) {
            LoginChannel.QQ -> qqPlugin != null
            LoginChannel.WECHAT -> wechatPlugin != null
        }
    }

    /**
     * The server logout runs first; if it throws, the local user and the Authorization header are
     * left in place and no logout is reported.
     */
    suspend fun logout() {
        Injector.inject(MainApi::class.java).value.logout()
        UserSession.clearUser(Injector.inject(Application::class.java).value)
        AuthHeaders.headers["Authorization"] = null
        reportLogout()
    }

    suspend fun activate() {
        dispatchAction("ACTIVATION")
    }

    suspend fun reportAdUp() {
        dispatchAction("AD_UP")
    }

    /**
     * Called only from the login flows on a first login, tagging the REGISTER action with the
     * login type.
     */
    private suspend fun register(loginType: String) {
        dispatchAction("REGISTER", mapOf("login_type" to loginType))
    }

    /**
     * Forwards the action name and optional extras to the store-advertising plugin, and does
     * nothing when none is registered.
     */
    suspend fun dispatchAction(action: String, extra: Map<String, Any>? = null) {
        storeAdvertisingPlugin?.loadAd(action, extra)
    }

    /**
     * 恢复后台开屏广告
     */
    fun resumeBgSplashAd() {
        Timber.debug("resumeBgSplashAd")
        (Injector.inject(Application::class.java).value as BaseApplication).enableAds()
    }

    /**
     * QQ登录
     */
    fun loginByQq(
        activity: Activity,
        callback: (success: Boolean, user: User?, code: Int?, msg: String?) -> Unit
    ) {
        val context: Application = Injector.inject(Application::class.java).value
        // When qqPlugin is null, the safe call yields null and the run block reports code 10001;
        // otherwise the outcome arrives later through the helper's callback.
        qqPlugin?.loginWithQq(activity) { success, qqInfo, code, message ->
            if (!success || qqInfo == null) {
                logError("qq_login", message)
                callback(false, null, code, message?.message)
                return@loginWithQq
            }

            // MainScope runs on the main dispatcher, so the backend exchange resumes there and the
            // callback is invoked on the main thread.
            MainScope().launch {
                try {
                    val content: LoginResp = Injector.inject(MainApi::class.java).value.login(
                        LoginReq(
                            accessToken = qqInfo.access_token,
                            channel = getChannel(context),
                            deviceId = DeviceIdUtil.getDeviceId(context),
                            openId = qqInfo.openid,
                            originChannel = DesUtil.encrypt((context as AppInfo).appKey),
                            userType = "QQ",
                            unionId = qqInfo.unionid,
                            versionCode = context.versionCode,
                            nickname = qqInfo.nickname ?: "",
                            avatar = qqInfo.figureurl_qq ?: "",
                            appId = qqInfo.appId
                        )
                    )
                    val user = content.user
                    // The response carries the token separately; copying it onto the user before
                    // saving keeps the stored user and the header in step.
                    user.token = content.token
//                    存用户信息
                    UserSession.saveUser(context, user)
                    AuthHeaders.headers["Authorization"] = user.token

                    // If the REGISTER dispatch throws, the catch below reports failure even though
                    // the user is already saved and the header already set.
                    if (UserSession.checkFirstLogin(context)) {
                        register("QQ")
                    }
                    reportLogin()
                    callback(true, user, null, null)
                    return@launch
                } catch (exception: Exception) {
                    Timber.debug("login fail: ${exception.message}")
                    logError("qq_login", exception)
                    callback(false, null, 10000, exception.message)
                    return@launch
                }
            }
        } ?: run {
            callback(false, null, 10001, "please register qq plugin first!!!")
        }
    }

    /**
     * 微信登录
     */
    fun loginByWeChat(callback: (success: Boolean, user: User?, code: Int?, msg: String?) -> Unit) {
        val context: Application = Injector.inject(Application::class.java).value
        // Success needs both halves of data. The request takes the token, openid and unionid from
        // the first half and the nickname and avatar from the second, and it sends no appId.
        wechatPlugin?.loginWithWeChat { success, data, code, message ->
            val tokenObj = data?.first
            val userInfoObj = data?.second
            if (success && tokenObj != null && userInfoObj != null) {
                MainScope().launch {
                    try {
                        val content: LoginResp =
                            Injector.inject(MainApi::class.java).value.login(
                                LoginReq(
                                    accessToken = tokenObj.access_token,
                                    channel = getChannel(context),
                                    deviceId = DeviceIdUtil.getDeviceId(context),
                                    openId = tokenObj.openid,
                                    originChannel = DesUtil.encrypt((context as AppInfo).appKey),
                                    userType = "WECHAT",
                                    unionId = tokenObj.unionid,
                                    versionCode = context.versionCode,
                                    nickname = userInfoObj.nickname ?: "",
                                    avatar = userInfoObj.headimgurl ?: ""
                                )
                            )
                        val user = content.user
                        user.token = content.token

                        // 存用户信息
                        UserSession.saveUser(context, user)
                        AuthHeaders.headers["Authorization"] = user.token

                        if (UserSession.checkFirstLogin(context)) {
                            register("WECHAT")
                        }
                        reportLogin()
                        callback(true, user, null, null)
                        return@launch
                    } catch (exception: Exception) {
                        Timber.debug("login fail: ${exception.message}")
                        logError("wechat_login", exception)
                        callback(false, null, 10000, exception.message)
                        return@launch
                    }
                }
            } else {
                // Covers a reported failure as well as a success missing either half of the data;
                // the helper's code is passed through.
                logError("wechat_login", message)
                callback(false, null, code, message?.message)
            }
        } ?: run {
            // Reached only when wechatPlugin is null.
            callback(false, null, 10001, "please register wechat plugin first!!!")
        }
    }

    /**
     * 日志
     */
    fun logError(action: String, e: Throwable?) {
        // Puts the stack trace, or null when e is null, into the extra JSON under the name
        // "error". The call returns at once because addStatistics works asynchronously.
        addStatistics("error", action, null, JSONObject().apply {
            put("exception", e?.stackTraceToString())
        })
    }

    /**
     * Cuts name, action and tag to their first 50 characters, so a 60-character action keeps
     * characters 0 to 49. The entity is handed to StatisticsLib on a GlobalScope coroutine, so the
     * caller neither waits nor sees its failures.
     */
    fun addStatistics(
        name: String,
        action: String? = null,
        tag: String? = null,
        extra: JSONObject? = null
    ) {
        GlobalScope.launch {
            Timber.debug("addStatistics, action: $action")
            val entity = StatisticsEntity().apply {
                setName(if (name.length > 50) name.substring(0, 50) else name)
                setAction(if ((action?.length ?: 0) > 50) action?.substring(0, 50) else action)
                setTag(if ((tag?.length ?: 0) > 50) tag?.substring(0, 50) else tag)
                setExtra(extra?.toString())
            }
            StatisticsLib.addStatistics(entity)
        }
    }

    /**
     * Passes activity results unchanged to the QQ helper, and drops them when qqPlugin is null.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        qqPlugin?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The server profile is given the locally stored token before it overwrites the saved copy; if
     * no user is stored, the saved user gets a null token.
     */
    suspend fun queryUserInfo(context: Context): User {
        val user = Injector.inject(MainApi::class.java).value.getUserInfo()
        val localUser = loadUserFromStore(context)
        user.token = localUser?.token

        UserSession.saveUser(context, user)
        return user
    }

    fun loadUserFromStore(context: Context): User? {
        return UserSession.getUser(context)
    }

    /**
     * Fetches at most once per process after a success; errors are only logged and leave
     * updateInfo null.
     */
    private suspend fun queryUpdateInfo(context: Application, appInfo: AppInfo) {
        if (updateInfo != null) {
            return
        }
        try {
            updateInfo = Injector.inject(MainApi::class.java).value.getNewUpdate(
                appInfo.appKey,
                channel = getChannel(context)
            )
        } catch (exception: Exception) {
            Timber.debug("isNeedTipUpdate, e: ${exception.message}")
        }
    }

    /**
     * Any format outside the five listed returns null, which makes reportAdEvent drop the event.
     */
    private fun AdListener.AdFormat.toAdSlotType(): AdTracker.AdType? {
        return when (this) {
            AdListener.AdFormat.BANNER -> AdTracker.AdType.Banner
            AdListener.AdFormat.SPLASH -> AdTracker.AdType.Splash
            AdListener.AdFormat.REWARD -> AdTracker.AdType.Reward
            AdListener.AdFormat.NATIVE -> AdTracker.AdType.Native
            AdListener.AdFormat.INTERSTITIAL -> AdTracker.AdType.Interstitial
            else -> null
        }
    }

    /**
     * Maps the ad SDK's numeric network ids to tracker networks, with two ids sharing one network;
     * any other id returns null, so the event is dropped.
     */
    private fun Int.toAdNetworkFirm(): AdTracker.AdNetwork? {
        return when (this) {
            6 -> AdTracker.AdNetwork.Mint
            15, 46 -> AdTracker.AdNetwork.Csj
            8 -> AdTracker.AdNetwork.Gdt
            22 -> AdTracker.AdNetwork.Baidu
            28 -> AdTracker.AdNetwork.Ks
            else -> null
        }
    }
}
