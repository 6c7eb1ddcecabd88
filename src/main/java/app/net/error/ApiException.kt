/*
 * A runtime exception that tags a failure with its ErrorKind, plus an optional server response and
 * cause.
 */
package app.net.error

import com.welsalia.base.net.CommonResponse

class ApiException(
    val errorKind: ErrorKind,
    val response: CommonResponse? = null,
    override val cause: java.lang.RuntimeException? = null,
) : RuntimeException(cause)
