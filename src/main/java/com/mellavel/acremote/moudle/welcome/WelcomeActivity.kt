/*
 * Splash screen on top of SplashActivity: it gives the layout, makes the status bar translucent
 * with dark text, and decides where to go when the splash ends.
 */
package com.mellavel.acremote.moudle.welcome

import android.os.Bundle
import com.mellavel.acremote.R
import com.mellavel.acremote.moudle.main.HomeTabActivity
import splash.SplashActivity
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

class WelcomeActivity : SplashActivity() {

    //开屏广告id
    override fun getPlacementId() = "YOUR_SPLASH_PLACEMENT_ID"

    override fun getLayoutId() = R.layout.activity_welcome

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)                // 沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this)      // 状态栏字体颜色
    }

    /**
     * The home tab screen opens only when hotLaunch is false; this screen always finishes, so Back
     * does not return to it.
     */
    override fun onSplashFinished() {
        if (!hotLaunch) {
            HomeTabActivity.launch(this)
        }
        finish()
    }
}
