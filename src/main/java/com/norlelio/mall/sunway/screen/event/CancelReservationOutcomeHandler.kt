/*
 * Handles the result of cancelling a reservation. On success it logs an unreserve analytics event
 * for the current mall and the reserved event, then raises the success dialog flag. On failure it
 * shows an error dialog with the outcome's title and message.
 */
package com.norlelio.mall.sunway.screen.event

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.melviren.sunwaymalls.models.EventReservation
import com.norlelio.mall.sunway.analytics.AnalyticsHome
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.getMallData
import com.norlelio.mall.sunway.utils.showErrorDialog

internal class CancelReservationOutcomeHandler(
    private val eventReservation: State<EventReservation?>,
    private val isSuccessCancelDialog: MutableState<Boolean>
) : (Outcome) -> Unit {
    override fun invoke(outcome: Outcome) {
        when (outcome) {
            is Outcome.Success -> {
                // Both lookups use safe calls, so mall and event can each be null and are passed
                // to analytics as null.
                val mall = Repository.currentMall.value?.getMallData()
                val event = Repository.events.value
                    ?.get(eventReservation.value?.event?.id)
                AnalyticsHome.logEventUnreserved(mall, event)
                isSuccessCancelDialog.value = true
            }
            is Outcome.Failure -> {
                showErrorDialog(outcome.title, outcome.message)
            }
        }
    }
}
