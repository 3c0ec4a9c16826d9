/*
 * Builds the rows for the reward category filter from the repository's category map. It keeps only
 * visible categories that have rewards for args.isOpen. The first row is always an all-categories
 * entry with a null id, and the rest depend on which of the include or exclude arguments is set.
 */
package com.norlelio.mall.pyramid4.rewards

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.norlelio.mall.pyramid4.models.Category
import com.norlelio.mall.pyramid4.models.CategoryFilter
import com.norlelio.mall.pyramid4.services.DataRepository

class RewardFilterViewModel(val args: RewardFilterArgs) : ViewModel() {
    /**
     * Recomputed whenever the category map changes while it is observed; rows follow the map's
     * value order.
     */
    val filters: LiveData<List<CategoryFilter>> =
        (get_categories()).map {
            ArrayList<CategoryFilter>().apply {
                // If the map is null, this is the only row.
                add(CategoryFilter(null, "All Categories"))
                when {
                    // includeCategory wins when both are set: for example, includeCategory 5 lists
                    // only children whose parent is 5.
                    args.includeCategory != null -> it?.values
                            ?.filter { category -> category.parent == args.includeCategory && !category.hidden && category.hasReward(args.isOpen) }
                            ?.map { CategoryFilter(it.id, it.title) }
                            ?.let { list -> addAll(list) }
                    // Lists top-level categories minus the excluded one; with neither argument
                    // set, the else branch keeps all top-level ones.
                    args.excludeCategory != null -> it?.values
                            ?.filter { category ->
                                category.isParent()
                                        && !(category.id == args.excludeCategory)
                                        && !category.hidden
                                        && category.hasReward(args.isOpen)
                            }
                            ?.map { CategoryFilter(it.id, it.title) }
                            ?.let { list -> addAll(list) }
                    else -> it?.values
                            ?.filter { category -> category.isParent() && !category.hidden && category.hasReward(args.isOpen) }
                            ?.map { CategoryFilter(it.id, it.title) }
                            ?.let { list -> addAll(list) }
                }
            }
        }

    private fun get_categories(): MutableLiveData<Map<Int, Category>> {
        return DataRepository.categories
    }
}
