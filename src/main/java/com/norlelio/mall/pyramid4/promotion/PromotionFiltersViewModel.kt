/*
 * Turns the repository's category map into the list shown by the filters screen, which always
 * starts with an All Categories entry whose id is null.
 */
package com.norlelio.mall.pyramid4.promotion

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.norlelio.mall.pyramid4.models.CategoryFilter
import com.norlelio.mall.pyramid4.services.DataRepository

class PromotionFiltersViewModel(val args: PromotionFilterArgs) : ViewModel() {

    private val categories
        get() = DataRepository.categories

    /**
     * The mapping is set up once, when the view model is built, and reruns on each new category
     * value. If both argument lists are set, only includeCategory is used. If neither is set, the
     * list holds just All Categories.
     */
    val filters: LiveData<List<CategoryFilter>> =
        categories.map {
            val list = mutableListOf<CategoryFilter>()
            list.add(CategoryFilter(null, "All Categories"))
            // For example, with includeCategory [5], a visible category that has a promotion and
            // whose parent is 5 is added after All Categories.
            if (args.includeCategory != null) {
                // Visible child categories with promotions under one of the included parents
                it?.values
                    ?.filter { c ->
                        args.includeCategory!!.any { parent -> c.parent == parent && !c.hidden && c.getHasPromotion() }
                    }
                    ?.map { CategoryFilter(it.id, it.title) }
                    ?.let { f -> list.addAll(f) }
            } else if (args.excludeCategory != null) {
                // Visible parent categories with promotions whose id matches no excluded one
                it?.values
                    ?.filter { c ->
                        c.isParent() && !c.hidden && c.getHasPromotion() && args.excludeCategory!!.none { exclude -> exclude != null && c.id == exclude }
                    }
                    ?.map { CategoryFilter(it.id, it.title) }
                    ?.let { f -> list.addAll(f) }
            }
            list
        }
}
