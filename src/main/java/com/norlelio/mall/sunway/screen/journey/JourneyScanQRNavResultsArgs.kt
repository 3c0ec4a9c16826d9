/*
 * Carries the scanned code back from the QR-scan screen with its journey id and completion type.
 * Fields are written and read in the same order: int, string, then enum name.
 */
package com.norlelio.mall.sunway.screen.journey

import android.os.Parcel
import android.os.Parcelable

data class JourneyScanQRNavResultsArgs(
    val journeyId: Int,
    val code: String,
    val completionType: JourneyCompletionType
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(journeyId)
        parcel.writeString(code)
        parcel.writeString(completionType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JourneyScanQRNavResultsArgs> {
        override fun createFromParcel(parcel: Parcel): JourneyScanQRNavResultsArgs {
            // An unknown enum name makes valueOf throw IllegalArgumentException, so no partial
            // object is ever built.
            return JourneyScanQRNavResultsArgs(
                parcel.readInt(),
                parcel.readString()!!,
                JourneyCompletionType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<JourneyScanQRNavResultsArgs?> {
            return arrayOfNulls(size)
        }
    }
}
