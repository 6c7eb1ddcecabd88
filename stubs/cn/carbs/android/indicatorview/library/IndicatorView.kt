/*
 * Stand-in for cn.carbs.android:IndicatorView (no registry serves it): a row of two tabs,
 * 公历 (0) and 农历 (1); a tap selects one and reports the old and new index.
 */
package cn.carbs.android.indicatorview.library

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

class IndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    fun interface OnIndicatorChangedListener {
        fun onIndicatorChanged(oldSelectedIndex: Int, newSelectedIndex: Int)
    }

    private var selected = 0
    private var listener: OnIndicatorChangedListener? = null

    init {
        orientation = HORIZONTAL
        listOf("公历", "农历").forEachIndexed { index, label ->
            addView(TextView(context).apply {
                text = label
                gravity = Gravity.CENTER
                setPadding(0, 20, 0, 20)
                setOnClickListener { select(index) }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        showSelection()
    }

    fun setOnIndicatorChangedListener(listener: OnIndicatorChangedListener) {
        this.listener = listener
    }

    private fun select(index: Int) {
        if (index == selected) return
        val old = selected
        selected = index
        showSelection()
        listener?.onIndicatorChanged(old, index)
    }

    private fun showSelection() {
        for (i in 0 until childCount) {
            (getChildAt(i) as TextView).apply {
                setTextColor(if (i == selected) Color.WHITE else Color.DKGRAY)
                setBackgroundColor(if (i == selected) Color.rgb(0x2F, 0x6B, 0xFF) else Color.rgb(0xEE, 0xEE, 0xEE))
            }
        }
    }
}
