/*
 * Turns counters and numbers from the view model into labels and visibility for the remote's
 * views. Each adapter picks its text by index or remainder.
 */
package com.mellavel.acremote.data.adapter

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter

/**
 * Binding adapters of the brand list and the AC remote.
 */

private val deviceNames = mapOf(1 to "空调", 2 to "电视", 3 to "机顶盒", 4 to "风扇")
private val modes = arrayOf("制冷", "制热", "除湿", "送风", "自动")
private val windLevels = arrayOf("自动", "低速", "中速", "高速")

/** Title of the brand list of a device type (1 AC, 2 TV, 3 set-top box, 4 fan). */
@BindingAdapter("titleName")
fun titleName(textView: TextView, brandNum: Int) {
    // An unknown number such as 5 finds no name and falls back to an empty one.
    textView.text = "选择${deviceNames[brandNum] ?: ""}品牌"
}

/** The AC mode; the mode counter only grows, so its value mod 5 is the mode. */
@BindingAdapter("changeModel")
fun changeModel(textView: TextView, mode: Int) {
    // Counter 7 gives 7 % 5 = 2, so 除湿; a negative counter gives a negative index and throws.
    textView.text = "模式：${modes[mode % 5]}"
}

/** The temperature shows in every mode but auto. */
@BindingAdapter("isShowCustom")
fun isShowCustom(view: View, mode: Int) {
    // Remainder 4 is 自动, the last entry of modes, so this adapter and isShowAuto always show
    // opposite views.
    view.visibility = if (mode % 5 == 4) View.GONE else View.VISIBLE
}

/** The auto mode's label shows only in auto mode. */
@BindingAdapter("isShowAuto")
fun isShowAuto(view: View, mode: Int) {
    view.visibility = if (mode % 5 == 4) View.VISIBLE else View.GONE
}

/** The timer, 0 to 12 hours; 0 is off. */
@BindingAdapter("showClockTime")
fun showClockTime(textView: TextView, hours: Int) {
    textView.text = if (hours == 0) "定时：关" else "定时：${hours}小时"
}

/** The fan speed; the counter only grows, so its value mod 4 is the speed. */
@BindingAdapter("changeLevel")
fun changeLevel(textView: TextView, level: Int) {
    // Level 6 gives 6 % 4 = 2, so 中速.
    textView.text = "风速：${windLevels[level % 4]}"
}
