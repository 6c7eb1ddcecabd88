/*
 * Home view model that adds nothing to MYBaseViewModel's Application-backed behaviour.
 */
package com.mellavel.acremote.moudle.home

import android.app.Application
import com.mellavel.acremote.moudle.base.MYBaseViewModel

class HomeFragmentViewModel(val app: Application) : MYBaseViewModel(app)
