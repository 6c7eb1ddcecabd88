/*
 * Shows a month calendar screen with day details, red-marked holidays and an optional native ad
 * row. On start the fragment binds itself and its view model to the layout and then loads holiday
 * marks. It reads cached holiday rows from the local database and draws them only when the first
 * row's year matches the year the view model holds. Otherwise it fetches the year's holidays over
 * HTTP, parses them with Moshi, marks each holiday on the calendar and writes every entry to the
 * database. Day selection and the date-picker dialog pass values through observable fields on the
 * view model.
 */
package com.mellavel.acremote.moudle.calendar

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import com.mellavel.acremote.R
import com.mellavel.acremote.data.bean.HolidayDataBean
import com.mellavel.acremote.databinding.FragmentCalendarBinding
import com.mellavel.acremote.db.HolidayDataBase
import com.mellavel.acremote.moudle.base.MYBaseFragment
import com.mellavel.acremote.utils.CalendarUtils
import com.welsalia.base.net.convert.TypeHelper
import com.welsalia.common.net.SimpleRequestApi
import com.welsalia.common.util.AdOptionUtil
import com.welsalia.common.util.SimpleHttpUtil
import com.welsalia.topon.module.nativee.NativeAdHelper
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNativeNetworkListener
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.rainy.dialog.commonDialog
import com.squareup.moshi.Moshi
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import cn.carbs.android.gregorianlunarcalendar.library.view.GregorianLunarCalendarView
import cn.carbs.android.indicatorview.library.IndicatorView
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent

/**
 * Acts as the view model's action callback and as the calendar's selection listener, so day taps
 * flow into the view model's observable fields.
 */
class CalendarFragment : MYBaseFragment<FragmentCalendarBinding, CalendarViewModel>(), CalendarViewModel.ViewModelAction, CalendarView.OnCalendarSelectListener {

    override fun isNeedBackIcon(): Boolean = false

    override fun isSupportToolbar(): Boolean = false

    /**
     * Resolved through Koin's fragment view-model delegate; the layout binding reads its fields
     * directly.
     */
    override val mViewModel: CalendarViewModel by viewModel()

    /**
     * Created lazily on the first ad display and released in onDestroy.
     */
    private var mNativeAdHelper: NativeAdHelper? = null

    /**
     * Binding must be wired before data loads, because later steps write to view-model fields and
     * calendar views that the layout observes.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        QMUIStatusBarHelper.translucent(activity)
        QMUIStatusBarHelper.setStatusBarLightMode(activity)

        mViewBinding.lifecycleOwner = this@CalendarFragment
        mViewBinding.viewModel = mViewModel
        mViewBinding.page = this@CalendarFragment
        mViewModel.setViewModelAction(this@CalendarFragment)

        // Registering the listener first lets day selections, including ones from scrollToCurrent
        // or scrollToCalendar, update the detail fields.
        mViewBinding.calendarView.setOnCalendarSelectListener(this)

        // Holiday loading starts before the ad request and runs inside the view model's execute
        // block.
        getToLocal()

        showNativeAdInfo()
    }

    /**
     * Skipped when the fragment has no activity, since the helper and the display metrics both
     * need one.
     */
    private fun showNativeAdInfo() {
        activity ?: return

        // The ad appears only when the remote ad option for this slot says so; otherwise the ad
        // frame keeps its layout visibility.
        if (AdOptionUtil.adIsShow("show_bottom_banner")) {
            if (mNativeAdHelper == null) {
                mNativeAdHelper = NativeAdHelper(requireActivity(), this)
            }
            // Ad width is the screen width minus 50 dp, so a 1080 px screen at 3x density gives
            // 1080 - 150 = 930 px.
            val dp = QMUIDisplayHelper.dp2px(requireContext(), 50)
            val windowWidth = QMUIDisplayHelper.getScreenWidth(requireContext()) - dp
            mNativeAdHelper!!.show("YOUR_NATIVE_PLACEMENT_ID", mViewBinding.adContainer, windowWidth, null, null, object : ATNativeNetworkListener {
                override fun onNativeAdLoaded() {
                    // The frame appears 500 ms after loading, in a coroutine launched on the
                    // fragment.
                    this@CalendarFragment.launch {
                        delay(500)
                        mViewBinding.adFrame.visibility = View.VISIBLE
                    }
                }

                // A failed load hides the whole frame so no empty space is left.
                override fun onNativeAdLoadFail(adError: AdError?) {
                    mViewBinding.adFrame.visibility = View.GONE
                }
            })
        }
    }

    /**
     * Called from the layout through the bound page reference.
     */
    fun onBackToday(view: View) {
        mViewBinding.calendarView.scrollToCurrent()
    }

    /**
     * The scroll target is read from the oTo fields, which the picker's date-change listener fills
     * in.
     */
    fun onChooseDate(view: View) {
        dialogDatePicker {
            mViewBinding.calendarView.scrollToCalendar(mViewModel.oToYear.get()!!, mViewModel.oToMonth.get()!!, mViewModel.oToDay.get()!!, true)
        }
    }

    override fun onCalendarOutOfRange(calendar: Calendar?) {
    }

    /**
     * Copies the selected day into the view model's text fields; a null calendar leaves every part
     * null.
     */
    override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
        mViewModel.oTextMonth.set(calendar?.month)
        mViewModel.oTextYear.set(calendar?.year)
        mViewModel.oTextDay.set(calendar?.day)
        // The lunar text is looked up from a string built from year, month and day with Chinese
        // date markers.
        mViewModel.oTextLunar.set(CalendarUtils.getLunar("${calendar?.year}年${calendar?.month}月${calendar?.day}日"))
        // A Gregorian festival takes priority over a traditional one, and the festival row shows
        // only when one of them is present.
        if (calendar?.gregorianFestival.isNullOrEmpty()) {
            if (calendar?.traditionFestival.isNullOrEmpty()) {
                mViewModel.oHaveFestival.set(false)
            } else {
                mViewModel.oHaveFestival.set(true)
                mViewModel.oTextFestival.set(calendar?.traditionFestival)
            }
        } else {
            mViewModel.oHaveFestival.set(true)
            mViewModel.oTextFestival.set(calendar?.gregorianFestival)
        }
        // The solar-term row shows only when the day has a non-empty term.
        if (calendar?.solarTerm.isNullOrEmpty()) {
            mViewModel.oHaveSolar.set(false)
        } else {
            mViewModel.oHaveSolar.set(true)
            mViewModel.oTextSolar.set(calendar?.solarTerm)
        }
    }

    /**
     * Builds a bottom sheet at full width, and the confirm callback runs before the dialog closes.
     */
    private fun dialogDatePicker(confirm: () -> Unit) {
        commonDialog {
            setLayoutRes(R.layout.dialog_date_picker) { rootView, dialog ->
                val mCalendarView = rootView.findViewById<GregorianLunarCalendarView>(R.id.date_picker)
                mCalendarView.init()
                val btnCancel = rootView.findViewById<QMUIRoundButton>(R.id.btn_cancel)
                btnCancel.setOnClickListener {
                    dialog?.dismiss()
                }
                val btnConfirm = rootView.findViewById<QMUIRoundButton>(R.id.btn_confirm)
                btnConfirm.setOnClickListener {
                    confirm.invoke()
                    dialog?.dismiss()
                }
                val mIndicatorView = rootView.findViewById<IndicatorView>(R.id.indicatorView)
                // Indicator position 0 switches the picker to Gregorian mode, and any other
                // position switches it to lunar mode.
                mIndicatorView.setOnIndicatorChangedListener { viewId, position ->
                    if (position == 0) rootView.findViewById<GregorianLunarCalendarView>(R.id.date_picker).toGregorianMode()
                    else rootView.findViewById<GregorianLunarCalendarView>(R.id.date_picker).toLunarMode()
                }
                rootView.findViewById<GregorianLunarCalendarView>(R.id.date_picker).setOnDateChangedListener {
                    mViewModel.oToYear.set(it.calendar.get(1))
                    // java.util.Calendar months start at zero, so adding 1 gives 1–12, for example
                    // February, stored as 1, becomes 2.
                    mViewModel.oToMonth.set(it.calendar.get(2) + 1)
                    mViewModel.oToDay.set(it.calendar.get(5))
                }
                setCanceledOnBackPressed(true)
                setCanceledOnTouchOutside(true)
                setWidthScale(1f)
                setGravity(Gravity.BOTTOM)
            }
        }.show(requireActivity())
    }

    /**
     * Suspends while the request runs. It is called only from getToLocal, when the cache is empty
     * or its first row is for another year.
     */
    private suspend fun getToOnline() {
        val request = SimpleHttpUtil.get("http://timor.tech/api/holiday/year").addHeader(
            "User-Agent",
            "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/15.6 Safari/605.1.15"
        )

        val moshi = KoinJavaComponent.inject<Moshi>(Moshi::class.java).value

        // Network, parsing or null-body errors all end in onFailure and are only logged.
        runCatching {
            return@runCatching let {
                // The request is built with get, so the GET branch is taken here; the POST
                // branches send form data or JSON, depending on the body flag.
                val response = when (request.method) {
                    SimpleHttpUtil.SimpleRequestMethod.Get -> {
                        val requestApi = KoinJavaComponent.inject<SimpleRequestApi>(SimpleRequestApi::class.java).value
                        requestApi.get(
                            request.url,
                            request.paramsMap.map { it.key to it.value.toString() }.toMap(),
                            request.headerMap
                        )
                    }
                    else -> {
                        // The JSON branch serializes the parameter map through a Moshi adapter for
                        // Map<String, Any?>.
                        if (!request.body) {
                            val requestApi = KoinJavaComponent.inject<SimpleRequestApi>(SimpleRequestApi::class.java).value
                            requestApi.postFormData(
                                request.url,
                                request.paramsMap.map { it.key to it.value.toString() }.toMap(),
                                request.headerMap
                            )
                        } else {
                            val requestApi = KoinJavaComponent.inject<SimpleRequestApi>(SimpleRequestApi::class.java).value
                            requestApi.postBody(
                                request.url,
                                moshi.adapter<Map<String, Any?>>(object : TypeHelper<Map<String, Any?>>() {}.type).toJson(request.paramsMap).toRequestBody("application/json".toMediaTypeOrNull()),
                                request.headerMap
                            )
                        }
                    }
                }
                // A missing body raises a Throwable, which runCatching turns into a failure.
                val simpleResponse = response.body() ?: throw Throwable("response body is null")
                val json = simpleResponse.string() ?: throw Throwable("response body is null")
                moshi.adapter<HolidayDataBean>(HolidayDataBean::class.java).fromJson(json)!!
            }
        }.onSuccess {
            // The holiday map is walked entry by entry; keys are used only to look their values up
            // again.
            val jsonObject = it.holiday
            jsonObject.forEach { re ->
                val year = jsonObject[re.key]?.date?.substring(0, 4)
                val month = jsonObject[re.key]?.date?.substring(5, 7)
                val day = jsonObject[re.key]?.date?.substring(8, 10)
                // Only entries flagged as holidays get a calendar mark, but every entry is saved.
                if (jsonObject[re.key]?.holiday == true)
                    mViewBinding.calendarView.addSchemeDate(getSchemeCalendar(year?.toInt() as Int, month?.toInt() as Int, day?.toInt() as Int, Color.parseColor("#FF3333"), "休"))
                // One entity object from the view model is overwritten on each entry and then
                // inserted.
                val holidayDataEntity = mViewModel.mHolidayDataEntity
                holidayDataEntity.year = year?.toInt() as Int
                holidayDataEntity.month = month?.toInt() as Int
                holidayDataEntity.day = day?.toInt() as Int
                holidayDataEntity.isHoliday = jsonObject[re.key]?.holiday
                // An insert failure is logged and the loop goes on with the next entry.
                try {
                    val dao = HolidayDataBase.getDataBase().holidayDao
                    dao.insert(holidayDataEntity!!)
                } catch (e: Exception) {
                    Log.d("HomeFragment", e.message.toString())
                }
            }
        }.onFailure {
            Log.e("info", it.message.toString())
        }
    }

    /**
     * Builds a scheme-only Calendar for addSchemeDate with the given color and label text.
     */
    private fun getSchemeCalendar(year: Int, month: Int, day: Int, color: Int, text: String): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = color
        calendar.scheme = text
        return calendar
    }

    /**
     * The first cached row stands for the whole cached year.
     */
    private fun getToLocal() {
        mViewModel.execute {
            val dao = HolidayDataBase.getDataBase().holidayDao
            val list = dao.getSimulateHistoryList()
            if (list.isNotEmpty()) {
                // Cached rows are drawn only when that year equals oTextYear; any other value,
                // including an unset one, triggers a fresh fetch.
                if (list[0].year == mViewModel.oTextYear.get()) {
                    list.forEach {
                        if (it.isHoliday == true)
                            mViewBinding.calendarView.addSchemeDate(getSchemeCalendar(it.year!!, it.month!!, it.day!!, Color.parseColor("#FF3333"), "休"))
                    }
                } else {
                    // Fetching again also inserts the new year's entries into the database.
                    getToOnline()
                }
            } else {
                getToOnline()
            }
        }
    }

    /**
     * Releases the ad helper's resources when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mNativeAdHelper?.release()
    }
}
