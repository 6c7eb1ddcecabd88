/*
 * Stand-in for com.haibin:calendarview (no registry serves it): one day of the month view, with
 * the festival and solar-term texts the view fills in and the scheme mark an app adds.
 */
package com.haibin.calendarview

/**
 * Fewer fields than the library's day.
 */
class Calendar {
    var year = 0
    var month = 0
    var day = 0
    var gregorianFestival: String? = null
    var traditionFestival: String? = null
    var solarTerm: String? = null
    var scheme: String? = null
    var schemeColor = 0
}
