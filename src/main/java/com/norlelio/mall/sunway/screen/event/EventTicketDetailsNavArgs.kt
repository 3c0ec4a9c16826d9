/*
 * Carries an optional event reservation as a navigation argument, written as a Serializable and
 * read back with a nullable cast.
 */
package com.norlelio.mall.sunway.screen.event

import android.os.Parcel
import android.os.Parcelable
import com.melviren.sunwaymalls.models.EventReservation

data class EventTicketDetailsNavArgs(
    val eventReservation: EventReservation? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null reservation is written as null, and the nullable cast on read gives back null
        // instead of failing.
        out.writeSerializable(eventReservation)
    }

    companion object CREATOR : Parcelable.Creator<EventTicketDetailsNavArgs> {
        override fun createFromParcel(parcel: Parcel): EventTicketDetailsNavArgs {
            return EventTicketDetailsNavArgs(
                parcel.readSerializable() as EventReservation?,
            )
        }

        override fun newArray(size: Int): Array<EventTicketDetailsNavArgs?> {
            return arrayOfNulls(size)
        }


    }
}
