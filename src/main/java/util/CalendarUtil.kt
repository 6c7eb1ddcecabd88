/*
 * Rebuilds a date string in yyyy年MM月dd日 form through CalendarText. It also exposes today's day,
 * month and year from one CalendarView created from the injected Application.
 */
package util

import android.annotation.SuppressLint
import android.app.Application
import app.di3.Injector
import com.haibin.calendarview.CalendarView
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

@SuppressLint("StaticFieldLeak") // 警告属于静态字段泄露的警告，但是这里实际上不会造成内存泄露
object CalendarUtil {

    /**
     * Resolved through Injector when the object is first used.
     */
    private val application: Application = Injector.lazy<Application>(Application::class.java).value


    /**
     * Created once and kept for as long as the object lives.
     */
    private val calendarView = CalendarView(application)


    fun formatDate(nowday: String): String {
        //nowday：日期，这里的格式为：yyyy年MM月dd日

        //设置时间显示格式
        val format = SimpleDateFormat("yyyy年MM月dd日")
        val cal = Calendar.getInstance()
        //解析时间
        try {
            // If parsing fails, cal keeps the current time from Calendar.getInstance.
            cal.time = format.parse(nowday)!!
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        //获取时间
        val lunarText = CalendarText(cal).toString()
        // The last two characters are split off and joined back, so the result equals lunarText
        // when it has at least two characters; a shorter text makes substring throw.
        val month = lunarText.substring(0, lunarText.length - 2)
        val day = lunarText.substring(lunarText.length - 2)
        return month + day

    }

    /**
     * 当前日
     */
    val currentDay: Int
        get() = calendarView.curDay

    /**
     * 当前月份
     */
    val currentMonth: Int
        get() = calendarView.curMonth

    /**
     * 当前年份
     */
    val currentYear: Int
        get() = calendarView.curYear


}
