/*
 * Carries one event as a navigation argument by writing it to the parcel as a Serializable and
 * casting it back to Event on read.
 */
package com.norlelio.mall.sunway.screen.event

import android.os.Parcel
import android.os.Parcelable
import com.melviren.sunwaymalls.models.Event

data class EventSessionsNavArgs(
    val event: Event
) : Parcelable{


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(event)
    }

    companion object CREATOR : Parcelable.Creator<EventSessionsNavArgs> {
        /**
         * Reads back the single value written by writeToParcel; any added field must be written
         * and read in the same order.
         */
        override fun createFromParcel(parcel: Parcel): EventSessionsNavArgs {
            return EventSessionsNavArgs(
                parcel.readSerializable() as Event,
            )
        }

        override fun newArray(size: Int): Array<EventSessionsNavArgs?> {
            return arrayOfNulls(size)
        }


    }
}
