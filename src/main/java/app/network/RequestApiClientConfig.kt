/*
 * Configures the OkHttp client with the platform's TLS checks and with body logging only in debug
 * builds. It leaves Retrofit's builder as it is, and createApi builds RequestApi against
 * AppConfig's address.
 */
package app.network

import android.app.Application
import app.net.ApiClient
import ahzy.common.AppInfo
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.java.KoinJavaComponent
import retrofit2.Retrofit

/**
 * 自定义 ApiClient 实现，提供 [RequestApi]。
 *
 * 按系统默认规则校验证书和主机名；baseUrl 在运行时由 [AppConfig] 的协议、主机名和端口拼成。
 */
class RequestApiClientConfig : ApiClient() {

    /**
     * 配置 OkHttpClient
     * 在这里注入 SSL 校验逻辑。
     */
    override fun configureOkHttpClient(builder: OkHttpClient.Builder) {
        // 1. 设置主机名校验器 (系统默认规则)
        builder.hostnameVerifier(SslUtils.createDefaultHostnameVerifier())

        // 2. 设置 SSL 工厂和信任管理器 (系统默认信任库)
        builder.sslSocketFactory(SslUtils.getSocketFactory(), SslUtils.getTrustManager())

        // 添加日志拦截器
        val logInterceptor = HttpLoggingInterceptor()
            .apply {
                // The Koin-provided Application must implement AppInfo, or this cast throws
                // ClassCastException.
                val isDebug = (KoinJavaComponent.inject<Application>(Application::class.java).value as AppInfo).isDebug
                // BODY logs the headers and bodies of every call in debug builds; NONE logs
                // nothing otherwise.
                level = if(isDebug) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
            }
        builder.addInterceptor(logInterceptor)
    }

    /**
     * 配置 Retrofit.Builder
     * 不添加转换器。
     */
    override fun configureRetrofitBuilder(builder: Retrofit.Builder) {
    }

    /**
     * RequestApi 使用的 Retrofit 客户端
     * baseUrl 指向配置的服务器地址
     */
    fun createApi(): RequestApi {
        // The trailing slash matters: Retrofit rejects a base URL whose path does not end in /.
        return genRetrofitClient("${AppConfig.scheme}://${AppConfig.host}:${AppConfig.port}/").create(RequestApi::class.java)
    }
}
