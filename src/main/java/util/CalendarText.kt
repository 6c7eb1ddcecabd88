/*
 * Formats the lunar month and day of a Calendar's instant in Chinese, built from the leap marker,
 * the month name and the day name.
 */
package util

import android.icu.util.ChineseCalendar
import java.util.Calendar

/**
 * The lunar date of a day as text, e.g. "冬月初七" or "闰四月廿九", from the platform's Chinese
 * calendar.
 */
class CalendarText(private val calendar: Calendar) {

    override fun toString(): String {
        val chinese = ChineseCalendar()
        chinese.timeInMillis = calendar.timeInMillis
        val month = chinese.get(ChineseCalendar.MONTH)
        val day = chinese.get(ChineseCalendar.DAY_OF_MONTH)
        val leap = if (chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1) "闰" else ""
        // Example: day 23 takes the else branch and gives 廿 plus DIGITS[3], which is 廿三. Days 10,
        // 20 and 30 have their own names because DIGITS[0] is empty.
        return leap + MONTHS[month] + "月" + when {
            day == 10 -> "初十"
            day == 20 -> "二十"
            day == 30 -> "三十"
            day < 10 -> "初" + DIGITS[day]
            day < 20 -> "十" + DIGITS[day - 10]
            else -> "廿" + DIGITS[day - 20]
        }
    }

    private companion object {
        /**
         * Indexed by the 0-based ICU MONTH field, so index 10 is 冬 and index 11 is 腊.
         */
        val MONTHS = arrayOf("正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊")
        val DIGITS = arrayOf("", "一", "二", "三", "四", "五", "六", "七", "八", "九")
    }
}
