/*
 * Plain data holders for ad options, users, update and goods settings, feedback, login requests
 * and third-party login replies. Most fields are nullable with a null default, so such a bean can
 * be built with any field absent. Feedback and LoginReq instead require their core fields.
 */
package com.welsalia.common.data.bean

/**
 * The backend's beans, as MainApi and AhzyLib read and send them (Moshi, field names as on the
 * wire).
 */
data class AdOptionInfo(
    val adOpList: List<AdOp>? = null,
    val appStatus: String? = null,
    val adExtraVos: List<AdExtraVo>? = null,
)

/** One ad switch: "1" turns it on for the app state it stands for; numValue is its number. */
data class AdOp(
    val operation: String? = null,
    val auditStatus: String? = null,
    val memberStatus: String? = null,
    val onlineStatus: String? = null,
    val numValue: Int? = null,
)

/** A configured address (adUrl) under a key (adSource). */
data class AdExtraVo(val adSource: String? = null, val adUrl: String? = null)

/**
 * The only bean with var fields, so id, token and mStatus can be changed on the held instance.
 */
data class User(var id: Long? = null, var token: String? = null, var mStatus: Boolean? = null)

data class UpdateInfo(val versionCode: Int? = null, val tipsStatus: Boolean? = null)

data class GoodInfo(val displaySwitch: Boolean? = null, val sort: Int? = null)

/**
 * Every field but contact is required, so a feedback cannot be built without app key, channel,
 * content, device id and version.
 */
data class Feedback(
    val appKey: String,
    val channel: String,
    val content: String,
    val deviceId: String,
    val version: Int,
    val contact: String?,
)

data class LoginReq(
    val accessToken: String?,
    val channel: String,
    val deviceId: String,
    val openId: String?,
    val originChannel: String?,
    val userType: String,
    val unionId: String?,
    val versionCode: Int,
    val nickname: String,
    val avatar: String,
    val appId: String? = null,
)

/**
 * The token sits both here and inside User, as separate values.
 */
data class LoginResp(val user: User, val token: String?)

enum class LoginChannel { QQ, WECHAT }

enum class StoreType { HCJ }

/**
 * Field names keep the snake_case spelling of the keys they carry.
 */
data class QqLoginInfoBean(
    val access_token: String?,
    val openid: String?,
    val unionid: String?,
    val nickname: String?,
    val figureurl_qq: String?,
    val appId: String?,
)

data class WxTokenBean(val access_token: String?, val openid: String?, val unionid: String?)

data class WxUserInfoBean(val nickname: String?, val headimgurl: String?)
