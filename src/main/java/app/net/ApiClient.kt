/*
 * Builds Retrofit clients, each with a new OkHttpClient, and holds one shared Moshi instance.
 * Subclasses customise both builders through the open hooks. The hooks run after the defaults are
 * set, so they can override them.
 */
package app.net

import app.json.ObjectAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.Date
import java.util.concurrent.TimeUnit

open class ApiClient {

    fun genRetrofitClient(
        baseUrl: String,
        connectTimeout: Long = 10000,
        readTimeout: Long = 10000,
        writeTimeout: Long = 10000
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(OkHttpClient.Builder().apply {
                // Timeouts are in milliseconds, so each default of 10000 is 10 seconds.
                connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                configureOkHttpClient(this)
            }.build())
            .apply {
                configureRetrofitBuilder(this)
            }
            .build()
    }

    companion object {
        /**
         * Moshi tries factories in the order they were added, so ObjectAdapter.FACTORY is tried
         * before Kotlin reflection. Date values are read and written as RFC 3339 strings.
         */
        val jsonConfig: Moshi = Moshi.Builder()
            .add(ObjectAdapter.FACTORY)
            .add(KotlinJsonAdapterFactory())
            .add(Date::class.java, Rfc3339DateJsonAdapter())
            .build()
    }


    // 可重写的配置方法
    open fun configureOkHttpClient(builder: OkHttpClient.Builder) {}
    open fun configureRetrofitBuilder(builder: Retrofit.Builder) {}
}
