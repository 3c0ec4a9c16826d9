/*
 * Turns the repository's category map into filter entries for a shop list and rebuilds them each
 * time categories emit. The list always starts with "All Categories" (null id). The args decide
 * which categories follow, and an "All Promos" entry (id -1) is added only when matching promoted
 * shops exist.
 */
package com.norlelio.mall.pyramid4.shop

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel

import com.norlelio.mall.pyramid4.models.Category
import com.norlelio.mall.pyramid4.models.CategoryFilter
import com.norlelio.mall.pyramid4.models.Location
import com.norlelio.mall.pyramid4.services.DataRepository

class ShopFilterViewModel(val args: ShopFilterArgs) : ViewModel() {

    private val categories: MutableLiveData<Map<Int, Category>> get() = DataRepository.categories

    val filters: LiveData<List<CategoryFilter>> = categories.map { cats ->
        val list = mutableListOf(CategoryFilter(null, "All Categories"))
        var shops: List<Location>? = null
        // Shops are read once for each categories emission and are not observed, so a change to
        // shops alone leaves the list unchanged.
        DataRepository.shops.value?.values?.filter { it.hasPromotion }?.also { shops = it }

        when {

            // The include list wins if both lists are set; with neither set, only "All Categories"
            // is returned.
            args.includeCategory != null -> {
                shops = shops?.filter { it.categories.any { args.includeCategory!!.contains(it) } }
                if (!shops.isNullOrEmpty())
                    list += CategoryFilter(-1, "All Promos")
                if (cats != null) {
                    // Keeps the visible children of the included parents that have a shop; for
                    // example, include [5] keeps a category whose parent is 5.
                    list.addAll(
                        cats.values.filter { cat -> args.includeCategory!!.any { it == cat.parent && !cat.hidden && cat.getHasShop() } }.map { CategoryFilter(it.id, it.title) }
                    )
                }
            }

            args.excludeCategory != null -> {
                shops = shops?.filter { it.categories.none { args.excludeCategory?.contains(it) == true } }
                if (!shops.isNullOrEmpty())
                    list += CategoryFilter(-1, "All Promos")
                if (cats != null) {
                    list.addAll(
                        cats.values.filter { cat -> cat.isParent() && args.excludeCategory!!.none { it == cat.id } && !cat.hidden && cat.getHasShop() }.map { CategoryFilter(it.id, it.title) }
                    )
                }
            }

        }

        list
    }

}
