/*
 * Exposes Repository's malls and event reservations and requests event tickets once on creation;
 * tabIndex starts at 0.
 */
package com.norlelio.mall.sunway.screen.event

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melviren.sunwaymalls.models.EventReservation
import com.melviren.sunwaymalls.models.Mall
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.apis.event.CMSGetEventTicketsAPI

class EventTicketsViewModel : ViewModel() {
    val tabIndex = MutableLiveData(0)

    init {
        getEventReservation()
    }

    /**
     * Reads through to Repository on each access, so this view model keeps no copy of its own.
     */
    val malls: MutableLiveData<Map<Int, Mall>>
        get() = Repository.malls

    val eventReservations: MutableLiveData<Map<Int, EventReservation>>
        get() = Repository.eventReservations

    private fun getEventReservation() {
        CMSGetEventTicketsAPI.request {
        }
    }
}
