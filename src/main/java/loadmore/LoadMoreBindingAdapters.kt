/*
 * Data-binding adapters for the footer views, mapping a load-more state to progress visibility and
 * to the message text.
 */
package loadmore

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.welsalia.base.R

@BindingAdapter("loadMoreProgress")
fun setLoadMoreProgress(progressBar: ProgressBar, state: LoadMoreState) {
    // The progress bar shows only while loading and is otherwise GONE, so it takes no space.
    progressBar.visibility =
        if (state == LoadMoreState.STATE_LOADING) View.VISIBLE else View.GONE
}

@BindingAdapter("loadMoreText")
fun setLoadMoreText(textView: TextView, state: LoadMoreState) {
    // STATE_NONE falls to the else branch and clears the text.
    val text = when (state) {
        LoadMoreState.STATE_LOADING -> textView.resources.getString(R.string.load_more_loading)
        LoadMoreState.STATE_FINISHED -> textView.resources.getString(R.string.load_more_finished)
        LoadMoreState.STATE_ERROR -> textView.resources.getString(R.string.load_more_error)
        LoadMoreState.STATE_END -> textView.resources.getString(R.string.load_more_end)
        else -> {
            ""
        }
    }
    textView.text = text
}
