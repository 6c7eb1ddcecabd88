/*
 * Event carrying the position of a tab that was double-clicked.
 */
package com.mellavel.acremote.data.event

data class TabDoubleClickEvent(val tabPosition:Int)
