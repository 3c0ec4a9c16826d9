/*
 * Turns the repository's shop and category LiveData into a filtered, sorted shop list and a flag
 * for whether category filters can be shown, all driven by the ShopListingArgs given at
 * construction. A fixed shopIds list in the args overrides category filtering, while
 * includeCategory or excludeCategory narrow the full shop map. Setting selectedId re-emits the
 * repository's shops so the list is filtered again.
 */
package com.norlelio.mall.pyramid4.shop

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.norlelio.mall.pyramid4.models.Category
import com.norlelio.mall.pyramid4.models.Location
import com.norlelio.mall.pyramid4.services.DataRepository

class ShopListingViewModel(val args: ShopListingArgs) : ViewModel() {
    val shops: LiveData<List<Location>?> = (shopsSource()).map { computeShops(it) }
    val hasFilter: LiveData<Boolean> = (categoriesSource()).map { computeHasFilter(it) }

    /**
     * Null means no extra choice, -1 means promotions only, and anything else is a category id.
     */
    var selectedId: Int? = null
        set(value) {
            field = value
            // Re-emit the current shops so the list is filtered again with the new selection
            shopsSource().let { it.value = it.value }
        }

    fun getCategoryText(): String {
        val selectedId = this.selectedId
        // The first include or exclude id counts as unfiltered, so with includeCategory [3, 8] and
        // selectedId 3 the label is All.
        return if (selectedId == null || selectedId == args.includeCategory?.firstOrNull() || selectedId == args.excludeCategory?.firstOrNull()) {
            "All"
        } else if (selectedId != -1) {
            DataRepository.categories.value?.get(selectedId)?.title ?: ""
        } else {
            "Promos"
        }
    }

    fun isFnB(): Boolean {
        args.includeCategory?.let {
            return it.any { id -> DataRepository.categories.value?.get(id)?.isFnB() == true }
        } ?: return false
    }

    val search: String? = args.searchTerm
    val count: Int? = args.shopIds?.size
    /**
     * An explicit flag wins; otherwise search is offered only when there is no fixed shop id list.
     */
    val isSearchEnabled: Boolean
        get() = args.isSearchEnabled ?: (args.shopIds == null)

    private fun categoriesSource() = DataRepository.categories
    private fun shopsSource() = DataRepository.shops

    private fun computeHasFilter(categories: Map<Int, Category>?): Boolean {
        // True when a visible category with shops sits under an included id, or under no excluded
        // id; a fixed shopIds list gives false.
        return if (args.includeCategory != null) {
            categories?.values?.filter {
                args.includeCategory!!.any { id ->
                    it.parent == id && !it.hidden && it.getHasShop()
                }
            }?.isNotEmpty() == true && args.shopIds == null
        } else if (args.excludeCategory != null) {
            categories?.values?.filter {
                args.excludeCategory!!.none { id -> it.parent == id } && !it.hidden && it.getHasShop()
            }?.isNotEmpty() == true && args.shopIds == null
        } else {
            false
        }
    }

    fun getShoppingForLittleOnesCategoryIds(): List<Int> {
        return DataRepository.categories.value?.values?.filter { it.isShoppingForLittleOnes() }?.map { it.id } ?: listOf()
    }

    private fun computeShops(shops: Map<Int, Location>?): List<Location>? {
        // Fixed ids keep their order, skip ids missing from the map and ignore selectedId.
        var shopsList = args.shopIds?.mapNotNull { shops?.get(it) }
            ?: shops?.values?.filter { location ->
                when {
                    selectedId == -1 -> {
                        if (args.includeCategory != null) location.hasPromotion && location.categories.any { it in args.includeCategory!! } else {
                            args.excludeCategory?.let { location.hasPromotion && !(location.categories.any { id -> id in it }) } ?: true
                        }
                    }
                    // For selectedId 5, a shop in categories [5, 7] passes and one in [7] does
                    // not.
                    selectedId != null -> location.categories.contains(selectedId)
                    else -> {
                        if (args.includeCategory != null) location.categories.any { it in args.includeCategory!! }
                        else args.excludeCategory?.let { !(location.categories.any { id -> id in it }) } ?: true
                    }
                }
            }

        // Highest sort value first
        shopsList = shopsList?.sortedByDescending { it.sort }?.toMutableList()

        // Null only when there are neither fixed ids nor a shop map.
        return shopsList
    }
}
