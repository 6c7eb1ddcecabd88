/*
 * Declares the backend's HTTP endpoints as Retrofit suspend functions, so callers must invoke them
 * from a coroutine. Each call returns the parsed response body, and endpoints whose body is not
 * used return Any. The ad configuration and update checks are keyed by package hash and channel.
 * The statistics upload sends its list as the body, with appId and channel as request headers.
 */
package com.welsalia.common.net

import com.welsalia.common.data.bean.AdOptionInfo
import com.welsalia.common.data.bean.Feedback
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.LoginReq
import com.welsalia.common.data.bean.LoginResp
import com.welsalia.common.data.bean.UpdateInfo
import com.welsalia.common.data.bean.User
import app.statistics.entity.StatisticsEntity
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds the implementation from these annotations. Every path starts with a slash, so it
 * resolves against the host root of the base URL and drops any path that URL carries.
 */
interface MainApi {

    /**
     * 登录
     */
    @POST("/api/auth/app/login")
    suspend fun login(@Body loginReq: LoginReq): LoginResp


    /**
     * 用户退出登录
     */
    @DELETE("/api/auth/app/logout")
    suspend fun logout(): Any

    /**
     * 查询用户信息
     */
    @GET("/api/auth/app/info")
    suspend fun getUserInfo(): User

    /**
     * 广告配置
     */
    @GET("/api/app/ad_op/info")
    suspend fun getAdOptionInfo(
        @Query("packetSha") packetSha: String,
        @Query("versionNum") versionNum: Int,
        @Query("channel") channel: String,
        @Query("deviceNum") deviceNum: String,
        @Query("startTime") startTime: Long
    ): AdOptionInfo

    /**
     * 版本更新
     */
    @GET("/api/app/ad_op/new_update")
    suspend fun getNewUpdate(
        @Query("packetSha") packetSha: String,
        @Query("channel") channel: String
    ): UpdateInfo

    /**
     * 统计上传
     */
    @POST("/api/app/login_log/list")
    suspend fun uploadLoginLog(
        @Body statisticsList: List<StatisticsEntity>,
        @Header("appId") appId: String,
        @Header("channel") channel: String
    ): Any

    /**
     * 获取分组下的商品
     */
    @GET("/api/app/goods/group/type/{groupId}")
    suspend fun getGoodsByType(
        @Path("groupId") groupId: String,
        @Query("type") type: String
    ): List<GoodInfo>

    /**
     * 获取分组下的商品
     */
    @GET("/api/app/goods/group/type/{groupId}/not")
    suspend fun getGoodsByTypeNot(
        @Path("groupId") groupId: String,
        @Query("type") type: String
    ): List<GoodInfo>


    /**
     * 提交意见反馈
     */
    @POST("/api/app_opinion_feedback/app")
    suspend fun submitFeedback(@Body feedback: Feedback): Any

    /**
     * Source retention means the compiler discards this annotation, so it is never visible at
     * runtime. It declares no members.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class GoodType {
    }
}
