/*
 * Derives LiveData for a single event mall from the repository's shared map of malls keyed by id.
 */
package com.norlelio.mall.sunway.screen.event_mall

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import com.melviren.sunwaymalls.models.EventMall
import com.norlelio.mall.sunway.data.Repository

class EventMallViewModel(eventMallId: Int?) : ViewModel() {
  private fun getEventMalls(): MutableLiveData<Map<Int, EventMall>> {
    return Repository.eventMalls
  }
  val eventMall = getEventMalls().map {
    // A missing map, a null id or an absent key each emits null.
    it?.get(eventMallId)
  }
}
