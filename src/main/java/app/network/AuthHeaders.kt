package app.network

/**
 * Passed to AuthInterceptor by reference, so later changes reach every request.
 */
object AuthHeaders {
    // 请求公共头，值为 null 的项不会被添加到请求中
    val headers: MutableMap<String, Any?> = mutableMapOf("Authorization" to null)
}
