/*
 * Submits the entered code as attendance for one reservation, setting isLoading while the request
 * runs and handing its Outcome to the caller.
 */
package com.norlelio.mall.sunway.screen.event

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.manager_cms.apis.event.CMSAttendEventAPI

class EventTicketInputCodeViewModel(
    private val reservationId: Int
) : ViewModel() {
    val qrCode = MutableLiveData<String>()
    val isLoading = MutableLiveData(false)

    fun createEventAttendance(callback: (Outcome)->Unit) {
        // With no code set, nothing is sent and callback is never invoked.
        qrCode.value?.let {
            isLoading.value = true
            CMSAttendEventAPI.request(reservationId, it) {
                isLoading.value = false
                callback(it)
            }
        }
    }
}
