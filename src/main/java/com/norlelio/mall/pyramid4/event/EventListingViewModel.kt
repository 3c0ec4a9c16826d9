/*
 * Builds the filtered, sorted event list and the category-filter state for an event listing screen
 * from the event and category maps held in DataRepository, shaped by the screen's args. Assigning
 * selectedId re-posts the current events value, which makes the mapped events LiveData run its
 * filter again with the new selection. hasFilter is recomputed only when the categories change.
 */
package com.norlelio.mall.pyramid4.event

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.norlelio.mall.pyramid4.models.Category
import com.norlelio.mall.pyramid4.models.Event
import com.norlelio.mall.pyramid4.services.DataRepository

class EventListingViewModel(val args: EventListingArgs) : ViewModel() {
    /**
     * Returns "All" when nothing is selected or the selection equals the first include or exclude
     * id, and otherwise the selected category's title, or an empty string if categories are not
     * loaded or the id is not in the map.
     */
    fun getCategoryText(): String {
        if (selectedId == null
            || selectedId == args.includeCategory?.firstOrNull()
            || selectedId == args.excludeCategory?.firstOrNull()
        ) return "All"
        return _categories.value?.get(selectedId)?.title ?: ""
    }

    val search = args.searchTerm
    private val _events: MutableLiveData<Map<Int, Event>> get() = DataRepository.events
    private val _categories: MutableLiveData<Map<Int, Category>> get() = DataRepository.categories
    val count = args.eventIds?.size

    var selectedId: Int? = null
        set(value) {
            field = value
            // Re-emit the current events so the filtered list is recomputed
            _events.value = _events.value
        }

    val hasFilter: LiveData<Boolean> = _categories.map {
        when {
            args.includeCategory != null -> {
                val list =
                    it?.values?.filter { category -> args.includeCategory!!.any { supportedCategoryId -> category.parent == supportedCategoryId && !category.hidden && category.getHasEvent() } }
                // A filter is offered only when some visible child category with events sits under
                // an included parent and no fixed id list was passed.
                !list.isNullOrEmpty() && args.eventIds == null
            }
            args.excludeCategory != null -> {
                val list =
                    it?.values?.filter { category -> category.isParent() && args.excludeCategory!!.all { unSupportCategoryId -> category.id != unSupportCategoryId } && !category.hidden && category.getHasEvent() }
                !list.isNullOrEmpty() && args.eventIds == null
            }
            else -> false
        }
    }

    val events: LiveData<List<Event>?> = _events.map {
        Log.i("test", args.includeCategory.toString())
        val events = when {
            // A fixed id list takes precedence and keeps its given order, and ids missing from the
            // map are dropped, so selectedId and the category args are ignored here.
            args.eventIds != null -> args.eventIds?.mapNotNull { eventId -> it?.get(eventId) }
            else -> it?.values?.filter { event ->
                when {
                    // A selection overrides the include and exclude lists, and only events tagged
                    // with that exact id are kept.
                    selectedId != null -> event.categories.contains(selectedId)
                    args.includeCategory != null -> event.categories.any { args.includeCategory!!.contains(it) }
                    args.excludeCategory != null -> event.categories.none { args.excludeCategory!!.contains(it) }
                    else -> true
                }
            }
        }
        // sorted() uses Event's natural ordering, and a null source map yields null rather than an
        // empty list.
        events?.sorted()?.toMutableList()
    }
}
