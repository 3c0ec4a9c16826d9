/*
 * Creates EventRSVPViewModel for one given Event object, for ViewModelProvider callers.
 */
package com.norlelio.mall.sunway.screen.event

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melviren.sunwaymalls.models.Event

class EventRSVPFactory(
    private val event: Event
): ViewModelProvider.Factory {

    /**
     * This always builds EventRSVPViewModel, whatever modelClass is requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes the Event in as it was given; the cast to T is unchecked.
        return EventRSVPViewModel(
            event
        ) as T
    }
}
