/* Stand-ins for activities of the Pangle (ByteDance) app downloader; the app only names them. */
package com.ss.android.socialbase.appdownloader.view

import android.app.Activity

open class DownloadTaskDeleteActivity : Activity()
open class JumpUnknownSourceActivity : Activity()
