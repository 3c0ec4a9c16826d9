/*
 * Creates EventDetailsViewModel bound to one event id, for ViewModelProvider callers.
 */
package com.norlelio.mall.sunway.screen.event

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class EventDetailsFactory(
    private val eventId: Int
): ViewModelProvider.Factory {

    /**
     * This always builds EventDetailsViewModel, whatever modelClass is requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast to T is unchecked because create is generic.
        return EventDetailsViewModel(
            eventId
        ) as T
    }
}
