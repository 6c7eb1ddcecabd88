package com.welsalia.common.net

/**
 * The backend's envelope: code 200 means success and data holds the answer.
 */
data class AhzyCommonResponse(val code: Int? = null, val msg: String? = null, val data: Any? = null)
