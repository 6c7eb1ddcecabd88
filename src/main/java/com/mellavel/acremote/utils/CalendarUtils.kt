/*
 * Singleton that takes the Application from Koin, builds one CalendarView from it and exposes that
 * view's current day, month and year, plus a text form of a date string made through GetTime.
 */
package com.mellavel.acremote.utils

import android.app.Application
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Objects
import org.koin.java.KoinJavaComponent

object CalendarUtils {

    /**
     * Resolved when the object is first used, so Koin must already provide the Application before
     * any member here is read.
     */
    private val application: Application = KoinJavaComponent.inject<Application>(Application::class.java).value

    private val mCalendar = Calendar()
    private val mCalendarView = CalendarView(application)

    val curDay: Int
        get() = mCalendarView.curDay

    fun getLunar(nowday: String): String {
        // The input must match this year-month-day pattern with its Chinese separators, or parsing
        // fails.
        val simpleDateFormat = SimpleDateFormat("yyyy年MM月dd日")
        val calendar = java.util.Calendar.getInstance()
        try {
            simpleDateFormat.parse(nowday).also {
                Objects.requireNonNull(it)
                calendar.time = it
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        val time = GetTime(calendar)
        val timeText = time.toString()
        return timeText.substring(0, timeText.length - 2) + timeText
            .substring(timeText.length - 2)
    }

    val curYear: Int
        get() = mCalendarView.curYear

    val curMonth: Int
        get() = mCalendarView.curMonth

}
