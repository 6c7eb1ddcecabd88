/*
 * Answers ad lookups against one shared, mutable option snapshot: whether an operation is enabled,
 * its number, and a URL per source.
 */
package app.common

import android.app.Application
import app.di3.Injector
import app.session.UserSession
import com.welsalia.common.data.bean.AdOptionInfo

object AdConfig {
    var adOptionInfo: AdOptionInfo? = null

    fun isOperationEnabled(operation: String): Boolean {
        val adOp = adOptionInfo?.adOpList?.firstOrNull { it.operation == operation }
        // Flag choice: AUDITING app status uses auditStatus, else a member user uses memberStatus,
        // else onlineStatus; only "1" counts, and missing info or operation gives false.
        return adOp?.run {
            if (adOptionInfo?.appStatus == "AUDITING") {
                auditStatus == "1"
            } else if (UserSession.getUser(Injector.inject(Application::class.java).value)?.mStatus == true) {
                memberStatus == "1"
            } else {
                onlineStatus == "1"
            }
        } == true
    }

    fun getOperationValue(operation: String): Int? {
        val adOp = adOptionInfo?.adOpList?.firstOrNull { it.operation == operation }
        return adOp?.numValue
    }

    fun getAdUrl(key: String): String? {
        return adOptionInfo?.adExtraVos?.firstOrNull { it.adSource == key }?.adUrl
    }
}
