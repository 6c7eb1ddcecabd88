/*
 * Factory methods that build ApiException values. Network and parse failures wrap the thrown
 * exception as the cause. Server failures carry the response and no cause.
 */
package app.net.error

import com.welsalia.base.net.CommonResponse

object ApiExceptions {

    fun networkError(exception: java.lang.RuntimeException): ApiException {
        return ApiException(ErrorKind.NETWORK, cause = exception)
    }

    fun parseError(exception: java.lang.RuntimeException): ApiException {
        return ApiException(ErrorKind.DATA_PARSE, cause = exception)
    }

    fun serverError(response: CommonResponse): ApiException {
        return ApiException(ErrorKind.SERVER, response = response)
    }

}
