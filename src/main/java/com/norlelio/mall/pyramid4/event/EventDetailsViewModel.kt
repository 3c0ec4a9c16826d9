/*
 * Exposes one event from the shared DataRepository.events map as LiveData fields for data binding,
 * and forwards registration for that event id to CMSAPIManager.
 */
package com.norlelio.mall.pyramid4.event

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.norlelio.mall.pyramid4.models.Event
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.services.CMSAPIManager
import com.norlelio.mall.pyramid4.services.DataRepository

class EventDetailsViewModel(args: EventDetailsArgs) : ViewModel() {

    private val events: MutableLiveData<Map<Int, Event>>
        get() = DataRepository.events

    val id: Int = args.eventId
    /**
     * Recomputes whenever the shared map changes and yields null while the id is absent, and each
     * derived field below then becomes null too.
     */
    val event = events.map { it?.get(args.eventId) }
    val image = event.map { it?.image }
    val startDate = event.map { it?.startAt }
    val endDate = event.map { it?.endAt }
    val title = event.map { it?.title }
    val description = event.map { it?.text }

    fun registerEvent(callback: (Outcome) -> Unit) {
        CMSAPIManager.registerEvent(id) { callback(it) }
    }
}
