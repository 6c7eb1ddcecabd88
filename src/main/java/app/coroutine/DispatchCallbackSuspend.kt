package app.coroutine

import kotlinx.coroutines.CoroutineScope

/**
 * 执行回调
 */
private suspend inline fun <T> CoroutineScope.dispatchCallbackSuspend(
    callback: Coroutine<T>.ValueBlock<T>, t: T
) {
    // Runs the callback's block with this scope as receiver.
    callback.block.invoke(this, t)
}
