/*
 * Holds an error message taken from a Retrofit HTTP failure.
 */
package app.event

import retrofit2.HttpException

data class ResponseExceptionEvent(
    val msg: String
) {
    companion object {
        /**
         * With no response, the message becomes the string "null".
         */
        fun fromHttpException(httpException: HttpException) = ResponseExceptionEvent(
            msg = httpException.response()?.message().toString()
        )
    }
}
