/*
 * Ends a refresh by clearing the view model's refreshing flag on every outcome, and shows the
 * failure message as a toast only when the outcome fails.
 */
package com.norlelio.mall.sunway.screen.event

import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.utils.showSimpleToast

internal class RefreshOutcomeHandler(
    private val viewModel: EventTicketDetailsViewModel
) : (Outcome) -> Unit {
    override fun invoke(outcome: Outcome) {
        viewModel.isRefreshing.value = false
        if (outcome is Outcome.Failure) {
            showSimpleToast(outcome.message)
        }
    }
}
