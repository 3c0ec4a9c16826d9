/*
 * Click handler that asks the view model to fetch the event status and discards the result.
 */
package com.norlelio.mall.sunway.screen.event

internal class EventStatusRequestAction(private val viewModel: EventRSVPViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.getEventStatus(callback = EventStatusNoOpLambda)
    }
}
