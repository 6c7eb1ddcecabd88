/* Stand-in for an activity of the Pangle (ByteDance) mediation SDK; the app only names it. */
package com.bytedance.msdk.api.activity

import android.app.Activity

open class TTDelegateActivity : Activity()
