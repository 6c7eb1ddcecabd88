/*
 * Stand-in for the maker's WeChat sign-in screen, a sign-in service that is not rebuilt here. It
 * says that sign-in is not available and lets the user go back.
 */
package com.welsalia.common.module.wechatlogin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView

class WeChatLoginActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            text = "微信登录不可用"
            gravity = Gravity.CENTER
        })
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(
                Intent(context, WeChatLoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
