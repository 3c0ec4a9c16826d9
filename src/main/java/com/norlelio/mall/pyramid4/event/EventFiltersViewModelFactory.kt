/*
 * ViewModelProvider factory that passes the screen's EventsFilterArgs into a new
 * EventFiltersViewModel; create runs only when the owner has no stored instance.
 */
package com.norlelio.mall.pyramid4.event

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class EventFiltersViewModelFactory(private val args: EventsFilterArgs) : ViewModelProvider.Factory {

    /**
     * This always builds EventFiltersViewModel, whatever modelClass is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return EventFiltersViewModel(args) as T
    }
}
