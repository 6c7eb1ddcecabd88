/*
 * Supplies data binding adapters that load images into ImageViews and switch view visibility,
 * optionally with animation. Remote images go through Glide with placeholder and error drawables.
 * Both visibility adapters delegate to setVisibilityAnimated and differ only in whether a hidden
 * view becomes GONE or INVISIBLE. The animators come from layout attributes and are reused across
 * calls, so whether a hide is still running decides if a show may interrupt it.
 */
package app.binding

import android.animation.Animator
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide

/**
 * With requireAll false the adapter runs when any of these attributes is set, and the missing ones
 * arrive as null.
 */
@BindingAdapter(
    "bindSrcToImage",
    "bindSrcDefaultToImage",
    "bindSrcErrorToImage",
    requireAll = false,
)
fun loadSrcToImage(imageView: ImageView, src: String?, default: Drawable?, error: Drawable?) {
    // Without a source the default drawable is shown directly
    src?.let {
        // Glide shows default while the load runs and error if it fails.
        Glide.with(imageView)
            .load(it)
            .placeholder(default)
            .error(error)
            .into(imageView)
    } ?: imageView.setImageDrawable(default)
}

@BindingAdapter("bindDrawableToImageView")
fun setDrawableResource(imageView: ImageView, drawableResId: Int) {
    // AppCompatResources is used so vector drawables also resolve on older API levels.
    imageView.setImageDrawable(AppCompatResources.getDrawable(imageView.context, drawableResId))
}

/**
 * A hidden view here is GONE and gives up its layout space.
 */
@BindingAdapter("isShow", "showAnim", "hideAnim", "duration", requireAll = false)
fun setShowAnimated(
    view: View,
    isShow: Boolean,
    showAnim: Animator?,
    hideAnim: Animator?,
    duration: Long?
) = view.setVisibilityAnimated(isShow, showAnim, hideAnim, duration, View.GONE)

/**
 * A hidden view here is INVISIBLE and keeps its layout space.
 */
@BindingAdapter("isVisible", "showAnim", "hideAnim", "duration", requireAll = false)
fun setVisibleAnimated(
    view: View,
    isVisible: Boolean,
    showAnim: Animator?,
    hideAnim: Animator?,
    duration: Long?
) = view.setVisibilityAnimated(isVisible, showAnim, hideAnim, duration, View.INVISIBLE)

fun View.setVisibilityAnimated(
    isShow: Boolean,
    showAnim: Animator?,
    hideAnim: Animator?,
    duration: Long?,
    visibilityOnHide: Int
) {
    // Animation needs both animators; if either is missing, visibility switches at once in the
    // else branch.
    if (showAnim != null && hideAnim != null) {
        // A visible, idle view is left alone; for example, isShow true with VISIBLE visibility and
        // a half-finished hide cancels the hide and replays the show.
        if (isShow && (visibility == visibilityOnHide || hideAnim.isRunning)) {
            // A running hide is cancelled first, so its end listener does not hide the view again.
            hideAnim.cancel()
            // The view must be visible before the show animation starts, or nothing would be drawn
            // during it.
            visibility = View.VISIBLE
            showAnim.apply {
                setTarget(this@setVisibilityAnimated)
                // With no duration attribute, each animation lasts 300 ms.
                setDuration(duration ?: 300L)
                start()
            }
        } else if (!isShow && visibility == View.VISIBLE) {
            hideAnim.apply {
                setTarget(this@setVisibilityAnimated)
                setDuration(duration ?: 300L)
                // Hiding is applied only when the animation ends, so the view stays visible while
                // it plays.
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animator: Animator) = Unit
                    override fun onAnimationEnd(animator: Animator) {
                        visibility = visibilityOnHide
                        // The listener removes itself because the same animator is reused, so
                        // listeners from earlier hides do not pile up.
                        animator.removeListener(this)
                    }
                    override fun onAnimationCancel(animator: Animator) = Unit
                    override fun onAnimationStart(animator: Animator) = Unit
                })
                start()
            }
        }
    } else {
        visibility = if (isShow) View.VISIBLE else visibilityOnHide
    }
}
