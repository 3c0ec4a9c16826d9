/*
 * Creates JourneyDetailsViewModel bound to one journey id, for ViewModelProvider callers.
 */
package com.norlelio.mall.sunway.screen.journey

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class JourneyDetailsFactory(
    private val journeyId: Int
): ViewModelProvider.Factory {

    /**
     * This always builds JourneyDetailsViewModel, whatever modelClass is requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast to T is unchecked because create is generic.
        return JourneyDetailsViewModel(
            journeyId
        ) as T
    }
}
