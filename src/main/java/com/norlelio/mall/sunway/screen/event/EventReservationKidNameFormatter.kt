/*
 * Maps a reservation kid to its name, returned as a CharSequence, for use wherever that function
 * type is expected.
 */
package com.norlelio.mall.sunway.screen.event

import com.melviren.sunwaymalls.models.EventReservationKid

internal object EventReservationKidNameFormatter : (EventReservationKid) -> CharSequence {
    override fun invoke(kid: EventReservationKid): CharSequence {
        return kid.name
    }
}
