/*
 * Application base that wires up logging, activity tracking, SDK pre-initialisation and
 * screen-adaptation exclusions in onCreate. It leaves statistics, Umeng, the ad SDK and the remote
 * ad-config fetch to afterAgreePolicy, which the caller invokes later. A ForegroundTracker records
 * when the app goes to the background and, on the next return, may relaunch the splash based on
 * the remote "bg_splash_ad" operation. Ad callbacks report each event through AhzyLib and count
 * certain shows in a preference, reporting once the count reaches a remote threshold. Values read
 * from AdConfig only reflect the server once afterAgreePolicy's fetch has stored adOptionInfo.
 */
package app.core

import ads.AdListener
import ahzy.common.AhzyLib
import ahzy.common.AppInfo
import ads.TopOnManager
import android.app.Activity
import androidx.annotation.CallSuper
import androidx.fragment.app.FragmentActivity
import app.base2.ForegroundTracker
import app.common.AdConfig
import app.common.ChannelUtil
import app.dialog.createBindingDialog
import app.event.ResponseExceptionEvent
import app.network.AuthHeaders
import app.sdk.AdTracker.AdEvent
import app.session.UserSession
import app.statistics.StatisticsConfig
import app.statistics.StatisticsHelper
import app.statistics.StatisticsLib
import app.statistics.entity.StatisticsEntity
import app.ui.DeviceIdUtil
import app.util.getIntPreference
import app.util.putPreference
import com.welsalia.common.R
import com.welsalia.common.databinding.AhzyDialogResponseExceptionBinding
import com.welsalia.common.net.MainApi
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.bytedance.msdk.api.activity.TTDelegateActivity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity_T
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity_T
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Landscape_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity
import com.ss.android.downloadlib.activity.JumpKllkActivity
import com.ss.android.downloadlib.addownload.compliance.AppDetailInfoActivity
import com.ss.android.downloadlib.addownload.compliance.AppPrivacyPolicyActivity
import com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity
import com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity
import com.umeng.commonsdk.UMConfigure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.jessyan.autosize.AutoSizeConfig
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.getKoin
import splash.SplashActivity
import app.logging.Timber

abstract class BaseApplication : app.base2.BaseApplication(), AppInfo {

    /**
     * Resolved from Koin on first access and reused afterwards, so a MainApi definition must be
     * registered before statistics upload or afterAgreePolicy's coroutine first touches mainApi.
     */
    private val mainApiLazy by lazy {
        this.getKoin().get<MainApi>()
    }
    val mainApi: MainApi get() = mainApiLazy

    /**
     * Set in onEnterBackground, so onEnterForeground measures the time the app spent in the
     * background.
     */
    private var lastBackgroundTime: Long = 0L
    /**
     * True once a foreground event has been handled and false after each background event, so only
     * one splash check runs per background-to-foreground cycle.
     */
    private var resumed = false

    /**
     * In this class it gates only the background-return splash; enableAds and disableAds just flip
     * it and do not touch the ad SDK.
     */
    private var adEnabled = true // 默认广告启用

    fun enableAds() {
        adEnabled = true
    }

    fun disableAds() {
        adEnabled = false
    }

    /**
     * The tracker's callbacks run through registerActivityLifecycleCallbacks in initSdks, so
     * nothing here fires before that call.
     */
    private val lifecycleCallbacks = object : ForegroundTracker() {

        override fun onEnterForeground(activity: Activity) {

            // The splash is shown only when this callback follows an onEnterBackground, the
            // bg_splash_ad operation is on and ads are enabled. Without the resumed check, a
            // repeated foreground event would relaunch it.
            if (!resumed && lastBackgroundTime > 0 && AdConfig.isOperationEnabled("bg_splash_ad") && adEnabled) {
                // lastBackgroundTime is 0 until the first background event, and the check above
                // requires it to be positive, so a cold start never shows this splash.
                val timePassed = System.currentTimeMillis() - lastBackgroundTime
                // The operation value is read as seconds. For example, 30 means the splash appears
                // only after more than 30000 ms in the background. With no value it becomes 0, so
                // any positive gap qualifies.
                val adThreshold =
                    AdConfig.getOperationValue("bg_splash_ad") ?: 0
                if (timePassed > adThreshold * 1000) {
                    // show splash

                    // 防止在splash页被触发
                    val currentActivity = getCurrentActivity()
                    // getCurrentActivity can be null, and then the names differ, so the splash
                    // still launches. It is skipped only when the home class is already on top,
                    // which avoids stacking a splash over itself.
                    if (currentActivity?.javaClass?.name != getHomeActivityClass().name) {
                        SplashActivity.launch(activity, getHomeActivityClass())
                        // Uses a fade-in for the newly started splash and no exit animation for
                        // the activity behind it.
                        activity.overridePendingTransition(R.anim.fade_in, 0)
                    }
                }
            }
            resumed = true
        }

        override fun onEnterBackground(activity: Activity) {
            lastBackgroundTime = System.currentTimeMillis()
            // Cleared on every background event, so only the first foreground event after it can
            // show the splash.
            resumed = false
        }


    }

    /**
     * The activity that ForegroundTracker currently records, or null when it has none.
     */
    fun getCurrentActivity(): Activity? = lifecycleCallbacks.currentActivity

    /**
     * Runs on the main thread, and only once initSdks has registered this object with EventBus,
     * which happens in debug builds only. A non-FragmentActivity or null current activity drops
     * the event without showing anything.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showResponseException(responseExceptionEvent: ResponseExceptionEvent) {
        val currentActivity = getCurrentActivity()
        if (currentActivity is FragmentActivity) {
            createBindingDialog<AhzyDialogResponseExceptionBinding> {
                setLayout(R.layout.ahzy_dialog_response_exception)
                setOnBind { vb, dialog ->
                    vb.msg.text = responseExceptionEvent.msg
                }
            }.showInActivity(currentActivity)
        }
    }

    /**
     * Subclasses return true to have initStatistics upload stored exceptions right after the
     * library is initialised.
     */
    open fun isStatisticsEnabled() = false

    // 初始化模块配置
    @CallSuper
    open fun initSdks() {
        // init logger and event bus
        if (isDebug) {
            // The debug log tree and EventBus registration exist only when isDebug, so logging
            // through Timber is silent otherwise.
            Timber.forest.plant(Timber.DebugTree())
            EventBus.getDefault().register(this)
        }

        // register lifecycle callbacks
        registerActivityLifecycleCallbacks(lifecycleCallbacks)

        // Runs in onCreate, before TopOnManager.init is called later from afterAgreePolicy.
        TopOnManager.setWebViewProcessSuffix(this)

        // init umeng
        UMConfigure.preInit(this, ChannelUtil.getAppKey(this), AhzyLib.getChannel(this))

        // cancel adapt
        AutoSizeConfig.getInstance().externalAdaptManager
            .addCancelAdaptOfActivity(Stub_Activity::class.java)
            .addCancelAdaptOfActivity(Stub_SingleTask_Activity::class.java)
            .addCancelAdaptOfActivity(Stub_SingleTask_Activity_T::class.java)
            .addCancelAdaptOfActivity(Stub_Standard_Activity::class.java)
            .addCancelAdaptOfActivity(Stub_Standard_Activity_T::class.java)
            .addCancelAdaptOfActivity(Stub_Standard_Landscape_Activity::class.java)
            .addCancelAdaptOfActivity(Stub_Standard_Portrait_Activity::class.java)
            .addCancelAdaptOfActivity(AppPrivacyPolicyActivity::class.java)
            .addCancelAdaptOfActivity(AppDetailInfoActivity::class.java)
            .addCancelAdaptOfActivity(TTDelegateActivity::class.java)
            .addCancelAdaptOfActivity(JumpKllkActivity::class.java)
            .addCancelAdaptOfActivity(DownloadTaskDeleteActivity::class.java)
            .addCancelAdaptOfActivity(JumpUnknownSourceActivity::class.java)
            .addCancelAdaptOfActivity(getHomeActivityClass()) // 启动页禁用
    }

    /**
     * Called from afterAgreePolicy before initUmeng and initAdTracking. It hands StatisticsLib a
     * helper through which the library uploads and identifies data.
     */
    open fun initStatistics() {
        // init statistics
        StatisticsLib.init(this,
            StatisticsConfig(
                isNeedCloseActivityWhenCrash = false,
                statisticsHelper = object : StatisticsHelper {
                    // Any exception from the request is caught and turned into false, so upload
                    // failures reach StatisticsLib as a return value and never as a thrown error.
                    override suspend fun uploadStatistics(statisticsEntityList: List<StatisticsEntity>): Boolean {
                        return try {
                            mainApi.uploadLoginLog(
                                statisticsEntityList,
                                appKey,
                                AhzyLib.getChannel(this@BaseApplication)
                            )
                            true
                        } catch (e: Exception) {
                            Timber.debug("upload statisticsEntity fail: ${e.message}")
                            false
                        }
                    }

                    override fun getChannel(): String {
                        // Returns the stored user's id when a user is saved, and the device id
                        // otherwise.
                        return when (val me = AhzyLib.loadUserFromStore(this@BaseApplication)) {
                            null -> DeviceIdUtil.getDeviceId(this@BaseApplication)
                            else -> me.id.toString()
                        }
                    }

                    override fun getVersionCode(): Int {
                        return versionCode
                    }

                })
        )

        if (isStatisticsEnabled())
            // GlobalScope ties the upload to no lifecycle, so it keeps running independently of
            // any activity.
            GlobalScope.launch {
                StatisticsLib.uploadAllException()
            }
    }

    /**
     * Completes the Umeng setup that began with preInit in initSdks, with console logging
     * following isDebug.
     */
    open fun initUmeng() {
        UMConfigure.setLogEnabled(isDebug)

        UMConfigure.init(
            this, 1, ""
        )
    }

    /**
     * The caller passes the channel from AhzyLib.getChannel. The global callback is registered
     * right after init, so every ad event from then on is logged and reported.
     */
    open fun initAdTracking(umengChannel: String) {
        TopOnManager.init(
            this,
            channel,
            appKey,
            isDebug,
            umengChannel
        )

        TopOnManager.registerGlobalCallback(object : AdListener {

            override fun onAdSourceReady(adInfo: ATAdInfo?) {
                Timber.debug("adReward, adInfo: $adInfo")
            }

            override fun onAdClose(
                adFormat: AdListener.AdFormat,
                adInfo: ATAdInfo?
            ) {
                Timber.debug("adClose, adType: $adFormat, adInfo: $adInfo")
            }

            override fun onAdFailed(
                adFormat: AdListener.AdFormat,
                adError: AdError?
            ) {
                Timber.debug("adError, adType: $adFormat, adError: $adError")
            }

            override fun onAdVideoEnd(
                adFormat: AdListener.AdFormat,
                adInfo: ATAdInfo?,
                isComplete: Boolean
            ) {
                Timber.debug("adVideoEnd, adType: $adFormat, adInfo: $adInfo, isPlayOver: $isComplete")
                AhzyLib.reportAdEvent(
                    adInfo,
                    adFormat,
                    AdEvent.PlayEnd,
                    0,
                    isComplete
                )
            }

            override fun onAdVideoStart(
                adFormat: AdListener.AdFormat,
                adInfo: ATAdInfo?
            ) {
                Timber.debug("adVideoStart, adType: $adFormat, adInfo: $adInfo")
                // Reward ads are counted and reported as shown here, at video start, while
                // onAdShow counts only splash and interstitial formats.
                if (adFormat == AdListener.AdFormat.REWARD) {
                    incrementAdShowCount()
                    AhzyLib.reportAdEvent(adInfo, adFormat, AdEvent.Show)
                }
                AhzyLib.reportAdEvent(adInfo, adFormat, AdEvent.PlayStart)
            }

            override fun onAdShow(
                adFormat: AdListener.AdFormat,
                adInfo: ATAdInfo?
            ) {
                // Show is reported for every format, but only splash and interstitial add to the
                // show count.
                Timber.debug("adShow, adType: $adFormat, adInfo: $adInfo")

                // 开屏、插页才算作展示次数
                if (adFormat in arrayOf(
                        AdListener.AdFormat.SPLASH,
                        AdListener.AdFormat.INTERSTITIAL
                    )
                ) incrementAdShowCount()

                AhzyLib.reportAdEvent(adInfo, adFormat, AdEvent.Show)
            }

            override fun onAdClick(
                adFormat: AdListener.AdFormat,
                adInfo: ATAdInfo?
            ) {
                Timber.debug("adClick, adType: $adFormat, adInfo: $adInfo")
                AhzyLib.reportAdEvent(adInfo, adFormat, AdEvent.Click)
            }

            override fun onAdLoad(
                adFormat: AdListener.AdFormat,
                adInfo: ATAdInfo?
            ) {
                Timber.debug("adLoad, adType: $adFormat, adInfo: $adInfo")
                AhzyLib.reportAdEvent(adInfo, adFormat, AdEvent.Load)

            }

        })
    }

    /**
     * Reads the stored count and adds one, then compares that to the remote threshold. Example
     * with threshold 5 and stored count 4: reached is 5, so reportAdUp runs, and 5 is saved only
     * if it succeeds. On failure the count stays at 4, and the next show tries again. Once 5 is
     * stored, later shows save 6, 7 and so on, and none of them match 5 again. A missing or
     * non-integer threshold leaves the count unchanged.
     */
    private fun incrementAdShowCount() {
        val count = getIntPreference("sp_ad_show_count", 0)
        val reached = count + 1

        val threshold =
            AdConfig.getAdUrl("ad_count_upload_threshold")?.toIntOrNull()

        // 未配置阈值时不计数
        if (threshold != null) {
            if (threshold == reached) {
                GlobalScope.launch {
                    try {
                        AhzyLib.reportAdUp()
                        this@BaseApplication.putPreference("sp_ad_show_count", reached)
                    } catch (e: Exception) {
                        Timber.debug("afterAgreePolicy storeAdvertisingUserAdUpUpload error: ${e.message}")
                    }
                }
            } else {
                putPreference("sp_ad_show_count", reached)
            }
        }
    }

    /**
     * Subclasses must call super, since this sets the auth header and starts statistics, Umeng, ad
     * tracking and the config fetch in that order.
     */
    @CallSuper
    open fun afterAgreePolicy(adOptionLoadedCallback: () -> Unit) {
        // 已登录用户的token写入请求头
        val user = UserSession.getUser(this)
        if (user != null) {
            // Set before any request below, so the config fetch and later API calls carry a
            // logged-in user's token.
            AuthHeaders.headers["Authorization"] = user.token
        }

        initStatistics()
        initUmeng()

        val umengChannel = AhzyLib.getChannel(this)
        initAdTracking(umengChannel)

        // A failure at any point inside the try logs the error and skips activation and the
        // log-upload timer. The callback after it still runs either way.
        GlobalScope.launch {
            // 更新广告配置
            try {
                val adOptionInfo = mainApi.getAdOptionInfo(
                    appKey,
                    versionCode,
                    umengChannel,
                    DeviceIdUtil.getDeviceId(this@BaseApplication),
                    System.currentTimeMillis()
                )
                // Once stored, this config feeds isOperationEnabled, getOperationValue and
                // getAdUrl, which the background splash and the ad-count threshold read.
                AdConfig.adOptionInfo = adOptionInfo
                AhzyLib.isNeedTipUpdate()

                // activate
                if (UserSession.checkFirstLaunch(this@BaseApplication)) {
                    AhzyLib.activate()
                    AhzyLib.reportActivation()
                }

                // 启动时间间隔上传日志计时器
                if (AdConfig.isOperationEnabled("upload_log")) {
                    StatisticsLib.startGapUpload()
                }
            } catch (e: Exception) {
                Timber.forest.errorThrowable(e)
            }

            // Switches to the main thread so the callback can touch UI, whether or not the fetch
            // succeeded.
            withContext(Dispatchers.Main) {
                adOptionLoadedCallback.invoke()
            }
        }
    }

    /**
     * Serves as the splash relaunch target and the on-top check, and it is excluded from AutoSize
     * adaptation. Since initSdks calls it during onCreate, it must not depend on state set later.
     */
    abstract fun getHomeActivityClass(): Class<out SplashActivity>

    /**
     * Final, so subclasses customise startup through initSdks, which requires a super call, rather
     * than by overriding onCreate.
     */
    final override fun onCreate() {
        super.onCreate()
        initSdks()
    }
}
