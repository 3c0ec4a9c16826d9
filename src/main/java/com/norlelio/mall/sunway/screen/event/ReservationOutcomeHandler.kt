/*
 * Handles the result of an event reservation request. On success it logs an analytics event for
 * the current mall and this event, pops the RSVP screen, and opens the success screen with the
 * returned reservation. On failure it shows an error dialog with the outcome's title and message,
 * and any other outcome is ignored.
 */
package com.norlelio.mall.sunway.screen.event

import com.melviren.sunwaymalls.models.Event
import com.melviren.sunwaymalls.models.EventReservation
import com.norlelio.mall.sunway.analytics.AnalyticsHome
import com.norlelio.mall.sunway.data.MallType
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.getMallData
import com.norlelio.mall.sunway.screen.destinations.EventRSVPSuccessScreenDestination
import com.norlelio.mall.sunway.utils.showErrorDialog
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class ReservationOutcomeHandler(
    private val event: Event,
    private val navigator: DestinationsNavigator?
) : (Outcome, EventReservation?) -> Unit {
    override fun invoke(outcome: Outcome, response: EventReservation?) {
        if (outcome is Outcome.Success) {
            // reserved
            val mallType: MallType? = Repository.currentMall.value
            // This is null when no mall is current, and the analytics call is then made with null
            // mall data.
            val mallData = mallType?.getMallData()
            AnalyticsHome.logEventReserved(mallData, event)

            // Popping first means the success screen takes the RSVP screen's place on the back
            // stack.
            navigator?.navigateUp() // pop EventRSVPScreen out

            navigator?.navigate(
                EventRSVPSuccessScreenDestination(
                    EventRSVPSuccessNavArgs(
                        eventReservation = response
                    )
                )
            )
        } else if (outcome is Outcome.Failure) {
            // error
            showErrorDialog(
                title = outcome.title,
                message = outcome.message
            )
        }
    }
}
