/*
 * Refreshes event tickets, keeping isRefreshing true from the request until its callback runs; the
 * callback ignores the result.
 */
package com.norlelio.mall.sunway.screen.event

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.norlelio.mall.sunway.data.manager_cms.apis.event.CMSGetEventTicketsAPI

class EventTicketsListViewModel : ViewModel() {
    val isRefreshing = MutableLiveData(false)

    fun getEventTickets() {
        isRefreshing.value = true
        CMSGetEventTicketsAPI.request {
            isRefreshing.value = false
        }
    }
}
