/*
 * Shows a month calendar whose selected day is copied into the view model's observable fields,
 * plus a bottom dialog with a Gregorian/lunar picker for jumping to a date. When the activity is
 * created, the fragment wires the binding, loads holiday marks and requests a bottom native
 * banner. Holiday marks come from the local database when its first row's year matches the view
 * model's year. Otherwise fetchOnline downloads holiday JSON, marks holiday days on the calendar
 * view and inserts every day into the database. The dialog's confirm callback reads the lunarYear,
 * lunarMonth and lunarDay fields, which the picker's date-changed listener writes.
 */
package app.calendar

import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import app.banner.BannerAdManager
import app.base.BaseFragment
import app.common.AdConfig
import app.common.HttpRequests
import app.di3.Injector
import app.dialog.createDialog
import app.json.TypeToken
import app.network.AppConfig
import app.network.RequestApi
import com.mellavel.acremote.R
import com.mellavel.acremote.data.bean.HolidayDataBean
import com.mellavel.acremote.databinding.FragmentLvCalendarBinding
import com.mellavel.acremote.db.HolidayDataBase
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNativeNetworkListener
import com.haibin.calendarview.CalendarView
import cn.carbs.android.gregorianlunarcalendar.library.view.GregorianLunarCalendarView
import cn.carbs.android.indicatorview.library.IndicatorView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import java.util.Calendar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.haibin.calendarview.Calendar as HaibinCalendar
import com.squareup.moshi.Moshi
import org.koin.androidx.viewmodel.ext.android.getViewModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import util.CalendarUtil

/**
 * The fragment is its own interstitial listener and calendar select listener, and both are
 * registered in onActivityCreated.
 */
class CalendarFragment : BaseFragment<FragmentLvCalendarBinding, HolidayViewModel>(),
    HolidayViewModel.InterstitialAdListener,
    CalendarView.OnCalendarSelectListener {

    /**
     * Created on the first showBottomBanner call that passes the checks, reused by later calls and
     * destroyed in onDestroy.
     */
    var nativeAdHelper: BannerAdManager? = null

    /**
     * Resolved on first access without locking, and the same instance is returned afterwards.
     */
    override val viewModel: HolidayViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<HolidayViewModel>()
    }

    /**
     * For a selection of 2024-10-1, formatDate receives "2024年10月1日". If calendar is null, every
     * safe call yields null: year, month and day are set to null, and isHoliday and hasSolarTerm
     * both become false.
     */
    override fun onCalendarSelect(calendar: HaibinCalendar?, isClick: Boolean) {
        viewModel.month.set(calendar?.month)
        viewModel.year.set(calendar?.year)
        viewModel.day.set(calendar?.day)
        viewModel.dateLabel.set(CalendarUtil.formatDate("${calendar?.year}年${calendar?.month}月${calendar?.day}日"))

        // The day counts as a holiday when either of the two strings is non-empty. festivalLabel
        // takes the Gregorian festival first and falls back to the traditional one.
        if (calendar?.gregorianFestival.isNullOrEmpty() && calendar?.traditionFestival.isNullOrEmpty()) {
            viewModel.isHoliday.set(false)
        } else {
            viewModel.isHoliday.set(true)
            if (!calendar?.gregorianFestival.isNullOrEmpty()) {
                viewModel.festivalLabel.set(calendar?.gregorianFestival)
            } else {
                viewModel.festivalLabel.set(calendar?.traditionFestival)
            }
        }

        // solarTermLabel is only written when non-empty. When empty, hasSolarTerm alone changes and
        // the previous label text is kept.
        if (calendar?.solarTerm.isNullOrEmpty()) {
            viewModel.hasSolarTerm.set(false)
        } else {
            viewModel.hasSolarTerm.set(true)
            viewModel.solarTermLabel.set(calendar?.solarTerm)
        }
    }

    /**
     * Selections outside the calendar's range are ignored.
     */
    override fun onCalendarOutOfRange(calendar: HaibinCalendar?) {}

    /**
     * Returns false to both of the base fragment's top-bar hooks here and below.
     */
    override fun shouldWrapWithTopBar(): Boolean {
        return false
    }

    override fun shouldBindTopBarClick(): Boolean {
        return false
    }

    /**
     * Called through the view model's listener once an interstitial is ready, and shows it at once
     * with no further check.
     */
    override fun onInterstitialReady() {
        showInterstitialAd()
    }

    /**
     * view is the dialog's root, so the lookup finds the picker inside the dialog that raised the
     * change.
     */
    private fun onIndicatorChanged(view: View, start: Int, current: Int) {
        // Indicator position 0 shows the Gregorian calendar; any other position the lunar one.
        if (current == 0) {
            view.findViewById<GregorianLunarCalendarView>(R.id.lunarCalendarView).toGregorianMode()
        } else {
            view.findViewById<GregorianLunarCalendarView>(R.id.lunarCalendarView).toLunarMode()
        }
    }

    /**
     * Calendar.MONTH is zero-based, so one is added: a month read as 0 is stored as lunarMonth 1.
     */
    private fun onDateChanged(calendar: GregorianLunarCalendarView.CalendarData) {
        viewModel.lunarYear.set(calendar.calendar.get(Calendar.YEAR))
        viewModel.lunarMonth.set(calendar.calendar.get(Calendar.MONTH) + 1)
        viewModel.lunarDay.set(calendar.calendar.get(Calendar.DATE))
    }

    private fun onCancelClick(dialog: android.app.Dialog?, view: View) {
        dialog?.dismiss()
    }

    /**
     * The callback runs before dismiss, so the calendar jump starts while the dialog is still
     * showing.
     */
    private fun onConfirmClick(confirm: () -> Unit, dialog: android.app.Dialog?, view: View) {
        confirm.invoke()
        dialog?.dismiss()
    }

    /**
     * Each call builds a new dialog from the layout, and the chosen date survives only in the view
     * model fields. The confirm lambda runs only from the confirm button; cancel, back press or an
     * outside touch dismiss the dialog without it.
     */
    fun showConfirmDialog(confirm: () -> Unit) {
        createDialog {
            setLayout(R.layout.dialog_calendar) { view, dialog ->
                view.findViewById<GregorianLunarCalendarView>(R.id.lunarCalendarView)
                    .init()

                val btnCancel = view.findViewById<QMUIRoundButton>(R.id.btn_calendar_cancel)
                btnCancel.setOnClickListener {
                    onCancelClick(dialog, it)
                }
                val btnConfirm = view.findViewById<QMUIRoundButton>(R.id.btn_calendar_confirm)
                btnConfirm.setOnClickListener {
                    onConfirmClick(confirm, dialog, it)
                }

                // Switching the indicator changes the display mode of the same picker.
                view.findViewById<IndicatorView>(R.id.indicator_view)
                    .setOnIndicatorChangedListener { start, current ->
                        onIndicatorChanged(
                            view,
                            start,
                            current
                        )
                    }

                view.findViewById<GregorianLunarCalendarView>(R.id.lunarCalendarView)
                    .setOnDateChangedListener { calendar ->
                        onDateChanged(calendar)
                    }

                // Full width, anchored to the bottom, and dismissible by back press or by touching
                // outside.
                this@createDialog.setCancelable(true)
                this@createDialog.setCanceledOnTouchOutside(true)
                this@createDialog.setWidthPercent(1.0f)
                this@createDialog.setGravity(Gravity.BOTTOM)
            }
        }.showInActivity(requireActivity())
    }

    fun onTodayClick(view: View) {
        // Scrolls the month view back to today's date.
        binding.calendarView.scrollToCurrent()
    }

    /**
     * The target is read when confirm is pressed, not when the dialog opens, so it reflects the
     * picker's latest date change. The final true requests a smooth scroll.
     */
    fun onJumpClick(view: View) {
        showConfirmDialog {
            binding.calendarView.scrollToCalendar(
                viewModel.lunarYear.get() as Int,
                viewModel.lunarMonth.get() as Int,
                viewModel.lunarDay.get() as Int,
                true
            )
        }
    }

    /**
     * The binding gets its owner, view model and page before the listeners are set. The select
     * listener is registered before holiday marks load, and the banner request comes last.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        QMUIStatusBarHelper.translucent(activity)
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
        binding.let {
            it.lifecycleOwner = this
            it.viewModel = viewModel
            it.page = this
        }
        // Registering here routes onChanged to this fragment, which shows an interstitial ad.
        viewModel.eventListener = this
        binding.calendarView.setOnCalendarSelectListener(this)
        loadLocalHistory()
        showBottomBanner()
    }

    /**
     * Does nothing when the fragment is detached or the remote switch is off. Width example: a
     * 1080 px screen at density 3 gives 1080 − 150 = 930 px.
     */
    fun showBottomBanner() {
        if (activity == null) return
        if (AdConfig.isOperationEnabled("show_bottom_banner")) {
            if (nativeAdHelper == null) {
                nativeAdHelper = BannerAdManager(requireActivity(), this)
            }
            nativeAdHelper!!.loadAd(
                "your_placement_id",
                binding.adContainer,
                QMUIDisplayHelper.getScreenWidth(requireContext()) - QMUIDisplayHelper.dp2px(requireContext(), 50),
                null,
                null,
                object : ATNativeNetworkListener {
                    // Waits 500 ms after the ad loads before showing the frame.
                    override fun onNativeAdLoaded() {
                        launch {
                            delay(500)
                            binding.adFrame.visibility = View.VISIBLE
                        }
                    }

                    // Hides the frame on failure so it leaves no empty space.
                    override fun onNativeAdLoadFail(adError: AdError?) {
                        binding.adFrame.visibility = View.GONE
                    }
                })
        }

    }

    /**
     * Releases the banner manager only if one was created.
     */
    override fun onDestroy() {
        super.onDestroy()
        nativeAdHelper?.destroy()
    }

    /**
     * 创建标记
     * @param year 年
     * @param month 月
     * @param day 日
     * @param color 颜色
     * @param text 标签文字
     */
    fun createMark(
        year: Int,
        month: Int,
        day: Int,
        color: Int,
        text: String,
    ): HaibinCalendar {
        // The calendar view draws scheme and schemeColor on the matching year, month and day once
        // the mark is added.
        val calendar = HaibinCalendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = color
        calendar.scheme = text
        return calendar
    }

    /**
     * 本地加载历史日历标记
     */
    fun loadLocalHistory() {
        // An empty table, or a first row whose year differs from the selected year, triggers a
        // full download. Otherwise only rows with isHoliday true are marked; rows with false or
        // null are skipped.
        viewModel.launch {
            val holidayEntityList = HolidayDataBase.getDataBase().holidayDao.getHolidayList()
            if (holidayEntityList.isEmpty() || holidayEntityList[0].year != viewModel.year.get()) {
                fetchOnline()
            } else {
                holidayEntityList.forEach {
                    if (it.isHoliday == true) {
                        binding.calendarView.addSchemeDate(
                            createMark(
                                it.year!!,
                                it.month!!,
                                it.day!!,
                                Color.parseColor("#FF3333"),
                                "休"
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * 网络加载日历并将数据存入数据库
     */
    suspend fun fetchOnline() {
        // The request carries a fixed User-Agent header.
        val request = HttpRequests.get(AppConfig.holidayUrl)
            .addHeader(
                "User-Agent",
                "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/15.6 Safari/605.1.15"
            )
        val moshi = Injector.inject(Moshi::class.java).value
        runCatching {
            // A GET sends params as the query. A POST without the body flag sends them as form
            // fields, and any other request sends them as a JSON body. Values are stringified with
            // toString in the first two cases.
            val response = if (request.method == HttpRequests.HttpMethod.Get) {
                Injector.inject(RequestApi::class.java).value
                    .getQuery(request.url, request.params.mapValues { it.value.toString() }, request.headers)
            } else if (!request.body) {
                Injector.inject(RequestApi::class.java).value
                    .postForm(request.url, request.params.mapValues { it.value.toString() }, request.headers)
            } else {
                // JSON requests send the parameters serialized as the request body
                Injector.inject(RequestApi::class.java).value.postBody(
                    request.url,
                    moshi.adapter<Map<String, Any>>(object : TypeToken<Map<String, Any>>() {}.type)
                        .toJson(request.params)
                        .toRequestBody("application/json".toMediaTypeOrNull()),
                    request.headers
                )
            }
            // A null body throws inside runCatching, and a null parse result fails on !!; either
            // way the result goes to onFailure, and nothing is marked or stored.
            val json = response.body()?.string() ?: throw Throwable("response body is null")
            moshi.adapter(HolidayDataBean::class.java).fromJson(json)!!
        }.onSuccess {
            // Each date string is sliced by position: "2024-10-01" gives year 2024, month 10 and
            // day 1. Every entry is saved, but only entries with holiday true are marked.
            it.holiday.entries.forEach { holidayMap ->
                val key = holidayMap.key
                val year = it.holiday[key]?.date?.substring(0, 4)
                val month = it.holiday[key]?.date?.substring(5, 7)
                val day = it.holiday[key]?.date?.substring(8, 10)
                if (it.holiday[key]?.holiday == true) {
                    binding.calendarView.addSchemeDate(
                        createMark(
                            year?.toInt() as Int,
                            month?.toInt() as Int,
                            day?.toInt() as Int,
                            Color.parseColor("#FF3333"),
                            "休"
                        )
                    )
                }
                // The same holidayData object is refilled for every entry just before its insert.
                viewModel.holidayData.let { entity ->
                    entity.year = year?.toInt() as Int
                    entity.month = month?.toInt() as Int
                    entity.day = day?.toInt() as Int
                    entity.isHoliday = it.holiday[key]?.holiday
                }
                // A failed insert is logged and the loop moves on to the next entry, so marks
                // already added stay on the calendar.
                try {
                    HolidayDataBase.getDataBase().holidayDao.insert(viewModel.holidayData!!)
                } catch (e: Exception) {
                    Log.d("HomeFragment", e.message.toString())
                }
            }
        }.onFailure {
            // A network or parse failure is only logged, and the calendar keeps the marks it
            // already has.
            Log.e("info", it.message.toString())
        }
    }

}
