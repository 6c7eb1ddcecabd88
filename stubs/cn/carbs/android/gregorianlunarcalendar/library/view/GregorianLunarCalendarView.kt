/*
 * Stand-in for cn.carbs.android:GregorianLunarCalendarView (no registry serves it): a year, month
 * and day picker that shows either Gregorian or lunar values and always reports the picked day as a
 * Gregorian java.util.Calendar.
 */
package cn.carbs.android.gregorianlunarcalendar.library.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.NumberPicker
import com.haibin.calendarview.LunarInfo
import java.util.Calendar

class GregorianLunarCalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    class CalendarData(val calendar: Calendar)

    fun interface OnDateChangedListener {
        fun onDateChanged(calendarData: CalendarData)
    }

    private val yearPicker = NumberPicker(context)
    private val monthPicker = NumberPicker(context)
    private val dayPicker = NumberPicker(context)
    private var picked: Calendar = Calendar.getInstance()
    private var lunarMode = false
    /** The months of the shown lunar year, as (month, leap) in order. */
    private var lunarMonths = listOf<Pair<Int, Boolean>>()
    private var listener: OnDateChangedListener? = null

    init {
        orientation = HORIZONTAL
        for (picker in arrayOf(yearPicker, monthPicker, dayPicker)) {
            picker.wrapSelectorWheel = false
            addView(picker, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            picker.setOnValueChangedListener { _, _, _ -> onPicked() }
        }
    }

    /** Shows today in the Gregorian calendar. */
    fun init() {
        picked = Calendar.getInstance()
        lunarMode = false
        showPicked()
    }

    fun toGregorianMode() {
        lunarMode = false
        showPicked()
    }

    fun toLunarMode() {
        lunarMode = true
        showPicked()
    }

    fun setOnDateChangedListener(listener: OnDateChangedListener) {
        this.listener = listener
    }

    private fun showPicked() {
        yearPicker.displayedValues = null
        monthPicker.displayedValues = null
        dayPicker.displayedValues = null
        yearPicker.minValue = 1901
        yearPicker.maxValue = 2099
        if (lunarMode) {
            val lunar = LunarInfo.lunar(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH) + 1, picked.get(Calendar.DATE))
            yearPicker.value = lunar.year
            showLunarMonths(lunar.year, lunar.month to lunar.leap)
            showLunarDays(lunar.day)
        } else {
            yearPicker.value = picked.get(Calendar.YEAR)
            monthPicker.minValue = 1
            monthPicker.maxValue = 12
            monthPicker.value = picked.get(Calendar.MONTH) + 1
            dayPicker.minValue = 1
            dayPicker.maxValue = picked.getActualMaximum(Calendar.DAY_OF_MONTH)
            dayPicker.value = picked.get(Calendar.DATE)
        }
    }

    private fun showLunarMonths(year: Int, month: Pair<Int, Boolean>) {
        lunarMonths = (1..12).flatMap { m ->
            val leap = LunarInfo.lunar(LunarInfo.gregorian(year, m, true, 1)).let { it.month == m && it.leap }
            if (leap) listOf(m to false, m to true) else listOf(m to false)
        }
        monthPicker.displayedValues = null
        monthPicker.minValue = 0
        monthPicker.maxValue = lunarMonths.size - 1
        monthPicker.displayedValues = lunarMonths.map { LunarInfo.monthName(it.first, it.second) }.toTypedArray()
        monthPicker.value = lunarMonths.indexOf(month).coerceAtLeast(0)
    }

    private fun showLunarDays(day: Int) {
        val (month, leap) = lunarMonths[monthPicker.value]
        val year = yearPicker.value
        val days = if (LunarInfo.lunar(LunarInfo.gregorian(year, month, leap, 30)).day == 30) 30 else 29
        dayPicker.displayedValues = null
        dayPicker.minValue = 1
        dayPicker.maxValue = days
        dayPicker.displayedValues = (1..days).map { LunarInfo.dayName(it) }.toTypedArray()
        dayPicker.value = day.coerceAtMost(days)
    }

    private fun onPicked() {
        if (lunarMode) {
            val month = lunarMonths.getOrNull(monthPicker.value) ?: (1 to false)
            showLunarMonths(yearPicker.value, month)
            showLunarDays(dayPicker.value)
            val (m, leap) = lunarMonths[monthPicker.value]
            picked = LunarInfo.gregorian(yearPicker.value, m, leap, dayPicker.value)
        } else {
            val day = dayPicker.value
            picked = Calendar.getInstance().apply {
                set(yearPicker.value, monthPicker.value - 1, 1)
                set(Calendar.DATE, day.coerceAtMost(getActualMaximum(Calendar.DAY_OF_MONTH)))
            }
            showPicked()
        }
        listener?.onDateChanged(CalendarData(picked))
    }

    private fun LunarInfo.lunar(calendar: Calendar) =
        lunar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE))
}
