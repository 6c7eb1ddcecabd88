/*
 * Chains a callback in front of the default uncaught-exception handler. If the callback throws,
 * the finally block still hands the exception on, and each register call wraps whatever handler
 * was installed before it.
 */
package crash

/**
 * Hands every uncaught exception to the registered callback first, then to the handler that was
 * there before, so the app still ends as it would have.
 */
class ExceptionCatcher {
    fun register(callback: (Throwable) -> Unit) {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            try {
                callback(throwable)
            } finally {
                previous?.uncaughtException(thread, throwable)
            }
        }
    }
}
