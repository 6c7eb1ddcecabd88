/*
 * Builds fixed brand lists once, when the object first loads, and hands out the same ArrayList
 * instances on every call. Each list is a run of letter and name pairs that brands turns into
 * AirModel entries.
 */
package com.mellavel.acremote.data.localdata

import com.mellavel.acremote.data.bean.AirModel

/**
 * The brands of each device type that the app ships with, in index-letter order; nameWord is the
 * letter the A-Z side bar jumps to. Set-top boxes use the TV brands.
 */
object LocalChannelList {

    /**
     * Several brands share a letter, for example four under H, so a letter does not identify one
     * brand.
     */
    private val airList = brands(
        "A" to "奥克斯", "A" to "澳柯玛", "C" to "长虹", "C" to "春兰", "D" to "大金", "D" to "东芝",
        "G" to "格力", "G" to "格兰仕", "H" to "海尔", "H" to "海信", "H" to "华凌", "H" to "惠而浦",
        "K" to "科龙", "K" to "开利", "L" to "LG", "M" to "美的", "R" to "日立", "S" to "三菱",
        "S" to "松下", "S" to "三星", "T" to "TCL", "T" to "统帅", "X" to "夏普", "X" to "新科",
        "X" to "小米", "Y" to "扬子", "Y" to "约克", "Z" to "志高",
    )

    /**
     * The hot lists keep their own order, not letter order; 格力 precedes 美的 here but follows it in
     * hotFanList.
     */
    private val hotAirList = brands(
        "G" to "格力", "M" to "美的", "H" to "海尔", "A" to "奥克斯", "X" to "小米", "H" to "海信",
    )

    private val tvList = brands(
        "B" to "暴风", "C" to "长虹", "C" to "创维", "D" to "东芝", "F" to "飞利浦", "H" to "海信",
        "H" to "海尔", "H" to "华为", "K" to "康佳", "K" to "酷开", "L" to "LG", "L" to "乐视",
        "S" to "索尼", "S" to "三星", "S" to "松下", "T" to "TCL", "W" to "微鲸", "X" to "小米",
        "X" to "夏普", "X" to "熊猫",
    )

    private val hotTvList = brands(
        "X" to "小米", "H" to "海信", "C" to "创维", "T" to "TCL", "H" to "华为", "C" to "长虹",
    )

    private val fanList = brands(
        "A" to "艾美特", "A" to "奥克斯", "C" to "长虹", "D" to "戴森", "F" to "飞利浦", "G" to "格力",
        "H" to "海尔", "K" to "康佳", "L" to "骆驼", "M" to "美的", "R" to "荣事达", "X" to "先锋",
        "X" to "小米", "Z" to "志高",
    )

    private val hotFanList = brands(
        "M" to "美的", "G" to "格力", "A" to "艾美特", "X" to "小米",
    )

    /**
     * Keeps input order; the pair "G" to "格力" becomes AirModel(airName = "格力", nameWord = "G").
     */
    private fun brands(vararg rows: Pair<String, String>): ArrayList<AirModel> =
        rows.mapTo(ArrayList()) { (letter, name) -> AirModel(airName = name, nameWord = letter) }

    /**
     * Returns the shared list itself, so a caller that adds or removes items changes it for every
     * later caller.
     */
    fun getAirList() = airList

    fun getHotAirList() = hotAirList

    fun getTvList() = tvList

    fun getHotTvList() = hotTvList

    fun getFanList() = fanList

    fun getHotFanList() = hotFanList
}
