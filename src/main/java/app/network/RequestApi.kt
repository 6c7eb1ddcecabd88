package app.network

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * 业务接口定义
 *
 * 所有接口均为 `suspend` 函数，返回原始的 `okhttp3.ResponseBody`，不做强类型解析。
 */
interface RequestApi {

    // GET 请求范例 (返回原始 ResponseBody)
    @GET
    suspend fun getQuery(
        @Url url: String,
        @QueryMap map: Map<String, String>,
        @HeaderMap header: Map<String, String>
    ): Response<ResponseBody>

    // POST Raw Body 请求范例 (返回原始 ResponseBody)
    @POST("{path}")
    suspend fun postBody(
        @Path(encoded = true, value = "path") url: String,  // API 地址定义
        @Body content: RequestBody,      // 请求数据体
        @HeaderMap header: Map<String, String>   // 请求头
    ): Response<ResponseBody>

    // POST 表单请求范例
    @FormUrlEncoded
    @POST("{path}")
    suspend fun postForm(
        @Path(encoded = true, value = "path") url: String,
        @FieldMap params: Map<String, String>,
        @HeaderMap header: Map<String, String>
    ): Response<ResponseBody>
}
