/*
 * Shows a loading, error or empty overlay view inside an activity's or fragment's host layout, and
 * removes it again when the state is normal. Each showPageState call looks up the host through
 * findHost, removes whatever overlay carries the page_state_view id, then inflates or reuses a
 * cached view for the chosen layout and passes it to showStateView. That step applies the
 * background, message text, retry listener and click blocking. Cached views live as long as the
 * helper, so the same View instance is re-added on later calls.
 */
package app.pagestate

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.base2.BaseVbActivity
import app.base2.PageState
import app.base2.PageStatus
import app.logging.Timber
import com.welsalia.base.R

class PageStateHelper(private val builder: Builder) {

    class Builder(
        val component: Any,
        val background: Int? = null,
        val interruptTouchEvent: Boolean = true,
        val onRetryClickListener: View.OnClickListener,
        var layoutLoadingId: Int = R.layout.page_state_loading,
        var layoutEmptyId: Int = R.layout.page_state_empty,
        var layoutErrorId: Int = R.layout.page_state_error
    ) {
        fun build() = PageStateHelper(this)
    }

    /**
     * Inflated state views keyed by layout resource id.
     */
    private val viewCache = SparseArray<View>(3)


    private fun showStateView(view: View, viewContainer: ViewGroup, pageState: PageState) {
        viewContainer.addView(view)
        if (builder.background != null) {
            view.setBackgroundResource(builder.background)
        }
        val messageTV = view.findViewById<TextView?>(R.id.page_state_message)
        // Prefers the explicit message and falls back to the throwable's message; when neither
        // exists, a reused view keeps the text it showed last.
        val msg = if (pageState.getMsg() == null) pageState.getThrowable()?.message else pageState.getMsg()
        if (msg != null && messageTV != null) {
            messageTV.text = msg
        }
        // The retry button is only wired for ERROR, even if another layout contains one.
        if (pageState.getPageStateType() == PageStatus.ERROR) {
            val retry = view.findViewById<View?>(R.id.page_state_retry)
            retry?.setOnClickListener(builder.onRetryClickListener)
        }
        if (builder.interruptTouchEvent) {
            // An empty listener consumes clicks so touches don't reach the page beneath the
            // overlay.
            view.setOnClickListener {/* Ignore the click of the view*/ }
        }
    }

    /**
     * Returns null when the component is neither an activity nor a fragment, when a fragment has
     * no view yet, or when no host of an accepted layout type is found.
     */
    private fun findHost(): Pair<ViewGroup, Context>? {
        var context: Context? = null
        var viewContainer: ViewGroup? = null

        // If the input is the Fragment, try to retrieve the context since the Fragment isn't a Context
        when (builder.component) {
            is BaseVbActivity<*> -> {
                // Lookup order is page_state_host, then page_state_host_secondary, then the
                // activity's content view.
                viewContainer =
                    builder.component.findViewById<ViewGroup>(R.id.page_state_host) ?: builder.component.findViewById<ViewGroup>(
                        R.id.page_state_host_secondary
                    ) ?: builder.component.findViewById<View>(android.R.id.content) as? ViewGroup
                context = builder.component
            }
            is Fragment -> {
                val rootView = builder.component.view
                if (rootView != null) {
                    var tempView: ViewGroup? = rootView.findViewById(R.id.page_state_host)
                    if (tempView == null) {
                        tempView = rootView.findViewById(R.id.page_state_host_secondary)
                    }
                    viewContainer = tempView
                        ?: rootView as? FrameLayout
                    // requireActivity throws if the fragment is not attached.
                    context = builder.component.requireActivity()
                }
            }
        }

        if (context == null) {
            Timber.forest.error("Content is null")
            return null
        }

        // A null container also fails these checks, so it returns null here too.
        if (viewContainer !is FrameLayout && viewContainer !is ConstraintLayout && viewContainer !is RelativeLayout) {
            Timber.forest.error("Host layout must be FrameLayout or ConstraintLayout")
            return null
        }

        return viewContainer to context
    }

    private fun removeStateView(viewContainer: ViewGroup) {
        // Finds the overlay by the id given at inflation, so whichever state layout is showing
        // gets removed.
        viewContainer.removeView(viewContainer.findViewById<View?>(R.id.page_state_view))
    }

    fun showPageState(pageState: PageState) {
        val pair = findHost()
        if (pair == null) {
            Timber.forest.error("Can't find host")
            return
        }
        val (viewContainer, context) = pair
        if (PageStatus.NORMAL == pageState.getPageStateType()) {
            removeStateView(viewContainer)
        } else {
            // Removal must come first: re-adding a cached view that still has a parent throws
            // IllegalStateException. For example, LOADING twice removes the loading view and then
            // re-adds the same instance.
            removeStateView(viewContainer)
            val layoutId = when (pageState.getPageStateType()) {
                PageStatus.LOADING -> builder.layoutLoadingId
                PageStatus.ERROR -> builder.layoutErrorId
                PageStatus.EMPTY -> builder.layoutEmptyId
                else -> {
                    builder.layoutEmptyId
                }
            }
            var stateView: View? = viewCache.get(layoutId)
            if (stateView == null) {
                val layoutInflater = LayoutInflater.from(context)
                // attachToRoot is false so the container supplies layout params while
                // showStateView does the adding.
                stateView = layoutInflater.inflate(layoutId, viewContainer, false)
                stateView.id = R.id.page_state_view
                viewCache.put(layoutId, stateView)
            }

            showStateView(stateView, viewContainer, pageState)
        }
    }
}
