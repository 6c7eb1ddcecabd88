package app.coroutine

import kotlinx.coroutines.CoroutineScope

/**
 * 执行回调并返回其结果
 */
private suspend inline fun <T> CoroutineScope.dispatchBooleanCallbackSuspend(
    callback: Coroutine<T>.ConditionBlock<T>, t: T
) = callback.block.invoke(this, t)
