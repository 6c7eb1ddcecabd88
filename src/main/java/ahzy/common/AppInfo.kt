package ahzy.common

/**
 * App 基本信息接口。
 */
interface AppInfo {
    /** 应用唯一标识 */
    val appKey: String
        get() = "YOUR_APP_KEY"

    /** 渠道名称 */
    val channel: String

    /** 版本号 */
    val versionCode: Int

    /** 是否 Debug 构建 */
    val isDebug: Boolean
}
