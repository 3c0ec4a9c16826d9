/*
 * Reserve button handler. Logged-in users submit the reservation through the view model, with the
 * result routed to ReservationOutcomeHandler, and everyone else is sent to the welcome screen.
 */
package com.norlelio.mall.sunway.screen.event

import com.melviren.sunwaymalls.models.Event
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.screen.destinations.WelcomeScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class ReserveClickAction(
    private val viewModel: EventRSVPViewModel,
    private val navigator: DestinationsNavigator?,
    private val event: Event
) : () -> Unit {
    override fun invoke() {
        // A null login state counts as logged out.
        if (Repository.isLoggedIn.value == true) {
            viewModel.submitEventReservation(ReservationOutcomeHandler(event = event, navigator = navigator))
        } else {
            // User must be logged in first
            navigator?.navigate(WelcomeScreenDestination)
        }
    }
}
