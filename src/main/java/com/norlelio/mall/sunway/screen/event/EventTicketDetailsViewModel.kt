/*
 * Holds the screen state for a single event reservation, chosen by the id given at construction.
 * The reservation is read from the repository's shared reservation data, so it changes whenever
 * that data changes. Attend and cancel requests raise their own loading flag, clear it when the
 * API answers, then pass the outcome to the caller's callback.
 */
package com.norlelio.mall.sunway.screen.event

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.melviren.sunwaymalls.models.EventReservation
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.apis.event.CMSAttendEventAPI
import com.norlelio.mall.sunway.data.manager_cms.apis.event.CMSCancelEventReservationAPI
import com.norlelio.mall.sunway.data.manager_cms.apis.event.CMSGetEventTicketsAPI

class EventTicketDetailsViewModel(private val eventReservationId: Int?) : ViewModel() {

    private fun getEventReservations() = Repository.eventReservations
    /**
     * Yields null when the repository data is null or has no entry for eventReservationId.
     */
    val eventReservation: LiveData<EventReservation?> = getEventReservations().map { it?.get(this.eventReservationId) }
    val isLoading = MutableLiveData<Boolean>(false)
    val isLoadingCancel = MutableLiveData<Boolean>(false)
    val isRefreshing = MutableLiveData<Boolean>(false)

    fun createEventAttendance(qrcode : String,callback: (Outcome) -> Unit) {
        // If no reservation is currently mapped, nothing is sent and the callback is never
        // invoked.
        this.eventReservation.value?.let { reservation ->
            isLoading.value = true
            CMSAttendEventAPI.request(reservation.id, qrcode) {
                it ->
                isLoading.value = false
                callback.invoke(it)
            }
        }
    }

    /**
     * Has the same name as the private getter but takes a callback, so it is a separate overload;
     * it leaves every loading flag untouched.
     */
    fun getEventReservations(callback: (Outcome) -> Unit) {
        CMSGetEventTicketsAPI.request {
            callback.invoke(it)
        }
    }

    fun cancelEventReservation(callback: (Outcome) -> Unit) {
        // A null id skips the request, and the callback is never called.
        eventReservationId?.let {
            this.isLoadingCancel.value = true
             CMSCancelEventReservationAPI.request(it) {
                 this.isLoadingCancel.value = false
                 callback.invoke(it)
             }
        }
    }
}
