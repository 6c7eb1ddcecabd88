package util

import android.app.Application
import android.content.Context
import android.hardware.ConsumerIrManager
import app.di3.Injector

/**
 * 检测设备是否有红外发射器
 *
 */
object IrEmitterHelper {
    private val application: Application = Injector.lazy<Application>(Application::class.java).value
    private var irManager: ConsumerIrManager? = null

    /**
     * 判断设备是否有红外发射器
     *
     * @return true: 有红外发射器, false: 无红外发射器
     */
    val hasIrEmitter: Boolean
        get() {
            // Looked up again on every read. A phone without the service has no emitter.
            irManager =
                application.getSystemService(Context.CONSUMER_IR_SERVICE) as? ConsumerIrManager
            return irManager?.hasIrEmitter() == true
        }
}
