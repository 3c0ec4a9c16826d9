/*
 * Builds the filter list from the repository's category map through LiveData.map, so the list is
 * rebuilt on every emission of that map. Each list starts with an "All Categories" entry with a
 * null id. When includeCategory is set, it adds visible categories with events whose parent is in
 * that list. Otherwise, when excludeCategory is set, it adds visible top-level categories with
 * events that are not excluded. With neither set, or with a null map, only the leading entry
 * remains.
 */
package com.norlelio.mall.pyramid4.event

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.norlelio.mall.pyramid4.models.Category
import com.norlelio.mall.pyramid4.models.CategoryFilter
import com.norlelio.mall.pyramid4.services.DataRepository

class EventFiltersViewModel(args: EventsFilterArgs) : ViewModel() {
    val filters: LiveData<List<CategoryFilter>> = (get_categories()).map { category ->
        val list = mutableListOf(
            CategoryFilter(null, "All Categories")
        )
        val includeCategory = args.includeCategory

        val excludeCategory = args.excludeCategory

        if (includeCategory != null) {
            // For example, with includeCategory [3, 7], a category with parent 7 that is not
            // hidden and has events is kept, and the order follows the map's values.
            category?.values?.filter { cat ->
                includeCategory.any {
                    cat.parent == it && !cat.hidden && cat.getHasEvent()
                }
            }?.let {
                list.addAll(
                    it.map {
                        CategoryFilter(
                            id = it.id,
                            title = it.title
                        )
                    }
                )
            }
        } else if (excludeCategory != null) {
            // visible top-level categories with events, except the excluded ones
            category?.let { cat ->
                list.addAll(
                    cat.values.filter { categories ->
                        categories.isParent() && excludeCategory.none { it == categories.id } && !categories.hidden && categories.getHasEvent()
                    }.map {
                        CategoryFilter(
                            id = it.id,
                            title = it.title
                        )
                    }
                )
            }
        }
        list
    }

    /**
     * Returns the repository's shared LiveData itself, so every holder observes the same category
     * map.
     */
    private fun get_categories(): MutableLiveData<Map<Int, Category>> = DataRepository.categories
}
