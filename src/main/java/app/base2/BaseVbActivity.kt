/*
 * Base activity that inflates a VB binding, wraps it in a top bar layout by default, and passes
 * back presses to the current fragment first. onCreate reads the no-animation flag from the
 * intent, then calls initView, initBackPressCallback and, last, initPage, so initPage already sees
 * binding and topBar set. Top bar clicks lead to navigateBack and then onBackPressed, where a
 * BaseVbFragment may consume the press. Coroutines started on the activity share one MainScope,
 * which is cancelled in onDestroy.
 */
package app.base2

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.logging.Timber
import app.ui.invokeInflate
import com.welsalia.base.R
import com.qmuiteam.qmui.widget.QMUITopBar
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class BaseVbActivity<VB : ViewBinding>
    :
    AppCompatActivity(), CoroutineScope {

    protected val scope = MainScope()
    /**
     * Assigned in initView; reading it before onCreate reaches initView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
    /**
     * One-way latch: once true it stays true until the activity is gone.
     */
    private var finishWithoutAnim = false

    /**
     * Null when shouldUseTopBarLayout is false or the layout holds no top bar with that id.
     */
    var topBar: QMUITopBar? = null

    /**
     * Only gates the lifecycle logs; to cover onCreate it must already be true when onCreate runs,
     * e.g. set in a subclass initializer.
     */
    var enableLogging = false

    /**
     * The !! requires topBar to be set; initView only calls this after checking it.
     */
    open fun bindTopBarClick() {
        topBar!!.addLeftBackImageButton().setOnClickListener { v: View ->
            onTopBarClick(
                this,
                v
            )
        }
    }

    companion object {
        /**
         * A subclass override of navigateBack therefore also covers the top bar button.
         */
        fun onTopBarClick(thisRef: BaseVbActivity<*>, v: View) {
            thisRef.navigateBack()
        }
    }

    open fun initView() {
        binding = inflateBinding()
        val root: View = binding.root
        val contentView = if (shouldUseTopBarLayout()) {
            val wrapped = wrapWithTopBar(root, null)
            // With isTopBarEnabled false the bar is still shown but gets no back button.
            if (topBar != null && isTopBarEnabled()) {
                bindTopBarClick()
            }
            wrapped
        } else {
            root
        }
        setContentView(contentView)
    }

    open fun isTopBarEnabled(): Boolean = true

    /**
     * Built from the runtime class, so logs show the subclass name.
     */
    protected var tag: String = "aty-lifecycle: ${this::class.java.simpleName}"

    /**
     * Only a false-to-true change is applied: if the intent gives true and fragment arguments
     * later give false, the flag stays true.
     */
    fun setFinishWithoutAnim(
        finishWithoutAnim: Boolean
    ) {

        if (!this.finishWithoutAnim && finishWithoutAnim) {
            this.finishWithoutAnim = finishWithoutAnim
        }
    }

    // Reuses a top bar already in the layout, otherwise wraps the content in the top bar layout.
    fun wrapWithTopBar(contentView: View, container: ViewGroup?): View {
        val topBarView: View? = contentView.findViewById(R.id.top_bar)
        return if (topBarView is QMUITopBar) {
            topBar = topBarView
            contentView
        } else {
            // initView passes a null container, so the wrapper's own layout_ attributes are not
            // applied; setContentView then lays it out.
            val wrapper = layoutInflater.inflate(R.layout.layout_top_bar, container, false) as LinearLayout
            val wrappedTopBar: QMUITopBar? = wrapper.findViewById(R.id.top_bar)
            val content: FrameLayout = wrapper.findViewById(R.id.content_container)
            content.addView(
                contentView,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
            // Can be null if the wrapper layout lacks the top_bar id.
            topBar = wrappedTopBar
            wrapper
        }
    }

    override fun finish() {
        super.finish()
        if (finishWithoutAnim) {
            // Called right after super.finish so the exit transition is replaced by none.
            overridePendingTransition(0, 0)
        }
    }

    /**
     * Returning null sends every back press straight to the default handling; override to let a
     * BaseVbFragment consume it.
     */
    open fun getCurrentFragment(): Fragment? = null

    @SuppressLint("ClickableViewAccessibility")
    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (enableLogging) {
            Timber.debug("$tag onCreate() called with: savedInstanceState = [$savedInstanceState]")
        }
        // Read before initView, so the flag is in place before any subclass setup runs.
        setFinishWithoutAnim(intent.getBooleanExtra("finish_without_anim", false))

        initView()
        initBackPressCallback()

        initPage(savedInstanceState)
    }

    /**
     * Registers a callback only when shouldInterceptBackPress is true; it is bound to this
     * activity's lifecycle.
     */
    fun initBackPressCallback() {
        if (shouldInterceptBackPress()) {
            onBackPressedDispatcher.addCallback(
                this,
            ) {
                // Off while handleBackPress runs, so its onBackPressed does not come back here; on
                // again after, so every later back press keeps reaching handleBackPress.
                isEnabled = false
                handleBackPress()
                isEnabled = true
            }
        }
    }

    abstract fun initPage(savedInstanceState: Bundle?)

    override fun onDestroy() {
        super.onDestroy()
        if (enableLogging) {
            Timber.debug("$tag onDestroy() called")
        }
        // Cancels the job of scope, since coroutineContext returns that scope's context.
        cancel()
    }

    override fun onResume() {
        super.onResume()
        if (enableLogging) {
            Timber.debug("$tag onResume() called")
        }
    }

    override fun onStop() {
        super.onStop()
        if (enableLogging) {
            Timber.debug("$tag onStop() called")
        }
    }

    open fun shouldUseTopBarLayout(): Boolean = true

    open fun shouldInterceptBackPress(): Boolean = false

    open fun handleBackPress() {
        navigateBack()
    }

    fun inflateBinding(): VB {
        return invokeInflate(this, layoutInflater)
    }

    open fun navigateBack() {
        onBackPressed()
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        val fragment = getCurrentFragment()
        if (fragment is BaseVbFragment<*>) {
            val consumed = fragment.consumeBackPress(fromBar = false)
            if (consumed) {
                Timber.debug("")
            } else {
                // The AndroidX super implementation goes through onBackPressedDispatcher; the
                // intercept callback is disabled at that moment, so the default handling runs.
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    // Transitions are logged, then applied.
    @Suppress("DEPRECATION")
    override fun overridePendingTransition(enterAnim: Int, exitAnim: Int) {
        Timber.debug("overridePendingTransition: ")
        super.overridePendingTransition(enterAnim, exitAnim)
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

}
