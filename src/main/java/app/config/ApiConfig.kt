/*
 * Exposes a fixed, empty list of server error codes.
 */
package app.config

/**
 * Server error codes that a Coroutine's server-error condition may handle; none are listed.
 */
object ApiConfig {
    val errorCodes: List<Int> = emptyList()
}
