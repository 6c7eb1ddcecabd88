/*
 * Shows a web page inside a fragment whose URL and title come from arguments packed by the
 * companion start function. onActivityCreated styles the status bar, reads the arguments, may add
 * a close button to the top bar, and then calls initWebView, which configures the WebView and
 * loads the URL. The WebView client sends a few non-web URL schemes to outside activities, and the
 * chrome client sets the top-bar title and answers JavaScript dialogs. The back key steps through
 * web history before leaving the fragment, and onDestroy tears the WebView down.
 */
package app.viewmodel2

import com.qmuiteam.qmui.util.QMUIResHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import app.base2.BaseVmFragment
import app.logging.Timber
import app.ui.ActivityStarter
import app.ui.IntentUtils

import ahzy.common.AhzyLib

import com.welsalia.common.R
import com.welsalia.common.databinding.FragmentWebPageBinding
import com.welsalia.common.R as QmuiR
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton

import java.net.URISyntaxException

import kotlin.math.min

import org.koin.androidx.viewmodel.ext.android.getViewModel


class WebPageFragment : BaseVmFragment<FragmentWebPageBinding, ActionViewModel>(),
    ActionViewModel.ViewModelAction {

    /**
     * Title from the arguments; when it is non-null, titles reported by the page are ignored.
     */
    var title: String? = null
    /**
     * Must be set from the "url" argument before initWebView runs, because loading and the title
     * fallback both dereference it with !!.
     */
    var url: String? = null
    var needClose = false

    /**
     * Back first walks the WebView's own history, and the fragment only leaves once there is no
     * earlier page.
     */
    override fun onBackClicked() {
        if (binding.webview.canGoBack()) {
            binding.webview.goBack()
        } else {
            super.onBackClicked()
        }
    }

    fun initWebView() {
        binding.webview.apply {
            settings.apply {
                javaScriptEnabled = true                        // 允许使用JavaScript
                allowFileAccess = true                          // 允许访问文件
                domStorageEnabled = true                        // 允许DOM存储
                databaseEnabled = true
                allowFileAccessFromFileURLs = true
            }
            // The client routes the two app-specific schemes and "intent:" URLs to other
            // activities, while every other URL stays in the WebView.
            webViewClient = object : WebViewClient() {
                override fun onLoadResource(view: WebView?, url: String?) {
                    super.onLoadResource(view, url)
                    Timber.debug("onLoadResource, view: $view, url: $url")
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?, request: WebResourceRequest?
                ): Boolean {
                    Timber.debug("shouldOverrideUrlLoading, view: $view, request: ${request?.url}")
                    val url: String? = request?.url?.toString()
                    // Returning true in these branches stops the WebView from loading the URL
                    // itself, even when starting the activity fails and only a toast is shown.
                    if (url?.startsWith("alipays://") == true) {
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            view!!.context.startActivity(intent)
                        } catch (e: Throwable) {
                            Toast.makeText(view!!.context, "启动失败，需要安装支付宝", Toast.LENGTH_SHORT).show()
                        }
                        return true
                    } else if (url?.startsWith("weixin://") == true) {
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            view!!.context.startActivity(intent)
                        } catch (e: Throwable) {
                            Toast.makeText(view!!.context, "启动失败，需要安装微信", Toast.LENGTH_SHORT).show()
                        }
                        return true
                    } else if (url?.startsWith("intent:") == true) {
                        try {
                            // The intent URI is parsed into a full Intent, and the BROWSABLE
                            // category is added.
                            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                            intent.addCategory("android.intent.category.BROWSABLE")
                            // Clearing the component leaves the choice of target activity to
                            // system resolution rather than to a component named in the URI; parse
                            // or resolve failures are only printed.
                            intent.component = null
                            startActivity(intent)
                        } catch (e: URISyntaxException) {
                            e.printStackTrace()
                        } catch (e: ActivityNotFoundException) {
                            e.printStackTrace()
                        }
                        return true
                    }
                    // False lets the WebView load ordinary http(s) and other URLs itself.
                    return false
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                }
            }
            webChromeClient = object : WebChromeClient() {
                override fun onGeolocationPermissionsShowPrompt(
                    origin: String?, callback: GeolocationPermissions.Callback?
                ) {
                    // Every geolocation request is denied with retain set to false, so the prompt
                    // is answered the same way again on each request.
                    callback?.invoke(origin, false, false)
                    super.onGeolocationPermissionsShowPrompt(origin, callback)
                }

                override fun onReceivedTitle(view: WebView?, title: String?) {
                    super.onReceivedTitle(view, title)
                    // Page titles apply only when no title argument was given; an empty or null
                    // page title falls back to the start of the URL.
                    var titleNew = this@WebPageFragment.title
                    if (titleNew == null) {
                        if (title?.isNotEmpty() != true) {
                            // min caps the fallback at 10 characters: a 30-character URL shows
                            // characters 0 to 9, while a 6-character URL shows all 6.
                            getTopBarView()?.setTitle(this@WebPageFragment.url!!.substring(
                                0, min(10, this@WebPageFragment.url!!.length)
                            ))
                        } else {
                            getTopBarView()?.setTitle(title)
                        }
                    }
                }

                // Alerts are confirmed at once and true is returned, so the page continues without
                // any dialog being shown.
                override fun onJsAlert(
                    view: WebView?, url: String?, message: String?, result: JsResult?
                ): Boolean {
                    // 返回 true
                    result?.confirm()
                    return true
                }

                // Confirms are cancelled without a dialog, so the page's confirm() call always
                // gets false.
                override fun onJsConfirm(
                    view: WebView?, url: String?, message: String?, result: JsResult?
                ): Boolean {
                    // 返回 true
                    result?.cancel()
                    return true
                }
            }
            loadUrl(this@WebPageFragment.url!!)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activity?.window?.also {
            // Status-bar color comes from the shared config, with -1 used when it provides none.
            it.statusBarColor = AhzyLib.configProvider.stateBgColor ?: -1
        }

        if (!AhzyLib.configProvider.stateIsDark) {
            QMUIStatusBarHelper.setStatusBarLightMode(activity)
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(activity)
        }

        // Wiring the view model and binding happens before the arguments are read.
        viewModel.setAction(this)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // These arguments must be read before initWebView at the end of this method, since it uses
        // url.
        title = arguments?.getString("title")
        url = arguments?.getString("url")

        title?.also {
            getTopBarView()?.setTitle(it)
        }

        arguments?.let {
            var closeColor: Int? = null
            if (it.getBoolean("need_close")) {
                needClose = true

                getTopBarView()?.apply {
                    QMUIAlphaImageButton(this@WebPageFragment.context).apply {
                        setBackgroundColor(0)
                        setImageResource(R.drawable.OooO00o)
                        // getInt returns 0 for a missing key, so a close color of 0 counts as
                        // unset and leaves closeColor null.
                        arguments?.getInt("close_color")?.let {
                            if (it != 0) {
                                imageTintList = ColorStateList.valueOf(it)
                                closeColor = it
                            }
                        }
                        // Without an explicit color, the tint uses the theme attribute's color, or
                        // white if that resolves to 0.
                        if (closeColor == null) {
                            imageTintList = ColorStateList.valueOf(
                                QMUIResHelper.getAttrColor(context, QmuiR.attr.o0ooOO0)
                                    .takeIf { it != 0 } ?: Color.WHITE
                            )
                        }
                        setOnClickListener { v -> handleCloseClick(v) }
                    }.also { vClose ->
                        addRightView(vClose, View.generateViewId(), generateTopBarImageButtonLayoutParams())
                    }
                }
            }
        }

        initWebView()
    }

    /**
     * Unlike the back key, the close button ignores web history.
     */
    private fun handleCloseClick(v: View) {
        IntentUtils.finish(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Child views are removed before destroy is called on the WebView.
        binding.webview.removeAllViews()
        binding.webview.destroy()
    }

    override fun shouldWrapWithTopBar(): Boolean {
        // The top bar is kept unless the caller explicitly passes need_toolbar as false; missing
        // arguments also mean true.
        return arguments?.getBoolean("need_toolbar") ?: true
    }

    /**
     * 拦截返回键
     */
    override fun shouldInterceptBackPress(): Boolean {
        // Always true, so the fragment claims the back press and onBackClicked can handle web
        // history first.
        return true
    }

    /**
     * Koin resolves the view model on first access; with LazyThreadSafetyMode.NONE there is no
     * locking, so the first access is meant to happen from a single thread.
     */
    val viewModelLazy: Lazy<ActionViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<ActionViewModel>()
    }

    override val viewModel: ActionViewModel
        get() = viewModelLazy.value

    companion object {
        /**
         * Packs the arguments under the same keys that onActivityCreated and shouldWrapWithTopBar
         * read back, then starts this fragment from whatever context object ActivityStarter
         * accepts.
         */
        fun start(
            any: Any,
            url: String,
            title: String? = null,
            needClose: Boolean = false,
            closeColor: Int? = null,
            needToolbar: Boolean = true,
        ) {
            ActivityStarter.fromContext(any).withArgs(
                "title", title
            ).withArgs(
                "url", url,
            ).withArgs(
                "need_close", needClose,
            ).withArgs(
                "need_toolbar", needToolbar
            ).withArgs(
                "close_color", closeColor
            ).startFragment(WebPageFragment::class.java)
        }
    }
}
