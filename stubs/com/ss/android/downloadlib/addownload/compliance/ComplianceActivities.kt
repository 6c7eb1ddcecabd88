/* Stand-ins for activities of the Pangle (ByteDance) download library; the app only names them. */
package com.ss.android.downloadlib.addownload.compliance

import android.app.Activity

open class AppDetailInfoActivity : Activity()
open class AppPrivacyPolicyActivity : Activity()
