/*
 * Turns repository data into the event list for one screen, picking one source by priority: a
 * non-empty custom id array, then a section, then a banner, else all events of the current mall.
 * updateData runs once from init and writes events, plus section for the section case; nothing
 * here observes the repository, so later changes appear only when updateData is called again.
 */
package com.norlelio.mall.sunway.screen.event

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melviren.sunwaymalls.models.Banner
import com.melviren.sunwaymalls.models.Event
import com.melviren.sunwaymalls.models.GroupEnum
import com.melviren.sunwaymalls.models.Section
import com.norlelio.mall.sunway.data.MallType
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.models.eventsObj
import com.norlelio.mall.sunway.data.manager_cms.models.getEventsObj
import com.norlelio.mall.sunway.data.manager_cms.models.getMallType

class EventListViewModel(
    val sectionId: Int?,
    val bannerId: Int?,
    private val eventIds: IntArray?,
    private val sectionGroup: GroupEnum?
) : ViewModel() {
    /**
     * The getter reads Repository on each access, so updateData sees current values rather than
     * those at construction.
     */
    private val events_: MutableLiveData<Map<Int, Event>>
        get() = Repository.events
    private val banners_: MutableLiveData<Map<Int, Banner>>
        get() = Repository.banners
    private val sections_: MutableLiveData<Map<Int, Section>>
        get() = Repository.sections
    val currentMall: MutableLiveData<MallType>
        get() = Repository.currentMall

    val events = MutableLiveData<List<Event>>()

    val section = MutableLiveData<Section>()

    init {
        updateData()
    }

    fun updateData() {
        // An empty array falls through to the section, banner or mall branches.
        if (eventIds != null && eventIds.isNotEmpty()) {
            // use this if user wants to use custom list of eventIds
            events.value = events_.value?.values?.filter {
                eventIds.contains(it.id)
            }
        } else if (sectionId != null) {
            // check if this view was opened from a section (id)
            events.value = sections_.value?.get(sectionId)?.getEventsObj()
            // section stays unset in every other branch.
            section.value = sections_.value?.get(sectionId)
        } else if (bannerId != null) {
            // check if this view was opened from a banner (id)
            events.value = banners_.value?.get(bannerId)?.eventsObj
        } else
        // otherwise, all events
            events.value = events_.value?.values?.filter {
                it.getMallType() == currentMall.value
            }
    }

}
