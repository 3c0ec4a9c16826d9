/*
 * Tracks RSVP availability for one event. Construction starts a status request, and its callback
 * clears isLoading and sets both RSVP flags from the repository's status entry for eventId.
 */
package com.norlelio.mall.sunway.screen.event

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.apis.event.CMSGetEventStatusAPI

class EventDetailsViewModel(private val eventId: Int) : ViewModel() {

    val isEnableRSVP = MutableLiveData(false)

    // true while the event status request is running
    val isLoading = MutableLiveData(true)

    val isFullyBookedOrExpired = MutableLiveData(false)

    private val eventStatuses get() = Repository.eventsStatuses
    private val events get() = Repository.events

    val isLoggedIn get() = Repository.isLoggedIn
    val currentMall get() = Repository.currentMall
    /**
     * Maps the repository's event map to this event's entry, which is null when the map or the key
     * is missing.
     */
    val event = events.map { it?.get(eventId) }

    private fun getEventStatus() {
        isLoading.value = true
        CMSGetEventStatusAPI.request {
            isLoading.value = false

            isEnableRSVP.value = eventStatuses.value?.get(eventId)?.isAvailable ?: false
            // Always the inverse of isEnableRSVP, so a missing status counts as fully booked or
            // expired.
            isFullyBookedOrExpired.value = !(isEnableRSVP.value ?: false)
        }

    }

    init {
        getEventStatus()
    }

}
