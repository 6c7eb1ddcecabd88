/*
 * Supplies the MainApi Retrofit service: ApiClient's hooks add, for https only, a host-restricted
 * hostname verifier and a system-trust socket factory, then the signing AuthInterceptor and a
 * logging interceptor, and register a Moshi converter. api() builds a new Retrofit client on each
 * call from AppConfig's scheme, host and port.
 */
package app.network

import android.app.Application
import app.net.ApiClient
import ahzy.common.AppInfo
import com.welsalia.common.net.MainApi
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.java.KoinJavaComponent
import retrofit2.Retrofit

/**
 * 自定义 ApiClient 实现，提供 [MainApi]。
 *
 * baseUrl 在运行时由 [AppConfig] 的协议 (http/https)、主机名和端口拼成。
 * 使用 https 时只接受与 [AppConfig.host] 一致的主机名，每个请求都经过 [AuthInterceptor]。
 */
open class ApiClientConfig : ApiClient() {
    /**
     * 配置 OkHttpClient
     * SSL 设置、认证拦截器和日志拦截器。
     */
    override fun configureOkHttpClient(builder: OkHttpClient.Builder) {
        // 如果使用 HTTPS 协议
        if (AppConfig.scheme == "https") {
            // 1. 设置主机名校验器 (Hostname Verifier)
            // 只接受配置的主机名
            builder.hostnameVerifier(SslUtils.createHostnameVerifier())
            
            // 2. 设置 SSL 工厂和信任管理器
            // 该信任管理器使用系统默认信任库
            builder.sslSocketFactory(SslUtils.getSocketFactory(), SslUtils.getTrustManager())
        }

        // 添加认证拦截器，实现动态参数签名
        builder.addInterceptor(AuthInterceptor(AuthHeaders.headers))

        // 添加日志拦截器
        val logInterceptor = HttpLoggingInterceptor()
            .apply {
                // The Application from Koin must be an AppInfo or the cast throws; BODY logs full
                // requests and responses only in debug builds.
                val isDebug = (KoinJavaComponent.inject<Application>(Application::class.java).value as AppInfo).isDebug
                level = if(isDebug) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
            }
        // Added after AuthInterceptor, so the logged request already carries the signed headers.
        builder.addInterceptor(logInterceptor)
    }
    
    /**
     * 配置 Retrofit.Builder
     * 添加 JSON 转换器。
     */
    override fun configureRetrofitBuilder(builder: Retrofit.Builder) {
        builder.addConverterFactory(MoshiConverterFactory.create(ApiClient.jsonConfig))
    }

    /**
     * MainApi 使用的 Retrofit 客户端
     * baseUrl 指向配置的服务器地址
     */
    fun genRetrofitClient(): Retrofit =
        genRetrofitClient("${AppConfig.scheme}://${AppConfig.host}:${AppConfig.port}/")

    /**
     * A fresh Retrofit and service are made on every call, so AppConfig changes apply to later
     * calls.
     */
    fun api(): MainApi = genRetrofitClient().create(MainApi::class.java)
}
