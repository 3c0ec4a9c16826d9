/*
 * Supplies EventListViewModel instances built from the section id, banner id, event ids and group
 * passed to this factory, any of which may be null.
 */
package com.norlelio.mall.sunway.screen.event

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melviren.sunwaymalls.models.GroupEnum

class EventListFactory(
    val sectionId: Int? = null,
    val bannerId: Int? = null,
    private val eventIds: IntArray? = null,
    private val sectionGroup: GroupEnum? = null
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not checked and the cast is unchecked, so callers must request
        // EventListViewModel from this factory.
        @Suppress("UNCHECKED_CAST")
        return EventListViewModel(
            sectionId = sectionId,
            bannerId = bannerId,
            eventIds = eventIds,
            sectionGroup = sectionGroup,
        ) as T
    }
}
