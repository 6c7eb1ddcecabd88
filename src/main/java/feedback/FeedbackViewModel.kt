/*
 * Collects feedback text and contact details, posts them to the server, and reports the outcome
 * through toasts and a listener. The layout binds the content and contact fields, and
 * onSubmitClick is the entry point. It checks that content is present, then sends a Feedback
 * record through mainApi. It also records a "system"/"feedback" statistics event and uploads
 * pending statistics. On success it shows a toast and calls the listener, and on error it shows a
 * failure toast.
 */
package feedback

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import ahzy.common.AhzyLib
import ahzy.common.AppInfo
import app.statistics.StatisticsLib
import app.ui.DeviceIdUtil
import app.util.showLongToast
import app.util.showShortToast
import app.viewmodel.BaseViewModel
import com.welsalia.common.data.bean.Feedback
import com.welsalia.common.net.MainApi
import app.statistics.entity.StatisticsEntity

class FeedbackViewModel(app: Application, val mainApi: MainApi) : BaseViewModel(app) {

    /**
     * Starts as an empty string, so an untouched form fails the check in onSubmitClick.
     */
    val content = MutableLiveData<String>("")
    val contact = MutableLiveData<String>("")

    private var listener: SubmitListener? = null

    fun onSubmitClick(view: View) {
        // Rejects only null or empty text, so whitespace-only content is still submitted.
        if (content.value.isNullOrEmpty()) {
            app.showLongToast("您的心思我猜不到哦，请直接吩咐吧~")
            return
        }
        execute {
            mainApi.submitFeedback(
                Feedback(
                    appKey = (app as AppInfo).appKey,
                    channel = AhzyLib.getChannel(app),
                    content = content.value!!,
                    deviceId = DeviceIdUtil.getDeviceId(app),
                    version = (app as AppInfo).versionCode,
                    contact = contact.value
                )
            )

            StatisticsLib.addStatistics(
                StatisticsEntity().also {
                    it.type = "system"
                    it.name = "feedback"
                }.apply {
                    with(StatisticsLib) { addDeviceInfo() }
                }, true
            )

            StatisticsLib.uploadAll()
        }.onSuccess {
            app.showShortToast("提交成功，感谢您的反馈")
            // A null listener means success only shows the toast.
            listener?.onSubmitSuccess()
        }.onError {
            app.showLongToast("提交失败，请稍后再试")
        }
    }

    fun setListener(action: SubmitListener) {
        // Holds one listener, and each call replaces the previous one.
        listener = action
    }

    interface SubmitListener {
        fun onSubmitSuccess()
    }
}
