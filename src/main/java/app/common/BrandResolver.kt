/*
 * Maps the device brand, case-insensitively, to a channel name; HONOR and HUAWEI share one, and
 * other brands give null.
 */
package app.common

import android.os.Build
import java.util.Locale

object BrandResolver {

    // 获取品牌渠道
    fun getBrandChannel(): String? {
        return when (Build.BRAND.uppercase(Locale.ROOT)) {
            "HONOR",
            "HUAWEI" -> "huawei"

            "OPPO" -> "oppo"
            "VIVO" -> "vivo"
            "XIAOMI" -> "xiaomi"
            else -> null
        }
    }
}
