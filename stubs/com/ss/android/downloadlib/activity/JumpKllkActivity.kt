/* Stand-in for an activity of the Pangle (ByteDance) download library; the app only names it. */
package com.ss.android.downloadlib.activity

import android.app.Activity

open class JumpKllkActivity : Activity()
