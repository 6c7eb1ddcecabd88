/*
 * Drives a login screen: the bundle's channel names become the channels list, and a channel click
 * either starts a WeChat login through AhzyLib or asks the host to log in, but only once agreed is
 * true; otherwise onSelectCallback is told whether WeChat was picked. Both login paths set the
 * loading state first and restore the normal state in their completion callback, so the host must
 * invoke the callback passed to onLoginRequest or the screen stays loading. The companion supplies
 * a data-binding adapter that tints an ImageView with the theme's primary color.
 */
package app.login

import android.app.Application
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import app.viewmodel.BaseViewModel
import ahzy.common.AhzyLib
import com.welsalia.common.R
import com.welsalia.common.data.bean.LoginChannel
import com.welsalia.common.data.bean.User

open class LoginViewModel(
    app: Application,
    bundle: Bundle
) : BaseViewModel( app) {

    // Exposed properties for Databinding
    val agreed = MutableLiveData(false)
    val tipText = MutableLiveData("")
    @DrawableRes val iconRes = MutableLiveData<Int>()

    // Functional callbacks
    // Called when user clicks login channel but hasn't agreed
    var onSelectCallback: ((Boolean) -> Unit)? = null
    
    // Called to request a login from the host; the passed callback restores the normal state
    var onLoginRequest: ((callback: () -> Unit) -> Unit)? = null
    
    // Called with the WeChat login result
    var onLoginResult: ((success: Boolean, user: User?, code: Int?, msg: String?) -> Unit)? = null

    /**
     * Built once at construction; the bundle must hold "login_channel_list" or the !! throws, and
     * each entry must be a LoginChannel constant name or valueOf throws. Channels not registered
     * with AhzyLib are dropped, so two names of which one is unregistered give a one-element list.
     */
    open val channels: List<LoginChannel> = run {
        bundle.getStringArrayList("login_channel_list")!!
            .map { LoginChannel.valueOf(it) }
            .filter { AhzyLib.isLoginChannelRegistered(it) }
    }

    /**
     * Pauses the background splash ad before either path; true runs the WeChat login, false hands
     * the login to the host through onLoginRequest.
     */
    open fun onAgreeChecked(check: Boolean) {
        AhzyLib.pauseBgSplashAd()
        if (check) {
            startLogin()
        }else {
            requestUserLogin()
        }
    }

    fun onChannelClick(loginChannel: LoginChannel) {
        // A null agreed value counts as not agreed, so the click only reports the WeChat flag to
        // onSelectCallback.
        if (agreed.value == true) {
            onAgreeChecked(loginChannel == LoginChannel.WECHAT)
        } else {
            onSelectCallback?.invoke(loginChannel == LoginChannel.WECHAT)
        }
    }

    fun onAgreeClick(value: View) {
        agreed.value = true
    }

    fun requestUserLogin() {
        setStateLoading()
        onLoginRequest?.invoke {
            setStateNormal()
        }
    }

    fun startLogin() {
        setStateLoading()
        AhzyLib.loginByWeChat { success, user, code, msg ->
            setStateNormal()
            onLoginResult?.invoke(success, user, code, msg)
        }
    }

    companion object TintHelper {
        @JvmStatic
        @BindingAdapter("tintPrimaryColor")
        fun bindPrimaryTint(imageView: ImageView, primary: Boolean) {
            if (primary) {
                try {
                    val attrs = intArrayOf(R.attr.colorPrimary)
                    // Reads colorPrimary from the view's theme; Color.GREEN is used when the
                    // attribute is not set, and any failure is printed and leaves the current tint
                    // in place.
                    val a = imageView.context.obtainStyledAttributes(attrs)
                    val color = a.getColor(0, Color.GREEN)
                    a.recycle()
                    imageView.imageTintList = ColorStateList.valueOf(color)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            } else {
                // A null tint list shows the drawable in its own colors.
                imageView.imageTintList = null
            }
        }
    }
}
