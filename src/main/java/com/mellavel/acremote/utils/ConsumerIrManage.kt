package com.mellavel.acremote.utils

import android.app.Application
import android.content.Context
import android.hardware.ConsumerIrManager
import org.koin.java.KoinJavaComponent

object ConsumerIrManage {

    val application: Application = KoinJavaComponent.inject<Application>(Application::class.java).value

    private var mConsumerIrManager: ConsumerIrManager? = null

    /**
     * Fetches the service again on every call and caches it. Returns true only when the device
     * reports an IR emitter; a phone without the service has none.
     */
    fun isHaveRed(): Boolean{
        mConsumerIrManager =
            application.getSystemService(Context.CONSUMER_IR_SERVICE) as? ConsumerIrManager
        return mConsumerIrManager?.hasIrEmitter() == true
    }

}
