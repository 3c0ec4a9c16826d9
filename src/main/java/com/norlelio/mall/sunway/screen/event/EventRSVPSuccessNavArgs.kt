/*
 * Parcelable navigation argument that carries the reservation, which may be null, to the RSVP
 * success screen.
 */
package com.norlelio.mall.sunway.screen.event

import android.os.Parcelable
import com.melviren.sunwaymalls.models.EventReservation
import kotlinx.parcelize.Parcelize

@Parcelize
data class EventRSVPSuccessNavArgs(val eventReservation: EventReservation?) : Parcelable
