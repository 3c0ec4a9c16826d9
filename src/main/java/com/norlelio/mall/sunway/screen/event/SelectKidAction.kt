/*
 * Click handler that passes a kid to the view model's selection together with the event's child
 * limit, using 0 when the event sets none.
 */
package com.norlelio.mall.sunway.screen.event

import com.melviren.sunwaymalls.models.Event
import com.melviren.sunwaymalls.models.Kid

internal class SelectKidAction(
    private val model: EventRSVPViewModel,
    private val kid: Kid,
    private val event: Event
) : () -> Unit {
    override fun invoke() {
        model.selectKid(kid = kid, maxChildren = event.maxChildrenPerReservation ?: 0)
    }
}
