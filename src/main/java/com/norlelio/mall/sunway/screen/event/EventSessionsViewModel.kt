/*
 * Exposes the booking status of one event, chosen by eventId, from the repository's shared event
 * status map. The constructor seeds the RSVP and fully-booked flags from whatever status is
 * already cached. getEventStatus refreshes statuses through the CMS API and recomputes both flags
 * in the request's callback.
 */
package com.norlelio.mall.sunway.screen.event

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.melviren.sunwaymalls.models.EventStatus
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.apis.event.CMSGetEventStatusAPI

class EventSessionsViewModel(private val eventId: Int) : ViewModel(){

    private val eventStatuses get() = Repository.eventsStatuses

    val isLoggedIn: MutableLiveData<Boolean> get() = Repository.isLoggedIn

    val isRefreshing = MutableLiveData(false)
    val isEnableRSVP :MutableLiveData<Boolean> = MutableLiveData(false)
    val isFullyBookedOrExpired :MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Re-derives on each change of the shared map and gives null when the map or this event's
     * entry is missing.
     */
    val eventStatus: LiveData<EventStatus?> = eventStatuses.map {
        return@map it?.get(eventId)
    }
    fun getEventStatus() {
        isRefreshing.value=true
        CMSGetEventStatusAPI.request {
            isRefreshing.value=false
            // A missing map, a missing entry or a null availability all count as unavailable, so
            // RSVP turns off and fully-booked turns on; the two flags stay opposites.
            val status = eventStatuses.value?.get(eventId)?.isAvailable ?: false
            isEnableRSVP.value=status
            isFullyBookedOrExpired.value=!status
        }
    }

    init {
        val status = eventStatuses.value?.get(eventId)
        isEnableRSVP.value = status?.isAvailable?:false
        isFullyBookedOrExpired.value = !(status?.isAvailable?:false)
    }


}
