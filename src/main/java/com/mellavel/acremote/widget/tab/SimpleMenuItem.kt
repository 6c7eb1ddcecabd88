/*
 * A tab item view with a minimum size of 48 dp that shows either an icon or its title, never both.
 * setIcon scales the drawable to fit within 32 dp, sets it as the left compound drawable and
 * re-runs updateTextButtonVisibility, which shows the title only while no icon is set. onMeasure
 * enforces the minimum width and, when there is an icon and no text, pads the left side so the
 * icon lands in the middle. All sizes come from dp and sp conversions done in init, which both
 * constructors call.
 */
package com.mellavel.acremote.widget.tab

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.welsalia.base.R
import kotlin.math.acos
import kotlin.math.cos
import app.logging.Timber

class SimpleMenuItem : AppCompatTextView {
    constructor(context: Context) : super(context) {
        init(context, null, 0)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        init(context, attributeSet, 0)
    }

    private var title: String? = null
    private var icon: Drawable? = null
    private lateinit var badgePaint: Paint
    private lateinit var textPaint: Paint

    /**
     * Longest side allowed for the icon, 32 dp in pixels. It must be set before setIcon runs.
     */
    private var iconSize: Int = 0
    private var titleTextSize: Int = 0
    private var iconPadding: Int = 0
    /**
     * Records the last left padding passed to setPadding. The centering padding from onMeasure
     * goes through super.setPadding, so it is not recorded here.
     */
    private var paddingLeft: Int = 0

    private val iconPoint: Point
        private get() {
            val rect = Rect(0, 0, measuredWidth, measuredHeight)
            val degree = 45.0
            val sin = Math.sin(Math.toRadians(degree))
            val adb: Double = acos(sin) * icon!!.bounds.width()
            val cos1 = cos(Math.toRadians(degree))
            val i = (acos(cos1) * icon!!.bounds.width() / 2).toInt()
            val pointX: Int = rect.centerX() + (adb / 2).toInt() * 2
            val pointY: Int = rect.centerY() - i
            return Point(pointX, pointY)
        }

    private val textPoint: Point
        private get() {
            val pointX: Int = measuredWidth - getPaddingBottom() - 20
            val pointY: Int = getPaddingTop() + 20
            if (background is InsetDrawable) {
                val insetDrawable = background as InsetDrawable
                val rect = insetDrawable.bounds
                Timber.forest.tag("rect").debug("insetDrawable-->$rect")
            }
            return Point(pointX, pointY)
        }

    /**
     * Uses the scaled density, so the result grows with the user's font size setting.
     */
    fun spToPx(dp: Int): Float {  //sp转成px
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            dp.toFloat(),
            context.getResources().getDisplayMetrics()
        )
    }

    /**
     * At a density of 2.0, 48 dp gives 96 px.
     */
    fun dpToPx(dp: Int): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context.getResources().getDisplayMetrics()
        )
    }

    /**
     * Sizes are computed before the attributes are read because setIcon scales to iconSize. The
     * isInitialized checks keep a second call from replacing the paints.
     */
    fun init(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) {
        iconSize = dpToPx(32).toInt()
        titleTextSize = spToPx(12).toInt()
        iconPadding = spToPx(4).toInt()
        setMinWidth(dpToPx(48).toInt())
        setMinHeight(dpToPx(48).toInt())
        setGravity(Gravity.CENTER)
        if (!this::badgePaint.isInitialized) {
            badgePaint = Paint(Paint.ANTI_ALIAS_FLAG)
            badgePaint.setColor(Color.RED)
        }
        if (!this::textPaint.isInitialized) {
            textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            textPaint.setTextAlign(Paint.Align.CENTER)
            textPaint.setColor(Color.WHITE)
            textPaint.setTextSize(spToPx(12))
        }
        if (attributeSet != null) {
            val typedArray =
                context.obtainStyledAttributes(attributeSet, R.styleable.SimpleMenuItem, defStyleAttr, 0)
            // Index 0 is the first attribute of the SimpleMenuItem styleable. Its drawable goes
            // through setIcon, so it is scaled and it suppresses the title.
            if (typedArray.hasValue(0)) {
                setIcon(typedArray.getDrawable(0))
            }
            // Returns the array to the pool, so it must not be read after this.
            typedArray.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val hasText = hasText()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val mode = MeasureSpec.getMode(widthMeasureSpec)
        val size = MeasureSpec.getSize(widthMeasureSpec)
        val measuredWidth = getMeasuredWidth()
        // Under AT_MOST the minimum width is capped at the space offered. For example, a 40 px
        // limit with a 96 px minimum gives 40.
        val min = if (mode == MeasureSpec.AT_MOST) Math.min(
            size,
            getMinWidth()
        ) else getMinWidth()
        // A width the parent fixed is never overridden.
        if (mode != MeasureSpec.EXACTLY && getMinWidth() > 0 && measuredWidth < min) {
            // Measures again with the minimum as an exact width. The height spec is left as given.
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(
                    min,
                    View.MeasureSpec.EXACTLY
                ), heightMeasureSpec
            )
        }
        // Icon only: pad the left side so the icon sits in the middle
        val drawable = icon
        if (!hasText && drawable != null) {
            val measuredWidth2 = getMeasuredWidth()
            // With a measured width of 96 and an icon 64 wide, the left padding becomes 16.
            super.setPadding(
                (measuredWidth2 - drawable.getBounds().width()) / 2,
                paddingTop,
                paddingRight,
                paddingBottom
            )
        }
    }

    /**
     * Shrinks the icon to fit iconSize while keeping its aspect ratio, and never enlarges it. With
     * iconSize 96, a 192x96 drawable becomes 96x48, and a 50x200 drawable becomes 24x96 (scale
     * 0.48).
     */
    fun setIcon(drawable: Drawable?) {
        icon = drawable
        if (drawable != null) {
            var intrinsicWidth = drawable.getIntrinsicWidth().toFloat()
            var intrinsicHeight = drawable.getIntrinsicHeight().toFloat()
            if (intrinsicWidth > iconSize) {
                val scale = iconSize / intrinsicWidth
                intrinsicWidth = iconSize.toFloat()
                intrinsicHeight *= scale
            }
            if (intrinsicHeight > iconSize) {
                val scale = iconSize / intrinsicHeight
                intrinsicHeight = iconSize.toFloat()
                intrinsicWidth *= scale
            }
            drawable.setBounds(0, 0, intrinsicWidth.toInt(), intrinsicHeight.toInt())
        }
        // A null drawable removes the icon, and the title comes back through
        // updateTextButtonVisibility.
        setCompoundDrawables(drawable, null, null, null)
        updateTextButtonVisibility()
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        super.setPadding(left, top, right, bottom)
        paddingLeft = left
    }

    fun setTitle(title: String?) {
        this.title = title
        updateTextButtonVisibility()
    }

    /**
     * Insets the background by 8 dp on every side and raises the minimum width to 72 dp. The
     * padding goes through the overridden setPadding, so paddingLeft becomes 15 dp in pixels.
     */
    fun setTitleBackground(drawable: Drawable?) {
        val horizontalInset: Int = dpToPx(8).toInt()
        val verticalInset: Int = dpToPx(8).toInt()
        setBackgroundDrawable(InsetDrawable(drawable, horizontalInset, verticalInset, horizontalInset, verticalInset))
        setMinHeight(dpToPx(48).toInt())
        setMinWidth(dpToPx(72).toInt())
        setPadding(dpToPx(15).toInt(), 0, dpToPx(15).toInt(), 0)
    }

    fun updateTextButtonVisibility() {
        // Setting the text to null when an icon exists makes hasText false, which enables the icon
        // centering in onMeasure.
        setText(if (isIconEmpty()) title else null)
    }

    fun isIconEmpty(): Boolean {
        return icon == null
    }

    fun hasText(): Boolean {
        // Null and zero-length text both count as no text.
        return !TextUtils.isEmpty(getText())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    fun setReadPoint(readPoint: ReadPoint?) {
        requestLayout()
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
    }

    class ReadPoint

    companion object
}
