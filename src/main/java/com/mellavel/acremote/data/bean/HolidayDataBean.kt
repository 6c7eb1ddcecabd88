/*
 * Pairs a status code with a map from string keys to holiday entries.
 */
package com.mellavel.acremote.data.bean

data class HolidayDataBean(
    val code: Int,
    val holiday: Map<String, HolidayModel>
)
