/*
 * Holds an entry's name, a name word and three display flags, and makes them Parcelable so Android
 * can pass the object between components. writeToParcel writes the five fields in declaration
 * order, and CREATOR reads them back in that same order.
 */
package com.mellavel.acremote.data.bean

import android.os.Parcel
import android.os.Parcelable

data class AirModel(
    var airName: String? = null,
    var nameWord: String? = null,
    var isVisible: Boolean = true,
    var isShowReward : Boolean = true,
    var isShow : Boolean = true
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(airName)
        parcel.writeString(nameWord)
        // Booleans go into the Parcel as 1 or 0; createFromParcel treats any nonzero value as
        // true.
        parcel.writeInt(if (isVisible) 1 else 0)
        parcel.writeInt(if (isShowReward) 1 else 0)
        parcel.writeInt(if (isShow) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<AirModel> {
        /**
         * Reads in the exact order writeToParcel writes. Reordering either side shifts every later
         * value onto the wrong field.
         */
        override fun createFromParcel(parcel: android.os.Parcel): AirModel {
            return AirModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AirModel?> {
            return arrayOfNulls(size)
        }
    }

}
