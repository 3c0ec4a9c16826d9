/*
 * Builds a promotion list screen's state from the shared category and promotion data in
 * DataRepository. It exposes whether a category filter applies, the filtered and sorted
 * promotions, and the label for the chosen category. Setting selectedId narrows the list and
 * recomputes it.
 */
package com.norlelio.mall.pyramid4.promotion

import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import com.norlelio.mall.pyramid4.services.DataRepository

class PromotionListingViewModel(val args: PromotionListingArgs) : ViewModel() {
    val search = args.searchTerm
    val count = args.promotionIds?.size
    var selectedId: Int? = null
        set(value) {
            // Re-emit the current promotions so the list is filtered again
            field = value
            _promotions.value = _promotions.value
        }
    private val _categories get() = DataRepository.categories
    /**
     * True only when no promotionIds were given and some visible category with promotions matches:
     * a child of an included id, or a parent not among the excluded ids. includeCategory is
     * checked before excludeCategory, and a null category map gives false.
     */
    val hasFilter = _categories.map {
        when {
            args.includeCategory != null ->
                !(it?.values?.filter {
                    args.includeCategory!!.any { id ->
                        it.parent == id
                            && !it.hidden
                            && it.getHasPromotion()
                    }
                }.isNullOrEmpty()) && args.promotionIds == null
            args.excludeCategory != null ->
                !(it?.values?.filter {
                    it.isParent()
                        && args.excludeCategory!!.none { id -> it.id == id }
                        && !it.hidden
                        && it.getHasPromotion()
                }.isNullOrEmpty()) && args.promotionIds == null
            else -> false
        }
    }
    private val _promotions get() = DataRepository.promotions
    /**
     * An explicit id list wins and ignores selectedId, dropping ids missing from the map.
     * Otherwise a selected category beats include, which beats exclude, and a promotion with no
     * shop or categories fails any category test. A null map gives a null list.
     */
    val promotions = _promotions.map {
        (when {
            args.promotionIds != null -> args.promotionIds?.mapNotNull { id -> it?.get(id) }
            else ->
                it?.values?.filter {
                    when {
                        selectedId != null -> {
                            it.shopObj?.categories?.contains(selectedId) ?: false
                        }
                        args.includeCategory != null -> it.shopObj?.categories?.any {
                            args.includeCategory!!.contains(it)
                        } ?: false
                        args.excludeCategory != null -> it.shopObj?.categories?.none {
                            args.excludeCategory!!.contains(it)
                        } ?: false
                        else -> true
                    }
                }
        })?.sorted()?.toMutableList()
    }
    val categoryText: String
        get() {
            // The first include or exclude id counts as All: includeCategory [5, 7] with
            // selectedId 5 shows All, while an unknown id shows an empty title.
            val all = selectedId == null
                || selectedId == args.includeCategory?.firstOrNull()
                || selectedId == args.excludeCategory?.firstOrNull()
            return if (all) "All" else _categories.value?.get(selectedId)?.title ?: ""
        }
}
