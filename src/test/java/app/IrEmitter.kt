/*
 * Registered through @Config(shadows = ...), this shadow replaces ConsumerIrManager's constructor
 * with one that ignores the context and makes hasIrEmitter() always answer true.
 */
package app

import android.content.Context
import android.hardware.ConsumerIrManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * A phone's infrared emitter, for the tests that need one: Robolectric publishes no infrared
 * service, so without this shadow the phone has none.
 */
@Implements(ConsumerIrManager::class)
class IrEmitter {
    @Implementation
    protected fun __constructor__(context: Context) = Unit

    @Implementation
    protected fun hasIrEmitter() = true
}
