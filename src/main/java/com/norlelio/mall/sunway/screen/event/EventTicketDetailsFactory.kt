/*
 * Creates EventTicketDetailsViewModel for a reservation id that may be null, for ViewModelProvider
 * callers.
 */
package com.norlelio.mall.sunway.screen.event

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class EventTicketDetailsFactory(
    private val eventReservationId: Int?
): ViewModelProvider.Factory {

    /**
     * This always builds EventTicketDetailsViewModel, whatever modelClass is requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The id is passed on as it is, null included; the cast to T is unchecked.
        return EventTicketDetailsViewModel(
            eventReservationId
        ) as T
    }
}
