/*
 * Configures the ad SDK at startup and keeps the channel values and one global event receiver in
 * process-wide state. init adjusts the Toutiao adapter before starting the SDK, then stores the
 * channels and pushes them to the SDK via applyChannels. applyChannels is public, so the stored
 * values can be sent again later.
 */
package ads

import android.app.Application
import android.os.Build
import android.util.Log
import android.webkit.WebView
import com.anythink.core.api.ATSDK
import com.anythink.network.toutiao.TTATInitManager

object TopOnManager {

    private var appChannel: String? = null
    private var subChannel: String? = null

    /**
     * 全局回调 - 用于接收所有广告事件
     */
    var globalCallback: AdListener? = null
        private set

    fun init(
        application: Application,
        appId: String,
        appKey: String,
        debug: Boolean = false,
        channel: String? = null,
        subChannel: String? = null
    ) {


        // 关闭头条直接应用下载
        TTATInitManager.getInstance().setIsOpenDirectDownload(false)

        // SDK 初始化
        ATSDK.init(application, appId, appKey)

        appChannel = channel
        this.subChannel = subChannel
        // A null channel or sub-channel is skipped, which leaves whatever value the SDK already
        // holds.
        applyChannels()

        if (debug) {
            ATSDK.setNetworkLogDebug(true)
            ATSDK.integrationChecking(application)
            ATSDK.testModeDeviceInfo(application) {
                Log.d("TopOnLib", "deviceInfo: $it")
            }
        }
    }

    fun setWebViewProcessSuffix(application: Application) {
        // 检查API版本兼容性
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = Application.getProcessName() // Android 9.0+
            // Only processes other than the main one get a suffix, so the main process keeps the
            // default WebView data directory.
            if (application.packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
    }


    fun applyChannels() {
        appChannel?.let { ATSDK.setChannel(it) }
        subChannel?.let { ATSDK.setSubChannel(it) }
    }

    fun registerGlobalCallback(topOnGlobalCallBack: AdListener) {
        // Replaces any earlier receiver.
        globalCallback = topOnGlobalCallBack
    }
}
