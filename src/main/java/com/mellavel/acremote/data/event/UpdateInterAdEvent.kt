/*
 * Event carrying an index. Because it is a plain class, not a data class, two instances compare by
 * identity.
 */
package com.mellavel.acremote.data.event

class UpdateInterAdEvent(val index:Int)
