/*
 * Creates EventTicketInputCodeViewModel bound to one reservation id, for ViewModelProvider
 * callers.
 */
package com.norlelio.mall.sunway.screen.event

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class EventTicketInputCodeFactory(
    private val reservationId: Int
): ViewModelProvider.Factory {

    /**
     * This always builds EventTicketInputCodeViewModel, whatever modelClass is requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast to T is unchecked because create is generic.
        return EventTicketInputCodeViewModel(
            reservationId
        ) as T
    }
}
