/*
 * Exposes the brand list, hot-brand header list and brand group number, each read once from the
 * constructor Bundle; a Bundle missing either list key makes construction throw.
 */
package com.mellavel.acremote.moudle.home

import android.app.Application
import android.os.Bundle

import com.mellavel.acremote.data.bean.AirBean
import com.mellavel.acremote.moudle.base.MYBaseViewModel

class ChooseBrandViewModel(
    val app: Application,
    bundle: Bundle
) : MYBaseViewModel(app) {

    //品牌列表
    var oDataList: List<AirBean> = bundle.getParcelableArrayList<AirBean>("intent_brand_data")!!
    //常用品牌头部列表
    var oHotList: List<AirBean> = bundle.getParcelableArrayList<AirBean>("intent_hot_data")!!
    //品牌分组
    var mBrandNum: Int = bundle.getInt("intent_brand_num")

}
