package app.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout

/**
 * 执行代码块，timeMill 大于 0 时带超时
 */
private suspend inline fun CoroutineScope.executeBlockSuspend(
    timeMill: Long,
    crossinline block: suspend CoroutineScope.() -> Any?
): Any? {

    // A positive timeMill makes withTimeout cancel the block and throw when it runs too long.
    return if (timeMill > 0) {
        withTimeout(timeMill) { block(this) }
    } else {
        block(this)
    }

}
