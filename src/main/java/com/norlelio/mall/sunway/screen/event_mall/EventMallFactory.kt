/*
 * Creates an EventMallViewModel with the optional eventMallId whatever modelClass asks for, so it
 * suits only that view model.
 */
package com.norlelio.mall.sunway.screen.event_mall

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class EventMallFactory(
    private val eventMallId: Int? = null
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return EventMallViewModel(
            eventMallId = eventMallId
        ) as T
    }
}
