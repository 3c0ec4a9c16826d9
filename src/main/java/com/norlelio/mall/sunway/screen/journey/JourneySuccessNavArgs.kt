/*
 * Passes a success type and a back-navigation flag between screens through a Parcel, writing the
 * enum as its constant name and the flag as 1 or 0; CREATOR reads both back in the same order.
 */
package com.norlelio.mall.sunway.screen.journey

import android.os.Parcel
import android.os.Parcelable

data class JourneySuccessNavArgs(
    val successType: JourneySuccessType,
    val navigateBack: Boolean = true,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(successType.name)
        parcel.writeInt(if (navigateBack) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<JourneySuccessNavArgs> {
        override fun createFromParcel(parcel: Parcel): JourneySuccessNavArgs {
            return JourneySuccessNavArgs(
                successType = JourneySuccessType.valueOf(parcel.readString()!!),
                navigateBack = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<JourneySuccessNavArgs?> {
            return arrayOfNulls(size)
        }
    }
}
