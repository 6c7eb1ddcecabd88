/*
 * Backs MineFragment and adds nothing beyond its base view model.
 */
package com.mellavel.acremote.moudle.mine

import android.app.Application

import com.mellavel.acremote.moudle.base.MYBaseViewModel

class MineViewModel(val app: Application) : MYBaseViewModel(app) {
}
