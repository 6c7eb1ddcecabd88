/*
 * Runs a suspend block in a coroutine that starts as soon as the object is built, and publishes
 * loading, normal and error states to an optional LiveData. The coroutine is launched on Main,
 * moves the block to the given context (IO by default through create), and returns to Main for
 * callbacks and state updates. Callbacks are registered through chained on* setters that store
 * holder objects in fields, and the launched body reads each field only when it reaches that
 * stage. A failure goes through optional retry and server-error conditions before the error
 * callback runs.
 */
package app.coroutine

import androidx.lifecycle.MutableLiveData
import app.net.error.ApiException
import app.net.error.ErrorKind
import app.base2.PageState
import app.base2.PageStatus
import app.config.ApiConfig
import app.logging.Timber
import app.type.TypeInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import retrofit2.HttpException
import java.lang.reflect.Type
import kotlin.coroutines.CoroutineContext

class Coroutine<T>(
    private val scope: CoroutineScope,
    context: CoroutineContext,
    private val pageState: MutableLiveData<PageState>?,
    private val block: suspend CoroutineScope.() -> T
) {

    private val job: Job

    private var timeoutMillis: Long? = null
    private var launchBlock: ContextBlock? = null
    private var errorBlock: ValueBlock<Throwable>? = null
    private var successBlock: ValueBlock<T>? = null
    private var retryCondition: ConditionBlock<Throwable>? = null
    private var serverErrorCondition: ConditionBlock<Throwable>? = null
    private var typedBlock: TypedValueBlock<T>? = null
    private var finallyBlock: ContextBlock? = null

    fun getPageState(): MutableLiveData<PageState>? = this.pageState

    /**
     * The property initializers above run before this, so every callback field is null at launch.
     * Setters called right after construction still take effect because plain Dispatchers.Main
     * queues the body instead of running it inside launch.
     */
    init {
        job = executeInternal(scope, context, block)
    }

    fun onError(context: CoroutineContext? = null,
                block: suspend CoroutineScope.(Throwable) -> Unit): Coroutine<T> {
        this.errorBlock = ValueBlock(context, block)
        return this
    }

    fun onLaunch(context: CoroutineContext? = null, block: suspend CoroutineScope.() -> Unit): Coroutine<T> {
        this.launchBlock = ContextBlock(context, block)
        return this
    }

    fun onRetry(context: CoroutineContext? = null,
                block: suspend CoroutineScope.(Throwable) -> Boolean): Coroutine<T> {
        this.retryCondition = ConditionBlock(context, block)
        return this
    }

    fun onFinally(context: CoroutineContext? = null, block: suspend CoroutineScope.() -> Unit): Coroutine<T> {
        this.finallyBlock = ContextBlock(context, block)
        return this
    }

    fun onSuccess(context: CoroutineContext? = null,
                  block: suspend CoroutineScope.(T) -> Unit): Coroutine<T> {
        this.successBlock = ValueBlock(context, block)
        return this
    }

    private fun executeInternal(
        scope: CoroutineScope,
        context: CoroutineContext,
        block: suspend CoroutineScope.() -> T
    ): Job {
        // Main is added so pageState can be written through setValue, which LiveData allows only
        // on the main thread.
        return (scope + Dispatchers.Main).launch {
            try {
                // launchBlock runs before the block, finallyBlock after it
                launchBlock?.let { dispatchVoidCallback(this, it) }

                pageState?.value = PageState(PageStatus.LOADING)

                if (typedBlock != null) {
                    // typeInfo is always null at this point
                    throw NullPointerException()
                }

                // A timeout of 0 means no limit, and the result is passed to onSuccess back on
                // Main.
                val result = executeBlock(scope, context, timeoutMillis ?: 0L, block)
                successBlock?.let { dispatchCallback(this, result, it) }

                pageState?.value = PageState(PageStatus.NORMAL)
            } catch (e: Throwable) {
                var handled = false
                if (e is HttpException) {
                    try {
                        // handled becomes true only if the retry condition returns true. If the
                        // condition throws, the failure is logged, handled stays false and the
                        // error path still runs.
                        retryCondition?.let { handled = dispatchCondition(this, e, it) }
                    } catch (ex: Exception) {
                        Timber.debug("executeInternal HttpException: " + ex.message)
                    }
                }

                // This is reached only when the retry path did not claim the error. For example,
                // an ApiException of kind SERVER whose response code is listed in
                // ApiConfig.errorCodes goes to the server-error condition, while any other code
                // skips it.
                if (!handled && e is ApiException && e.errorKind == ErrorKind.SERVER
                    && ApiConfig.errorCodes.contains(e.response?.code?.toInt())
                ) {
                    try {
                        serverErrorCondition?.let { handled = dispatchCondition(this, e, it) }
                    } catch (ex: Exception) {
                        Timber.debug("executeInternal HttpException: " + ex.message)
                    }
                }

                // A claimed failure leaves the page NORMAL and never calls onError.
                if (handled) {
                    pageState?.value = PageState(PageStatus.NORMAL)
                } else {
                    errorBlock?.let { dispatchCallback(this, e, it) }
                    pageState?.value = PageState(PageStatus.ERROR, throwable = e)
                }
            } finally {
                // This runs after success, after an error and after a claimed failure alike.
                finallyBlock?.let { dispatchVoidCallback(this, it) }
            }
        }
    }

    /**
     * With timeMillis 5000, the block is wrapped in withTimeout, so a block still running after
     * five seconds throws TimeoutCancellationException. That exception reaches the catch in
     * executeInternal as an ordinary failure.
     */
    private suspend inline fun executeBlock(
        scope: CoroutineScope,
        context: CoroutineContext,
        timeMillis: Long,
        noinline block: suspend CoroutineScope.() -> T
    ): T {
        return withContext(scope.coroutineContext + context) {
            if (timeMillis > 0L) withTimeout(timeMillis) { block() } else block()
        }
    }

    /**
     * A null context runs the callback directly in the calling coroutine, so on Main. Otherwise
     * the call switches to that context and then resumes on Main.
     */
    private suspend inline fun dispatchVoidCallback(scope: CoroutineScope, contextBlock: ContextBlock) {
        if (contextBlock.context == null) {
            contextBlock.block.invoke(scope)
        } else {
            withContext(scope.coroutineContext + contextBlock.context) {
                contextBlock.block.invoke(this)
            }
        }
    }

    /**
     * This follows the same dispatch rule as dispatchVoidCallback and passes value to the block.
     */
    private suspend inline fun <R> dispatchCallback(scope: CoroutineScope, value: R, valueBlock: ValueBlock<R>) {
        if (valueBlock.context == null) {
            valueBlock.block.invoke(scope, value)
        } else {
            withContext(scope.coroutineContext + valueBlock.context) {
                valueBlock.block.invoke(this, value)
            }
        }
    }

    // With a context set, the condition runs in it and the caller resumes on Main afterwards
    private suspend inline fun <R> dispatchCondition(
        scope: CoroutineScope,
        value: R,
        conditionBlock: ConditionBlock<R>
    ): Boolean {
        return if (conditionBlock.context == null) {
            conditionBlock.block.invoke(scope, value)
        } else {
            withContext(scope.coroutineContext + conditionBlock.context) {
                conditionBlock.block.invoke(this, value)
            }
        }
    }

    /**
     * Pairs an optional dispatch context with a callback that receives a value.
     */
    open inner class ValueBlock<VALUE>(
        val context: CoroutineContext?,
        val block: suspend CoroutineScope.(VALUE) -> Unit
    )

    inner class TypedValueBlock<VALUE> protected constructor() : ValueBlock<VALUE>(null, {}) {

        val typeName: String? = null

        val type: Type? = null

        val typeInfo: TypeInfo? = null
    }

    /**
     * Like ValueBlock, but the callback returns whether it claimed the error.
     */
    open inner class ConditionBlock<VALUE>(
        val context: CoroutineContext?,
        val block: suspend CoroutineScope.(VALUE) -> Boolean
    )

    inner class ContextBlock(
        val context: CoroutineContext?, val block: suspend CoroutineScope.() -> Unit
    )

    class ExceptionBlock<T>

    companion object {

        /**
         * Shared default scope for create, not tied to any lifecycle, so its coroutines live until
         * this scope is cancelled.
         */
        val scope: CoroutineScope = MainScope()

        /**
         * By default the block runs on IO with no page state. The returned object is already
         * running, so callbacks should be chained immediately.
         */
        fun <T> create(
            scope: CoroutineScope = this.scope,
            context: CoroutineContext = Dispatchers.IO,
            state: MutableLiveData<PageState>? = null,
            block: suspend CoroutineScope.() -> T
        ): Coroutine<T> {
            return Coroutine(scope, context, state, block)
        }

    }
}
