/*
 * Builds the TLS pieces ApiClientConfig installs for https: a trust manager from the platform's
 * default TrustManagerFactory, a socket factory from an SSLContext initialised with it, and
 * hostname verifiers. The restricting verifier accepts a connection only when the hostname equals
 * AppConfig.host and the platform's default verifier also accepts the certificate for it; the
 * other verifier applies the default check alone.
 */
package app.network

import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * SSL 工具类
 *
 * 核心职责：
 * 1. 提供基于系统默认信任库的 SSLSocketFactory 与 TrustManager。
 * 2. 提供主机名校验器 (Hostname Verifier)：只接受配置的主机名，或按系统默认规则校验主机名。
 */
object SslUtils {
    /**
     * 获取一个使用系统默认信任库校验证书的 SSLSocketFactory
     */
    fun getSocketFactory(): SSLSocketFactory {
        try {
            val sslContext = SSLContext.getInstance("SSL")
            // 构造信任管理器数组
            val trustManagers = arrayOf<X509TrustManager>(getTrustManager())
            // 用系统默认的 TrustManager 初始化 SSLContext
            sslContext.init(null, trustManagers, SecureRandom())
            return sslContext.socketFactory
        } catch (e: Exception) {
            // Any setup failure is rethrown unchecked, so it surfaces while the OkHttpClient is
            // being configured.
            throw RuntimeException(e)
        }
    }

    /**
     * 获取系统默认的 TrustManager
     */
    fun getTrustManager(): X509TrustManager {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory use the system's default trust store; the first X509
        // trust manager is returned, and first() throws if there is none.
        factory.init(null as KeyStore?)
        return factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    /**
     * 校验主机名
     */
    private fun verifyHost(hostname: String, session: SSLSession): Boolean {
        // 只允许访问配置的固定域名，且证书须与该域名匹配
        return hostname == AppConfig.host &&
            HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
    }

    /**
     * Both checks must pass, so a certificate valid for some other host is still refused.
     */
    fun createHostnameVerifier(): HostnameVerifier {
        return HostnameVerifier { hostname: String, session: SSLSession -> verifyHost(hostname, session) }
    }
    fun createDefaultHostnameVerifier(): HostnameVerifier {
        return HostnameVerifier { hostname: String, session: SSLSession -> verifyDefault(hostname, session) }
    }

    private fun verifyDefault(hostname: String, session: SSLSession): Boolean {
        // 按系统默认规则校验主机名
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
    }
}
