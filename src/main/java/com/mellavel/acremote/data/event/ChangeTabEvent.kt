/*
 * Event carrying the position of a tab to switch to.
 */
package com.mellavel.acremote.data.event

data class ChangeTabEvent(val tabPosition:Int)
