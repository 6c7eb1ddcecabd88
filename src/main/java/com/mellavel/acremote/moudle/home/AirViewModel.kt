/*
 * Holds the observable state of an air-conditioner remote screen: power flag, mode, fan level,
 * temperature, swing direction, timer and display toggles, each starting from a fixed default.
 * oToString is built once from the starting temperature (16 gives "16"), so later changes to
 * oTemperature do not update it.
 */
package com.mellavel.acremote.moudle.home

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableField
import com.mellavel.acremote.moudle.base.MYBaseViewModel

/**
 * If the bundle lacks "intent_dialog_show" the dialog flag starts false, and if it lacks
 * "intent_brand_name" then mBrandName is null.
 */
class AirViewModel(val app: Application, bundle: Bundle) : MYBaseViewModel(app) {

    //关机
    var oClose = ObservableField<Boolean>(true)

    //模式
    var oModel = ObservableField<Int>(1)

    //风速
    var oLevel = ObservableField<Int>(1)

    //温度
    var oTemperature = ObservableField<Int>(16)

    //摆风(真上下 假左右)
    var oSwing = ObservableField<Boolean>(true)

    //定时
    var oClock = ObservableField<Int>(0)

    //转换
    var oChangeNum = ObservableField<Int>(1)

    //弹框显示
    var oIsSHow = ObservableField<Boolean>(bundle.getBoolean("intent_dialog_show"))

    //品牌名字
    var mBrandName = bundle.getString("intent_brand_name")

    //温度转换字符串
    var oToString = ObservableField<String>(oTemperature.get().toString())

    //自定义或者自动
    var oAutoShow = ObservableField<Boolean>(true)
}
