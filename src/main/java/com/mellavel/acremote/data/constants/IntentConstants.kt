/*
 * Holds the keys for Intent extras that carry brand data, brand name, brand number, channel
 * number, hot data and a dialog-show flag.
 */
package com.mellavel.acremote.data.constants

object IntentConstants {
    const val LV_INTENT_BRAND_DATA = "intent_brand_data"
    const val LV_INTENT_BRAND_NAME = "intent_brand_name"
    const val LV_INTENT_BRAND_NUM = "intent_brand_num"
    const val LV_INTENT_CHANNEL_NUM  = "intent_channel_num"
    const val LV_INTENT_HOT_DATA = "intent_hot_data"
    const val LV_INTENT_DIALOG_SHOW = "intent_dialog_show"
}
