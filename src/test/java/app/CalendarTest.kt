/*
 * Drives the calendar tab, at index 2. It checks that holidays are fetched once from the holiday
 * server and later served from the Room database, and that tapping a day, the today button and the
 * year-month picker dialog update the fragment's view model. Day cells are read from the
 * GridLayout that is the calendar view's second child; each cell's text is the day number,
 * optionally followed by a newline and a label.
 */
package app

import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.NumberPicker
import android.widget.TextView
import app.calendar.CalendarFragment
import cn.carbs.android.gregorianlunarcalendar.library.view.GregorianLunarCalendarView
import com.mellavel.acremote.R
import com.mellavel.acremote.db.HolidayDataBase
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.Calendar

class CalendarTest : AppTest() {
    /**
     * The current year, because holidays are fetched and counted for that year.
     */
    private val year = Calendar.getInstance().get(Calendar.YEAR)

    private fun calendarTab() = openTabs().tab<CalendarFragment>(2)

    private fun stored() = runBlocking { HolidayDataBase.getDataBase().holidayDao.getHolidayList() }

    /** The text of a day's cell in the month the calendar shows. */
    private fun CalendarFragment.cell(day: Int): String {
        // A cell matches on the text before its first newline, so a cell holding "1", a newline
        // and a label matches day 1. first throws if no cell has that day.
        val grid = (binding.calendarView as ViewGroup).getChildAt(1) as GridLayout
        return (0 until grid.childCount).map { (grid.getChildAt(it) as TextView).text.toString() }
            .first { it.substringBefore('\n') == "$day" }
    }

    @Test
    fun holidaysComeFromTheServiceOnceAndFromTheDatabaseAfter() {
        startHolidayService()
        // The expected row count is the sum, over each period listed for this year in the holiday
        // data file, of its days plus its workdays. For example, one period with 3 days and
        // another with 7 days and 2 workdays give 12 rows.
        val days = JSONObject(File("stubs/holiday/holidays.json").readText()).getJSONArray("$year")
        val entries = (0 until days.length()).sumOf {
            val period = days.getJSONObject(it)
            period.getJSONArray("days").length() + (period.optJSONArray("workdays")?.length() ?: 0)
        }
        val first = calendarTab()
        // Waits until every entry is stored, then day 1 of month 10 must carry the holiday mark.
        idleUntil { stored().size == entries }
        first.binding.calendarView.scrollToCalendar(year, 10, 1, false)
        assertEquals("1\n休", first.cell(1))

        stopServers()
        // The second tab opens with the server stopped, so its marks can only come from the
        // database. The scroll is repeated inside the loop because the marks may arrive after the
        // first scroll.
        val second = calendarTab()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        idleUntil {
            second.binding.calendarView.scrollToCalendar(year, 10, 1, false)
            second.cell(1) == "1\n休"
        }
        // The row count is unchanged, so nothing was stored twice, and day 8 carries no label.
        assertEquals(entries, stored().size)
        assertEquals("8", second.cell(8))
    }

    @Test
    fun aPickedDayShowsItsLabelsAndTodayAndJumpGoThere() {
        val page = calendarTab()
        // A fixed year is shown, so the expected lunar, solar-term and festival labels do not
        // depend on when the test runs.
        page.binding.calendarView.scrollToCalendar(2026, 10, 1, false)
        page.requireView().tap("8")
        val state = page.viewModel
        assertEquals(listOf(2026, 10, 8), listOf(state.year.get(), state.month.get(), state.day.get()))
        assertEquals("农历八月廿八", findText(page.requireView(), "农历八月廿八")?.text)
        assertEquals("寒露", state.solarTermLabel.get())
        assertEquals(true, state.hasSolarTerm.get())
        page.requireView().tap("1")
        assertEquals("国庆节", state.festivalLabel.get())
        assertEquals(true, state.isHoliday.get())

        // The today button must move the selection to the current day and month, whatever month
        // was shown before.
        page.requireView().tap("今")
        val today = Calendar.getInstance()
        assertEquals(today.get(Calendar.DATE), state.day.get())
        assertEquals(today.get(Calendar.MONTH) + 1, state.month.get())

        // The header text, built from the view model's year and month, opens the picker dialog.
        page.requireView().tap("${state.year.get()}年${state.month.get()}月")
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        val picker = dialog.findViewById<GregorianLunarCalendarView>(R.id.lunarCalendarView)
        // The picker's children are the year, month and day columns in that order; each is set
        // through pick so that its listener fires.
        pick(picker.getChildAt(0) as NumberPicker, 2026)
        pick(picker.getChildAt(1) as NumberPicker, 2)
        pick(picker.getChildAt(2) as NumberPicker, 17)
        dialog.tap("确定")
        assertEquals(listOf(2026, 2, 17), listOf(state.year.get(), state.month.get(), state.day.get()))
        assertEquals("春节", state.festivalLabel.get())
    }

    /**
     * Setting value on a NumberPicker in code does not call its OnValueChangeListener, so the
     * listener held by the Robolectric shadow is called by hand with the old and new values.
     */
    private fun pick(picker: NumberPicker, value: Int) {
        val old = picker.value
        picker.value = value
        shadowOf(picker).onValueChangeListener.onValueChange(picker, old, value)
    }
}
