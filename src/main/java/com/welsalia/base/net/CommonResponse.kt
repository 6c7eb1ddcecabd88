package com.welsalia.base.net

/**
 * A failed backend answer as ApiException carries it: the code as text and the message.
 */
class CommonResponse(val code: String?, val data: Any?, val msg: String?, val timestamp: Long?)
