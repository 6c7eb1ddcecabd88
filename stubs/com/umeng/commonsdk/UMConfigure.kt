/*
 * Stand-in for the Umeng analytics SDK, which no registry serves. It sends nothing.
 */
package com.umeng.commonsdk

import android.content.Context

/**
 * Every call ignores its arguments and does nothing, whereas Umeng's preInit and init set up the
 * SDK from the app key and channel.
 */
object UMConfigure {
    @JvmStatic
    fun preInit(context: Context, appKey: String?, channel: String?) = Unit

    @JvmStatic
    fun setLogEnabled(enabled: Boolean) = Unit

    @JvmStatic
    fun init(context: Context, deviceType: Int, pushSecret: String?) = Unit
}
