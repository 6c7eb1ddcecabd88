/*
 * Holds observable date, festival, solar-term, holiday and lunar fields for a calendar screen,
 * seeded from today's values in CalendarUtil. It also relays interstitial-ad events:
 * isEventBusEnabled returns true, and an UpdateInterAdEvent with index 2 is passed to the listener
 * set in eventListener on the main thread.
 */
package app.calendar

import android.app.Application
import androidx.databinding.ObservableField
import app.base.AppViewModel
import com.mellavel.acremote.data.event.UpdateInterAdEvent
import com.mellavel.acremote.db.entity.HolidayDataEntity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import util.CalendarUtil

class HolidayViewModel(app: Application) : AppViewModel(app) {

    val year = ObservableField(CalendarUtil.currentYear)
    val month = ObservableField(CalendarUtil.currentMonth)
    val day = ObservableField(CalendarUtil.currentDay)

    val app = app

    var eventListener: InterstitialAdListener? = null

    var holidayData: HolidayDataEntity = HolidayDataEntity()

    /**
     * Built once, at construction, from the current year, month and day joined with the 年, 月 and 日
     * markers and passed through CalendarUtil.formatDate. dateLabel starts with this text.
     */
    var dateText = CalendarUtil.formatDate(
        "${CalendarUtil.currentYear}年" +
                "${CalendarUtil.currentMonth}月" +
                "${CalendarUtil.currentDay}日"
    )

    val dateLabel = ObservableField(dateText)
    val festivalLabel = ObservableField("")
    val solarTermLabel = ObservableField("")
    val isHoliday = ObservableField(false)

    val hasSolarTerm = ObservableField(false)
    val lunarYear = ObservableField(CalendarUtil.currentYear)
    val lunarMonth = ObservableField(CalendarUtil.currentMonth)
    val lunarDay = ObservableField(CalendarUtil.currentDay)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showInterstitialAdEvent(updateInterAdEvent: UpdateInterAdEvent){
        // Only index 2 triggers the listener. Any other index is ignored, and so is any event that
        // arrives while eventListener is null.
        if (updateInterAdEvent.index == 2){
            eventListener?.onInterstitialReady()
        }
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    interface InterstitialAdListener{
        fun onInterstitialReady()
    }
}
