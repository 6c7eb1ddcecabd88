/*
 * Describes HTTP requests as plain data: a URL, method, body flag, and header and parameter maps
 * that chained calls fill in.
 */
package app.common

object HttpRequests {

    enum class HttpMethod { Get, Post }

    class HttpRequest(
        val url: String,
        val method: HttpMethod,
        val body: Boolean = false
    ) {
        var headers: MutableMap<String, String> = mutableMapOf()
        var params: MutableMap<String, Any> = mutableMapOf()

        /**
         * Returns the same request so calls can chain; a repeated key overwrites the earlier
         * value.
         */
        fun addHeader(key: String, value: String): HttpRequest {
            headers[key] = value
            return this
        }

        fun addParam(key: String, value: Any): HttpRequest {
            params[key] = value
            return this
        }
    }

    fun get(url: String): HttpRequest {
        return HttpRequest(url, HttpMethod.Get)
    }

    fun post(url: String): HttpRequest {
        return HttpRequest(url, HttpMethod.Post, true)
    }
}
