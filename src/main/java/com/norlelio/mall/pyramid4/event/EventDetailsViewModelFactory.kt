/*
 * ViewModelProvider factory that hands the screen's EventDetailsArgs to a new
 * EventDetailsViewModel; the provider calls create only when the owner holds no instance yet.
 */
package com.norlelio.mall.pyramid4.event

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class EventDetailsViewModelFactory(private val args: EventDetailsArgs) : ViewModelProvider.Factory {

    /**
     * This always builds EventDetailsViewModel, whatever modelClass is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return EventDetailsViewModel(args) as T
    }
}
