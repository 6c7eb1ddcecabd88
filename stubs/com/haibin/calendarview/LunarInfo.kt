/*
 * Stand-in for com.haibin:calendarview: the lunar date, festivals and solar terms of a Gregorian
 * day, from the platform's ICU Chinese calendar and the 21st-century solar-term formula.
 */
package com.haibin.calendarview

import android.icu.util.ChineseCalendar
import java.util.GregorianCalendar

object LunarInfo {
    private val monthNames = arrayOf("正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊")
    private val digits = arrayOf("", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十")

    private val gregorianFestivals = mapOf(
        "1-1" to "元旦", "2-14" to "情人节", "3-8" to "妇女节", "3-12" to "植树节", "5-1" to "劳动节",
        "5-4" to "青年节", "6-1" to "儿童节", "7-1" to "建党节", "8-1" to "建军节", "9-10" to "教师节",
        "10-1" to "国庆节", "12-25" to "圣诞节",
    )
    private val traditionFestivals = mapOf(
        "1-1" to "春节", "1-15" to "元宵节", "2-2" to "龙抬头", "5-5" to "端午节", "7-7" to "七夕",
        "7-15" to "中元节", "8-15" to "中秋节", "9-9" to "重阳节", "12-8" to "腊八节", "12-23" to "小年",
    )
    private val termNames = arrayOf(
        "小寒", "大寒", "立春", "雨水", "惊蛰", "春分", "清明", "谷雨", "立夏", "小满", "芒种", "夏至",
        "小暑", "大暑", "立秋", "处暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至",
    )
    private val termConstants = doubleArrayOf(
        5.4055, 20.12, 3.87, 18.73, 5.63, 20.646, 4.81, 20.1, 5.52, 21.04, 5.678, 21.37,
        7.108, 22.83, 7.5, 23.13, 7.646, 23.042, 8.318, 23.438, 7.438, 22.36, 7.18, 21.94,
    )

    /** Lunar month (1-12), whether it is a leap month, and day of the Gregorian date. */
    data class Lunar(val year: Int, val month: Int, val leap: Boolean, val day: Int)

    fun lunar(year: Int, month: Int, day: Int): Lunar {
        val chinese = ChineseCalendar()
        chinese.timeInMillis = GregorianCalendar(year, month - 1, day, 12, 0).timeInMillis
        return Lunar(
            chinese.get(ChineseCalendar.EXTENDED_YEAR) - 2637,
            chinese.get(ChineseCalendar.MONTH) + 1,
            chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1,
            chinese.get(ChineseCalendar.DAY_OF_MONTH),
        )
    }

    /** The Gregorian date (year, month 1-12, day) of a lunar date. */
    fun gregorian(lunarYear: Int, lunarMonth: Int, leap: Boolean, lunarDay: Int): java.util.Calendar {
        val chinese = ChineseCalendar()
        chinese.clear()
        chinese.set(ChineseCalendar.EXTENDED_YEAR, lunarYear + 2637)
        chinese.set(ChineseCalendar.MONTH, lunarMonth - 1)
        chinese.set(ChineseCalendar.IS_LEAP_MONTH, if (leap) 1 else 0)
        chinese.set(ChineseCalendar.DAY_OF_MONTH, lunarDay)
        return java.util.Calendar.getInstance().apply { timeInMillis = chinese.timeInMillis }
    }

    fun monthName(month: Int, leap: Boolean) = (if (leap) "闰" else "") + monthNames[month - 1] + "月"

    fun dayName(day: Int) = when {
        day == 10 -> "初十"
        day == 20 -> "二十"
        day == 30 -> "三十"
        day < 10 -> "初" + digits[day]
        day < 20 -> "十" + digits[day - 10]
        else -> "廿" + digits[day - 20]
    }

    fun gregorianFestival(month: Int, day: Int) = gregorianFestivals["$month-$day"] ?: ""

    fun traditionFestival(year: Int, month: Int, day: Int): String {
        val lunar = lunar(year, month, day)
        if (!lunar.leap) {
            traditionFestivals["${lunar.month}-${lunar.day}"]?.let { return it }
        }
        // New Year's Eve is the day before the first day of the first month.
        val next = java.util.Calendar.getInstance().apply { set(year, month - 1, day); add(java.util.Calendar.DATE, 1) }
        val tomorrow = lunar(next.get(java.util.Calendar.YEAR), next.get(java.util.Calendar.MONTH) + 1, next.get(java.util.Calendar.DATE))
        return if (tomorrow.month == 1 && tomorrow.day == 1 && !tomorrow.leap) "除夕" else ""
    }

    fun solarTerm(year: Int, month: Int, day: Int): String {
        val y = year % 100
        for (i in (month - 1) * 2..(month - 1) * 2 + 1) {
            // Terms of January and February count the leap days of the year before.
            val leapDays = if (i < 4) (y - 1) / 4 else y / 4
            if ((y * 0.2422 + termConstants[i]).toInt() - leapDays == day) return termNames[i]
        }
        return ""
    }
}
