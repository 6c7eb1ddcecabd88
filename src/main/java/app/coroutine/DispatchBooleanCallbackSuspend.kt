package app.coroutine

import kotlinx.coroutines.CoroutineScope

/**
 * 执行回调并返回其结果
 */
private suspend inline fun <T> CoroutineScope.dispatchBooleanCallbackSuspend(
    callback: Coroutine<T>.BooleanCallback<T>, t: T
) = callback.block.invoke(this, t)
