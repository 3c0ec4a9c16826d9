/*
 * Holds one event's RSVP form: the chosen slot, kids and adult count, plus whether confirm is
 * enabled. The selection methods update their LiveData and then recompute isEnableConfirm through
 * checkEnable. getEventStatus refreshes statuses through the CMS API and clears the selection when
 * it answers. submitEventReservation sends the current selection and sets isLoading while the
 * request runs. eventStatus follows the repository's shared status map for this event's id.
 */
package com.norlelio.mall.sunway.screen.event

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.melviren.sunwaymalls.models.Event
import com.melviren.sunwaymalls.models.EventReservation
import com.melviren.sunwaymalls.models.EventSlot
import com.melviren.sunwaymalls.models.EventStatus
import com.melviren.sunwaymalls.models.Kid
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.apis.event.CMSGetEventStatusAPI
import com.norlelio.mall.sunway.data.manager_cms.apis.event.CMSSubmitEventReservationAPI

class EventRSVPViewModel(
    private val event: Event
) : ViewModel() {

    //region Publish data
    val isRefreshing = MutableLiveData(false)
    val isLoading = MutableLiveData(false)
    val isEnableConfirm = MutableLiveData(false)
    /**
     * Null when the repository map is null or has no entry for this event's id.
     */
    val eventStatus: LiveData<EventStatus?> =
        getEventStatuses().map {
            it?.get(event.id)
        }
    private fun getEventStatuses() = Repository.eventsStatuses
    //endregion

    //region Variables
    val selectedSlot = MutableLiveData<EventSlot>()
    val selectedKids = MutableLiveData<List<Kid>>()
    val selectedAdultCount = MutableLiveData(0)
    //endregion

    //region Methods
    fun checkEnable() {
        // Always false while no slot is chosen.
        isEnableConfirm.value = selectedSlot.value?.let { slot ->
            val adultCount = selectedAdultCount.value ?: 0
            val kidCount = selectedKids.value?.count() ?: 0

            // The first pass enables only when both per-reservation limits are nonzero and someone
            // is counted.
            var enable =
                if (event.maxAdultPerReservation != 0 && event.maxChildrenPerReservation != 0)
                    (adultCount > 0) || (kidCount > 0)
                else false

            // The second pass enables for any counted group whose limit is nonzero, so an adult
            // limit of 0, a child limit of 2 and one kid gives false, then true.
            enable =
                if (event.maxAdultPerReservation != 0 && adultCount > 0 ||
                    event.maxChildrenPerReservation != 0 && kidCount > 0
                ) true
                else enable

            enable
        } ?: false
    }

    fun selectKid(kid: Kid, maxChildren: Int) {
        val list = selectedKids.value?.toMutableList() ?: mutableListOf()
        list.let {
            // A kid already chosen is removed, and a new kid is added only below maxChildren,
            // where -1 means no limit; with maxChildren 2 and two chosen, a third is ignored.
            if (it.contains(kid)) {
                it.remove(kid)
            } else if ((it.size < maxChildren) || (maxChildren == -1)) {
                it.add(kid)
            }
        }
        selectedKids.value = list
        checkEnable()
    }

    fun selectAdultSlot(slot: Int) {
        selectedAdultCount.value = slot
        checkEnable()
    }

    fun getEventStatus(callback: (Outcome) -> Unit) {
        isRefreshing.value = true
        CMSGetEventStatusAPI.request {
            isRefreshing.value = false

            // Reset
            selectedSlot.value = null
            selectedKids.value = listOf()
            selectedAdultCount.value = 0

            callback(it)
        }
    }

    fun submitEventReservation(callback: (Outcome, EventReservation?) -> Unit) {
        // With no slot chosen, nothing is sent and the callback is not called.
        selectedSlot.value?.let { slot ->
            isLoading.value = true
            CMSSubmitEventReservationAPI.request(
                selectedSlot.value!!.id,
                selectedAdultCount.value ?: 0,
                selectedKids.value ?: listOf()
            ) { outcome, reservation ->
                isLoading.value = false
                callback(outcome, reservation)
            }
        }
    }
    //endregion
}
