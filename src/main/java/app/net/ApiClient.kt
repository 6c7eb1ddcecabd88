package app.net

import app.json.ObjectAdapter
import com.welsalia.base.net.convert.CustomizeJsonAdapters
import httpclient.RetrofitClient
import jsonadapter.DateAdapter
import jsonconfig.JsonConfig
import jsonfactory.ObjectFactory
import okhttp3.OkHttpClient
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Subclasses customise the HTTP client and Retrofit builder through the two open hooks.
 */
open class ApiClient {

    fun createRetrofit(
        baseUrl: String,
        connectTimeout: Long = 10000,
        readTimeout: Long = 10000,
        writeTimeout: Long = 10000
    ): RetrofitClient {
        // All timeouts are in milliseconds, so the default 10000 is 10 seconds.
        return RetrofitClient.Builder()
            .baseUrl(baseUrl)
            .client(OkHttpClient.Builder().apply {
                connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                // Runs after the timeouts are set, so an override can replace them.
                configureHttpClient(this)
            }.build())
            .apply {
                // Runs after baseUrl and client are set, so an override can replace either.
                configureRetrofitBuilder(this)
            }
            .build()
    }

    companion object {
        /**
         * Built once for the class and shared by every ApiClient instance.
         */
        val jsonConfig = JsonConfig.Builder()
            .adapter(ObjectAdapter.FACTORY)
            .adapter(ObjectFactory())
            .typeAdapter(Date::class.java, DateAdapter())
            .adapters(CustomizeJsonAdapters())
            .build()
    }


    // 可重写的配置方法
    open fun configureHttpClient(builder: OkHttpClient.Builder) {}
    open fun configureRetrofitBuilder(builder: RetrofitClient.Builder) {}
}
