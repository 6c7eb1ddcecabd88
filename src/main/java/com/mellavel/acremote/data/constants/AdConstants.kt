/*
 * Holds the string keys for the banner, interstitial, reward and splash ad placements. It also
 * holds the keys for the switches that turn the banner, interstitial and reward ads on or off.
 */
package com.mellavel.acremote.data.constants

object AdConstants {
    //广告位-横幅
    const val LV_AD_POSITION_BANNER = "YOUR_BANNER_PLACEMENT_ID"
    //广告位-插屏
    const val LV_AD_POSITION_INTER = "YOUR_INTERSTITIAL_PLACEMENT_ID"
    //广告位-激励
    const val LV_AD_POSITION_REWARD = "YOUR_REWARD_PLACEMENT_ID"
    //广告位-开屏
    const val LV_AD_POSITION_SPLASH = "YOUR_SPLASH_PLACEMENT_ID"


    //是否开启横幅广告
    const val LV_OPEN_RATION_BANNER = "show_bottom_banner"
    //是否开启插屏广告
    const val LV_OPEN_RATION_INTERSTITIAL = "show_interstitial_info"
    //是否开启激励广告
    const val LV_OPEN_RATION_REWARD = "show_reward_info"

}
