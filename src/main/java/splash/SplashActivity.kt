/*
 * Abstract splash screen that decides whether and when the base class loads the splash ad.
 * onCreate reads the hot_launch extra set by launch. loadSplashAd then shows the privacy dialog to
 * a user who has not agreed, loads at once on a hot launch, or waits for afterAgreePolicy and the
 * splash_ad switch. A custom skip button, built lazily, is handed to the SDK through getSkipInfo,
 * and SkipAdListener adds it to the screen and counts it down.
 */
package splash

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.core.BaseApplication
import com.welsalia.common.R
import com.anythink.splashad.api.ATSplashSkipAdListener
import com.anythink.splashad.api.ATSplashSkipInfo
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import app.common.AdConfig
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import app.logging.Timber
import app.privacy.PrivacyDialog
import app.session.UserSession
import splash2.BaseSplashActivity
import app.ui.ActivityStarter

/**
 * 开屏页 - 支持热启动
 */
abstract class SplashActivity: BaseSplashActivity() {

  companion object Launcher {
    fun launch(activity: Activity, splashActivityClass: Class<out SplashActivity>) {
      // Opens the splash with hot_launch set to true, so a hot start skips the policy and switch
      // checks in loadSplashAd.
      ActivityStarter.fromContext(activity)
        .withArgs("hot_launch", true)
        .startActivity(splashActivityClass)
    }
  }

  /** 热启动 */
  var hotLaunch = false
    /**
     * Only onCreate assigns it, before super.onCreate runs.
     */
    private set

  /** 跳过的按钮 */
  private val skipButton by lazy {
    // Built on first use, so splash_container must be in the layout by then. If the container is
    // missing or is not a FrameLayout, the else branch below is taken.
    QMUIRoundButton(this).apply {
      val frameLayout = this@SplashActivity.findViewById<View>(R.id.splash_container)
      val outSize = QMUIDisplayHelper.dp2px(this@SplashActivity, 10)
      val individualSize = QMUIDisplayHelper.dp2px(this@SplashActivity, 4)

      val layoutParams = if (frameLayout is FrameLayout) {
        // With outSize = 10dp the button is 60dp wide and 32dp tall, with a 40dp top margin.
        FrameLayout.LayoutParams(outSize * 6, (outSize * 3.2).toInt()).apply {
          topMargin = individualSize * 10
          leftMargin = outSize
          rightMargin = outSize
          gravity = Gravity.END
        }
      } else {
        // Any other parent cannot take a gravity, so the button is not pinned to the end edge.
        ViewGroup.MarginLayoutParams(outSize * 6, (outSize * 3.2).toInt()).apply {
          topMargin = individualSize * 10
          leftMargin = outSize
          rightMargin = outSize
        }
      }

      setLayoutParams(layoutParams)

      this.gravity = Gravity.CENTER

      setBgData(ColorStateList.valueOf(Color.parseColor("#30000000")))

      (this.background as QMUIRoundButtonDrawable).setIsRadiusAdjustBounds(true)

      textSize = 10f

      setTextColor(Color.WHITE)

      // Starts at 5, and onAdTick overwrites the number on every tick.
      text = "跳过 5"
    }
  }

  /** 跳过信息 */
  private val splashSkipInfo by lazy {
    // Building this also builds skipButton, which looks up splash_container.
    ATSplashSkipInfo(skipButton, SkipAdListener(this))
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Read before super.onCreate so the flag is already set when the base class runs its own
    // setup.
    hotLaunch = intent.getBooleanExtra("hot_launch", false)
    super.onCreate(savedInstanceState)
  }

  /**
   * The agreement check comes first, so even a hot launch shows the privacy dialog to a user who
   * has not agreed.
   */
  override fun loadSplashAd() {
    if (!UserSession.isAgreed(this)) {
      // 显示隐私协议对话框
      PrivacyDialog(this) { startSplashFlow() }.show()
    } else if (hotLaunch) {
      // A hot launch loads the ad directly, without waiting for afterAgreePolicy or checking the
      // splash_ad switch.
      super.loadSplashAd()
    } else {
      (application as BaseApplication).afterAgreePolicy {
        if (AdConfig.isOperationEnabled("splash_ad")) {
          super.loadSplashAd()
        } else {
          // With the switch off, the ad is skipped and the splash finishes straight away.
          onSplashFinished()
        }
      }
    }
  }

  /** 开始开屏流程 */
  private fun startSplashFlow() {
    // The agreement is saved first, so the next cold start takes the afterAgreePolicy branch
    // without showing the dialog.
    UserSession.setAgreed(this)
    (application as BaseApplication).afterAgreePolicy {
      // Same switch check as the cold-launch branch of loadSplashAd, run once the agreement has
      // been saved.
      if (AdConfig.isOperationEnabled("splash_ad")) {
        super.loadSplashAd()
      } else {
        onSplashFinished()
      }
    }
  }

  /**
   * Each call returns the same instance, so the SDK always gets the same button and listener.
   */
  override fun getSkipInfo(): ATSplashSkipInfo {
    return splashSkipInfo
  }

  override fun getTimeout(): Int {
    return 10000
  }

  /** 开屏广告跳过监听 */
  private class SkipAdListener(private val activity: SplashActivity) : ATSplashSkipAdListener {
    /**
     * The nested listener reaches the activity's private skipButton. When support is not reported,
     * the button is never attached, though onAdTick still sets its text.
     */
    override fun isSupportCustomSkipView(isSupport: Boolean) {
      Timber.debug("isSupportCustomSkipView, isSupport: $isSupport")
      if (isSupport) {
        // The button is added only when custom skip views are supported.
        activity.findViewById<ViewGroup>(R.id.splash_container).addView(activity.skipButton)
      }
    }

    override fun onAdTick(duration: Long, remainder: Long) {
      Timber.debug("onAdTick, duration: $duration, remainder: $remainder")
      // A remainder of 0 or less hides the button for the rest of the ad.
      if (remainder > 0) {
        // Integer division rounds down, so 4500 ms shows "跳过 4" and anything under 1000 shows "跳过
        // 0".
        activity.skipButton.text = "跳过 ${(remainder / 1000).toInt()}"
      } else {
        activity.skipButton.visibility = View.GONE
      }
    }
  }
}
