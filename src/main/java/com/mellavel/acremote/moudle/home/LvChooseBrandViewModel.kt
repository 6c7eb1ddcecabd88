/*
 * Reads the brand selection screen's input once from the creating Bundle: the full brand list, the
 * hot brand list and a brand number.
 */
package com.mellavel.acremote.moudle.home

import android.app.Application
import android.os.Bundle
import com.mellavel.acremote.data.bean.AirModel
import com.mellavel.acremote.moudle.base.MYBaseViewModel

class LvChooseBrandViewModel(
    val app: Application,
    bundle: Bundle,
) : MYBaseViewModel(app) {
    var brandList: List<AirModel>
    var hotList: List<AirModel>
    var brandNum: Int

    init {
        // The !! makes construction throw if either list is missing from the Bundle, while a
        // missing number reads as 0.
        brandList = bundle.getParcelableArrayList<AirModel>("intent_brand_data")!!
        hotList = bundle.getParcelableArrayList<AirModel>("intent_hot_data")!!
        brandNum = bundle.getInt("intent_brand_num")
    }
}
