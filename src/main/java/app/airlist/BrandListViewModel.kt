/*
 * Holds one screen's data taken from its arguments bundle: the brand list and hot-brand list,
 * which must both be present, and the brand number.
 */
package app.airlist

import android.app.Application
import android.os.Bundle
import app.base.AppViewModel
import com.mellavel.acremote.data.bean.AirModel

class BrandListViewModel(
    application: Application,
    bundle: Bundle
) : AppViewModel(application) {
    @JvmField val application=application
    val brandList: List<AirModel> = bundle.getParcelableArrayList<AirModel>("intent_brand_data")!!

    val hotBrandList: List<AirModel> = bundle.getParcelableArrayList<AirModel>("intent_hot_data")!!

    val brandNum = bundle.getInt("intent_brand_num")
}
