/*
 * Signs each outgoing OkHttp request: intercept passes it through addSignedHeaders, which copies
 * the non-null shared parameters as headers, adds a millisecond timeStamp header and a content
 * header holding the AES-encrypted, Base64-encoded timestamp-plus-secret string, whose IV derives
 * from the same timestamp. Any exception while building the headers becomes an IOException, which
 * OkHttp reports as a failed call.
 */
package app.network

import android.util.Base64
import java.io.IOException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * 认证拦截器
 * 为每个发出的 OkHttp 请求添加公共参数、时间戳和加密签名请求头
 */
class AuthInterceptor(val netParams: Map<String, Any?>) : Interceptor {

    @Throws(IOException::class)
    fun addSignedHeaders(request: Request): Request {
        val requestBuilder = request.newBuilder()

        try {
            // 添加公共参数，值为 null 的项跳过
            netParams.forEach { (key, value) ->
                value?.let {
                    // addHeader appends, so a key already present on the request gets a second
                    // value instead of being replaced.
                    requestBuilder.addHeader(key, it.toString())
                }
            }

            // 时间戳
            val timeStamp = System.currentTimeMillis().toString()
            requestBuilder.addHeader(
                "timeStamp", timeStamp
            )

            // 签名：明文 = 时间戳 + 密钥串，iv = "aes" + 时间戳
            val key = timeStamp + "YOUR_SIGN_SECRET"
            // The IV is the UTF-8 bytes of "aes" plus the 13-digit millisecond timestamp, giving
            // 16 bytes, the block size AES/CBC requires.
            val iv = "aes" + timeStamp
            val content = aesEncrypt(key, iv)
            requestBuilder.addHeader("content", content)
            return buildRequest(requestBuilder)
        } catch (e: Exception) {
            e.printStackTrace()
            throw IOException("make header fail-->" + e.message)
        }
    }

    /**
     * AES/CBC/PKCS5Padding 加密，结果以 Base64 (NO_WRAP) 编码
     * @param content 明文
     * @param aesIv 偏移量
     * @return Base64 编码的密文
     */
    fun aesEncrypt(content: String, aesIv: String): String {
        val result = try {
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val keySpec = SecretKeySpec("0000000000000000".toByteArray(Charsets.UTF_8), "AES")
            val ivParameterSpec = IvParameterSpec(aesIv.toByteArray(Charsets.UTF_8))
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivParameterSpec)
            cipher.doFinal(content.toByteArray(Charsets.UTF_8))
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        return Base64.encodeToString(result, Base64.NO_WRAP)
    }

    fun buildRequest(requestBuilder: Request.Builder): Request {
        return requestBuilder.build()
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        // The signed copy is sent on; newBuilder leaves the original request unchanged.
        return chain.proceed(addSignedHeaders(original))
    }
}
