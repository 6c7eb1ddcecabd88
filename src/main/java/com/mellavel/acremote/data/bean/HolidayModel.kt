/*
 * Describes one holiday entry. Every field is nullable and defaults to null, so an entry can be
 * built with any field missing.
 */
package com.mellavel.acremote.data.bean

data class HolidayModel(
    val after: Boolean? = null,
    val date: String? = null,
    val holiday: Boolean? = null,
    val name: String? = null,
    val rest: Int? = null,
    val target: String? = null,
    val wage: Int? = null
)
