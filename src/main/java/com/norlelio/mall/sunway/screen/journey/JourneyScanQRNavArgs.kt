/*
 * Carries the completion type, journey id and whole Journey into the QR-scan screen. It flattens
 * them into a Parcel, storing the enum by name and the Journey as Serializable.
 */
package com.norlelio.mall.sunway.screen.journey

import android.os.Parcel
import android.os.Parcelable
import com.melviren.sunwaymalls.models.Journey

data class JourneyScanQRNavArgs(
    val completionType: JourneyCompletionType,
    val journeyId: Int,
    val journey: Journey
) : Parcelable {

    /**
     * The write order must match the read order in createFromParcel. Storing the enum by name
     * means a renamed constant no longer restores.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(completionType.name)
        parcel.writeInt(journeyId)
        parcel.writeSerializable(journey)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JourneyScanQRNavArgs> {
        override fun createFromParcel(parcel: Parcel): JourneyScanQRNavArgs {
            return JourneyScanQRNavArgs(
                JourneyCompletionType.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readSerializable() as Journey
            )
        }

        override fun newArray(size: Int): Array<JourneyScanQRNavArgs?> {
            return arrayOfNulls(size)
        }
    }
}
