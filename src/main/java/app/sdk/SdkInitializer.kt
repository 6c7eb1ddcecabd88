/*
 * Declares SDK setup with an app and base URL, and suspending ad loading.
 */
package app.sdk

import android.app.Application

interface SdkInitializer {
    fun init(application: Application, baseUrl: String)
    suspend fun loadAd(type: String, params: Map<String, Any>?): Unit
}
