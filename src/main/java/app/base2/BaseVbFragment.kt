/*
 * Base fragment that inflates VB in onCreateView and wraps it in a top bar layout when a container
 * exists. It can also intercept system back presses. Both the top bar button and an intercepted
 * back press reach onBackClicked, which asks consumeBackPress and, if not consumed, finishes
 * through IntentUtils. The host BaseVbActivity calls consumeBackPress(fromBar = false) instead.
 * onViewCreated forwards to onViewReady after binding and topBar exist, and coroutines run on
 * Dispatchers.Main under a job cancelled in onDestroy.
 */
package app.base2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.logging.Timber
import app.ui.IntentUtils
import app.ui.invokeInflate
import com.welsalia.base.R
import com.qmuiteam.qmui.widget.QMUITopBar
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers

abstract class BaseVbFragment<VB : ViewBinding> : Fragment(), CoroutineScope {

    /**
     * Created lazily on first use; cancelled in onDestroy, when the fragment is destroyed, not
     * when its view is.
     */
    val job: Job by lazy { Job() }

    lateinit var binding: VB

    /**
     * Lazy, so the same context is kept for life; once job is cancelled, coroutines launched here
     * are cancelled at once.
     */
    override val coroutineContext: CoroutineContext by lazy { job + Dispatchers.Main }

    protected var logTag: String = "frag-lifecycle: ${this::class.java.simpleName}"

    open fun shouldWrapWithTopBar(): Boolean = true
    open fun shouldBindTopBarClick(): Boolean = true
    open fun shouldLogLifecycle(): Boolean = false
    open fun shouldInterceptBackPress(): Boolean = false

    /**
     * Stays null when wrapping is skipped or the layout lacks the top_bar id.
     */
    protected var topBar: QMUITopBar? = null

    /**
     * The !! needs topBar set; createContentView checks it first.
     */
    open fun bindTopBarClick() {
        topBar!!.addLeftBackImageButton().setOnClickListener { v: View ->
            onTopBarClick(
                this,
                v
            )
        }
    }

    /**
     * Example: consumeBackPress returns false, so IntentUtils.finish(this) runs; returning true
     * leaves the fragment in place.
     */
    open fun onBackClicked() {
        val consumed = consumeBackPress(fromBar = true)
        if (!consumed) {
            IntentUtils.finish(this)
        }
    }

    /**
     * fromBar is true for the top bar button and intercepted presses, and false when the host
     * activity asks; return true to consume.
     */
    open fun consumeBackPress(fromBar: Boolean): Boolean = false

    open fun handleBackPress() {
        onBackClicked()
    }

    /**
     * Registered with the fragment as lifecycle owner. Unlike the activity's callback, it stays
     * enabled while handleBackPress runs.
     */
    fun initBackPressCallback() {
        if (shouldInterceptBackPress()) {
            requireActivity().onBackPressedDispatcher.addCallback(
                this,
            ) {
                handleBackPress()
                isEnabled = true
            }
        }
    }

    companion object {
        /**
         * A subclass override of onBackClicked therefore also covers the top bar button.
         */
        fun onTopBarClick(thisRef: BaseVbFragment<*>,v: View) {
            thisRef.onBackClicked()
        }
    }

    fun getTopBarView(): QMUITopBar? = topBar

    /**
     * With a null container the root is returned unwrapped and topBar stays null.
     */
    open fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = inflateBinding(inflater, container)
        val root: View = binding.root
        return if (shouldWrapWithTopBar() && container != null) {
            val wrapped = wrapWithTopBar(root, container)
            if (topBar != null && shouldBindTopBarClick()) {
                bindTopBarClick()
            }
            wrapped
        } else {
            root
        }
    }

    // Reuses a top bar already in the layout, otherwise wraps the content in the top bar layout.
    fun wrapWithTopBar(contentView: View, container: View): View {
        val topBarView = contentView.findViewById<View?>(R.id.top_bar)
        return if (topBarView is QMUITopBar) {
            topBar = topBarView
            contentView
        } else {
            // The container only supplies layout params; attachToRoot is false because the
            // fragment's returned view is attached by the system.
            val wrapper = LayoutInflater.from(context)
                .inflate(R.layout.layout_top_bar, container as ViewGroup, false) as LinearLayout
            val wrappedTopBar: QMUITopBar? = wrapper.findViewById(R.id.top_bar)
            val content: FrameLayout = wrapper.findViewById(R.id.content_container)
            content.addView(
                contentView, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
            topBar = wrappedTopBar
            wrapper
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (shouldLogLifecycle()) {
            Timber.debug(logTag + " onCreateView() called with: inflater = [" + inflater + "], container = [" + container + "], savedInstanceState = [" + savedInstanceState + "]")
        }
        val view = createContentView(inflater, container)
        // Registered after the content view is built, on each onCreateView call.
        initBackPressCallback()
        return view
    }

    fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB {
        return invokeInflate(this, inflater, container)
    }

    abstract fun onViewReady(view: View, savedInstanceState: Bundle?)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady(view, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (shouldLogLifecycle()) {
            Timber.debug("$logTag onDestroy() called")
        }
        job.cancel()
    }

    override fun onPause() {
        super.onPause()
        if (shouldLogLifecycle()) {
            Timber.debug("$logTag onPause() called")
        }
    }

    override fun onResume() {
        super.onResume()
        if (shouldLogLifecycle()) {
            Timber.debug("$logTag onResume() called")
        }
    }

    override fun onStop() {
        super.onStop()
        if (shouldLogLifecycle()) {
            Timber.debug("$logTag onStop() called")
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

}
