/*
 * ViewModelProvider factory that passes EventListingArgs into a new EventListingViewModel; the
 * provider calls create only when the owner has no instance yet.
 */
package com.norlelio.mall.pyramid4.event

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class EventListingViewModelFactory(private val args: EventListingArgs) : ViewModelProvider.Factory {

    /**
     * This always builds EventListingViewModel, whatever modelClass is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return EventListingViewModel(args) as T
    }
}
