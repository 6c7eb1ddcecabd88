package app.coroutine

import kotlinx.coroutines.CoroutineScope

/**
 * 执行无参回调
 */
private suspend inline fun CoroutineScope.dispatchVoidCallbackSuspend(
    callback: Coroutine<*>.ContextBlock
) {
    // Runs the callback's block with this scope as receiver.
    callback.block.invoke(this)
}
