/*
 * Reports a user conversion event to a backend behavior endpoint chosen by the app's distribution
 * channel, identifying the device by an advertising ID when one is available and by a device ID
 * otherwise. init must run first, because it fills the lateinit application and baseUrl fields
 * that every other method reads. loadAd checks the channel, then picks an ID source in order: the
 * ID from OaidManager, a cached OAID, an asynchronous OAID request, and finally the device ID.
 * Every path ends in uploadAction, which adds timestamp-derived headers, sends the request through
 * the injected API and only logs the outcome.
 */
package app.advertising

import ahzy.common.AhzyLib
import ahzy.common.AppInfo
import android.app.Application
import android.util.Base64
import app.json.TypeToken
import app.common.BrandResolver
import app.common.HttpRequests
import app.di3.Injector
import app.logging.LogUtil
import app.sdk.SdkInitializer
import app.ui.DeviceIdUtil
import app.ui.Md5Util
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import oaid.IdCallback
import oaid.OaidManager
import oaid.OaidSupport
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class StoreAdvertisingPlugin : SdkInitializer {

    private lateinit var application: Application
    private lateinit var baseUrl: String

    companion object {
        /**
         * Channel to endpoint path; uploadAction appends the looked-up path to baseUrl, and loadAd
         * only continues for channels that are keys here.
         */
        private val behaviorPaths = mapOf(
            "vivo" to "/api/v2/app/send_vivo_behavior",
            "oppo" to "/api/v2/app/send_oppo_behavior",
            "xiaomi" to "/api/v2/app/send_xiaomi_behavior"
        )

        // AES/CBC 加密后 Base64 编码，失败时结果为 null
        private fun encrypt(content: String, iv: String): String {
            // The IV is the raw bytes of the iv string, and AES/CBC needs exactly 16 of them:
            // uploadAction passes a 13-digit millisecond timestamp plus "aes", which gives 13 + 3
            // = 16. Any exception, such as a wrong IV length, is caught and printed, and bytes
            // becomes null.
            val bytes = try {
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                val key = SecretKeySpec("0000000000000000".toByteArray(), "AES")
                cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(iv.toByteArray()))
                cipher.doFinal(content.toByteArray())
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // NO_WRAP keeps the Base64 text on one line, so it can be used as a single header
            // value.
            return Base64.encodeToString(bytes, Base64.NO_WRAP)
        }
    }

    /**
     * OaidManager is initialized here because loadAd later calls OaidManager.getOaid with the same
     * application.
     */
    override fun init(application: Application, baseUrl: String) {
        OaidManager.init(application)
        this.application = application
        this.baseUrl = baseUrl
    }

    override suspend fun loadAd(type: String, params: Map<String, Any>?) {
        // The upload only proceeds when the app channel equals the device brand channel; on a
        // mismatch it logs and returns without sending anything.
        val channel = AhzyLib.getChannel(Injector.providesApplication())
        val brandChannel = BrandResolver.getBrandChannel()
        val isMatch = brandChannel == channel
        if (!isMatch) {
            LogUtil.log("storeAdvertisingUserActionUpload: channel（${channel}） != brand($brandChannel)")
            return
        }

        if (channel !in listOf("vivo", "oppo", "xiaomi")) {
            return
        }

        // For the xiaomi channel, a non-empty ID is MD5-hashed before it is sent.
        var uniqueId = OaidManager.getOaid(application)

        if (!uniqueId.isNullOrEmpty() && channel == "xiaomi") {
            uniqueId = Md5Util.md5(uniqueId)
        }

        if (uniqueId.isNullOrEmpty()) {
            if (OaidSupport.isSupported(application)) {
                val oaid = OaidSupport.getCachedOaid()
                // A cached value of "0" is treated the same as a missing one and triggers an
                // asynchronous request.
                if (oaid.isNullOrEmpty() || oaid == "0") {
                    // The callback runs outside this suspend call, so its uploads are launched in
                    // GlobalScope and loadAd may return before they finish.
                    OaidSupport.requestOaid(application, object : IdCallback {
                        override fun onSuccess(id: String?) {
                            if (id.isNullOrEmpty()) {
                                uploadOtherAction(channel, type, params)
                            } else {
                                // OAID 需要上报到接口
                                GlobalScope.launch {
                                    try {
                                        uploadAction(channel, "OAID", id, type, params?.get("login_type")?.toString())
                                    } catch (t: Exception) {
                                        LogUtil.log("onOAIDGetComplete storeAdvertisingUserActionUpload error: ${t.message}")
                                    }
                                }
                            }
                        }

                        override fun onError(e: Exception) {
                            LogUtil.log("storeAdvertisingUserActionUpload imei and oaid are null")
                            uploadOtherAction(channel, type, params)
                        }
                    })
                } else {
                    // A usable cached OAID is uploaded directly, inside the current coroutine.
                    uploadAction(channel, "OAID", oaid, type, params?.get("login_type")?.toString())
                }
            } else {
                LogUtil.log("storeAdvertisingUserActionUpload oaid not support")
                uploadOtherAction(channel, type, params)
            }
        } else {
            // A non-empty ID from OaidManager is sent with the userIdType "IMEI".
            uploadAction(channel, "IMEI", uniqueId, type, params?.get("login_type")?.toString())
        }
    }

    /**
     * loginType is added as a parameter only when it is non-null.
     */
    suspend fun uploadAction(channel: String, userIdType: String?, imeiOrOaid: String, type: String, loginType: String?) {
        val timestamp = System.currentTimeMillis().toString()
        val request = HttpRequests.post("$baseUrl${behaviorPaths[channel]}")
            .addParam("userIdType", userIdType)
            .addParam("userId", imeiOrOaid)
            .addParam("cvType", type)
            .apply { loginType?.let { addParam("loginType", it) } }
            .addParam("deviceNumber", DeviceIdUtil.getDeviceId(application))
            .addHeader("appId", (application as AppInfo).appKey)
            .addHeader("timeStamp", timestamp)
            .addHeader("content", encrypt("${timestamp}CONTENT_SALT_PLACEHOLDER", "${timestamp}aes"))

        // 执行一个网络请求
        val moshi = Injector.providesMoshi()
        // Network and parsing failures are caught and only logged, so callers never see them.
        runCatching {
            val api = Injector.providesApi()
            val response = when {
                // GET
                request.method == HttpRequests.HttpMethod.Get -> {
                    api.getQuery(
                        path = request.url,
                        params = request.params.mapValues { it.value.toString() },
                        headers = request.headers
                    )
                }
                // POST Form
                !request.body -> {
                    api.postForm(
                        path = request.url,
                        form = request.params.mapValues { it.value.toString() },
                        headers = request.headers
                    )
                }
                // POST JSON
                else -> {
                    val json = moshi.adapter<Map<String, Any>>(object : TypeToken<Map<String, Any>>() {}.type).toJson(request.params)
                    val body = json.toRequestBody("application/json".toMediaTypeOrNull())
                    api.postBody(
                        path = request.url,
                        body = body,
                        headers = request.headers
                    )
                }
            }
            // A missing body is thrown inside runCatching and ends up as a logged failure.
            val body: String = response.body()?.string() ?: throw Throwable("response body is null")
            // The parsed value is discarded; this only checks that the body is valid JSON, and a
            // JSON null throws through the !! operator.
            moshi.adapter(Any::class.java).fromJson(body)!!
        }.onSuccess {
            LogUtil.log("uploadAction success")
        }.onFailure {
            LogUtil.log("uploadAction fail: ${it.message}")
        }
    }

    /**
     * Not suspend, so the OAID callbacks can call it; it launches in GlobalScope and returns
     * immediately.
     */
    fun uploadOtherAction(channel: String, type: String, params: Map<String, Any>?) {
        GlobalScope.launch {
            try {
                val deviceId = DeviceIdUtil.getDeviceId(application)
                uploadAction(channel, "OTHER", deviceId, type, params?.get("login_type")?.toString())
            } catch (e: Exception) {
                LogUtil.log("uploadOtherAction error: ${e.message}")
            }
        }
    }
}
