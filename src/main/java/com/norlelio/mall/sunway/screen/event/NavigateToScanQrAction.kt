/*
 * Navigates to the ticket QR scan screen for the reservation currently held in state, and does
 * nothing when no navigator is given.
 */
package com.norlelio.mall.sunway.screen.event

import androidx.compose.runtime.State
import com.melviren.sunwaymalls.models.EventReservation
import com.norlelio.mall.sunway.screen.destinations.EventTicketScanQRScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class NavigateToScanQrAction(
    private val navigator: DestinationsNavigator?,
    private val eventReservation: State<EventReservation?>
) : () -> Unit {
    /**
     * When a navigator is present, the reservation must be non-null, or the !! throws a
     * NullPointerException.
     */
    override fun invoke() {
        navigator?.navigate(
            EventTicketScanQRScreenDestination(
                eventReservation.value!!.id
            )
        )
    }
}
