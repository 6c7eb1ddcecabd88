/*
 * View helpers for rounded corners: setRoundCorners takes a radius in dp and converts it with
 * dpToPx each time the outline is computed.
 */
package ui

import android.content.res.Resources
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

fun View.setRoundCorners(radius: Float) {
    outlineProvider = object : ViewOutlineProvider() {
        // Computed from the view's current size, so the rounding follows later size changes.
        override fun getOutline(view: View, outline: Outline) {
            // 设置圆角，参数分别是 left, top, right, bottom, radius
            outline.setRoundRect(0, 0, view.width, view.height, radius.dpToPx().toFloat())
        }
    }
    // Without this the outline only shapes shadows, and the content is not clipped.
    clipToOutline = true
}

// 辅助函数，用于将 dp 转换为 px
fun Float.dpToPx(): Int {
    // Uses the system display density, not the density of a particular context.
    val density = Resources.getSystem().displayMetrics.density
    // Rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5, which is 28px.
    return (this * density + 0.5f).toInt()
}
