/*
 * Stand-in for com.haibin:calendarview (no registry serves it): a month view with a title, a
 * 7-column grid of days, the scheme marks an app adds (shown under the day in the mark's colour),
 * selection by tap, and scrolling to today or to a date.
 */
package com.haibin.calendarview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView

/**
 * One month at a time with no swiping between months, unlike the library's paged view; only
 * scrollToCalendar changes the month.
 */
class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface OnCalendarSelectListener {
        fun onCalendarOutOfRange(calendar: Calendar?)
        fun onCalendarSelect(calendar: Calendar?, isClick: Boolean)
    }

    private val today = java.util.Calendar.getInstance()
    val curYear: Int get() = today.get(java.util.Calendar.YEAR)
    val curMonth: Int get() = today.get(java.util.Calendar.MONTH) + 1
    val curDay: Int get() = today.get(java.util.Calendar.DATE)

    private val title = TextView(context)
    private val grid = GridLayout(context)
    private val schemes = mutableMapOf<String, Calendar>()
    private var listener: OnCalendarSelectListener? = null
    private var shownYear = curYear
    private var shownMonth = curMonth
    private var selectedDay = curDay

    init {
        orientation = VERTICAL
        title.gravity = Gravity.CENTER
        title.textSize = 16f
        title.setPadding(0, 16, 0, 16)
        addView(title)
        grid.columnCount = 7
        addView(grid)
        showMonth()
    }

    fun setOnCalendarSelectListener(listener: OnCalendarSelectListener?) {
        this.listener = listener
    }

    fun addSchemeDate(calendar: Calendar) {
        schemes["${calendar.year}-${calendar.month}-${calendar.day}"] = calendar
        showMonth()
    }

    fun scrollToCurrent() = scrollToCalendar(curYear, curMonth, curDay, false)

    /**
     * smoothScroll is ignored and no range is checked, so onCalendarOutOfRange is never called
     * here.
     */
    fun scrollToCalendar(year: Int, month: Int, day: Int, smoothScroll: Boolean) {
        shownYear = year
        shownMonth = month
        selectedDay = day
        showMonth()
        listener?.onCalendarSelect(dayOf(year, month, day), false)
    }

    /**
     * Weeks always start on Sunday here; the library lets the week start be set.
     */
    private fun firstColumn(): Int {
        val first = java.util.Calendar.getInstance().apply { set(shownYear, shownMonth - 1, 1) }
        return first.get(java.util.Calendar.DAY_OF_WEEK) - 1
    }

    private fun dayOf(year: Int, month: Int, day: Int) = Calendar().also {
        it.year = year
        it.month = month
        it.day = day
        it.gregorianFestival = LunarInfo.gregorianFestival(month, day)
        it.traditionFestival = LunarInfo.traditionFestival(year, month, day)
        it.solarTerm = LunarInfo.solarTerm(year, month, day)
        schemes["$year-$month-$day"]?.let { mark ->
            it.scheme = mark.scheme
            it.schemeColor = mark.schemeColor
        }
    }

    private fun showMonth() {
        title.text = "${shownYear}年${shownMonth}月"
        grid.removeAllViews()
        repeat(firstColumn()) { grid.addView(TextView(context)) }
        val days = java.util.Calendar.getInstance().apply { set(shownYear, shownMonth - 1, 1) }
            .getActualMaximum(java.util.Calendar.DAY_OF_MONTH)
        val cellWidth = resources.displayMetrics.widthPixels / 7
        for (day in 1..days) {
            val mark = schemes["$shownYear-$shownMonth-$day"]
            grid.addView(TextView(context).apply {
                gravity = Gravity.CENTER
                width = cellWidth
                setPadding(0, 12, 0, 12)
                text = if (mark?.scheme != null) "$day\n${mark.scheme}" else "$day"
                if (mark != null) setTextColor(mark.schemeColor)
                if (day == selectedDay) setBackgroundColor(Color.rgb(0xD6, 0xE2, 0xFF))
                setOnClickListener {
                    selectedDay = day
                    showMonth()
                    listener?.onCalendarSelect(dayOf(shownYear, shownMonth, day), true)
                }
            })
        }
    }
}
