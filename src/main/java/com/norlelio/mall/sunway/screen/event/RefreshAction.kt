/*
 * Marks the view model as refreshing, then reloads reservations; RefreshOutcomeHandler clears the
 * flag when the result arrives.
 */
package com.norlelio.mall.sunway.screen.event

internal class RefreshAction(
    private val viewModel: EventTicketDetailsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.isRefreshing.value=true
        viewModel.getEventReservations(RefreshOutcomeHandler(viewModel))
    }
}
