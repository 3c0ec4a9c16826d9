/*
 * Gives a ViewModelProvider a PromotionFiltersViewModel built with the stored PromotionFilterArgs,
 * which the default factory cannot pass to a constructor.
 */
package com.norlelio.mall.pyramid4.promotion

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds PromotionFiltersViewModel with its screen arguments.
 */
class PromotionFiltersViewModelFactory(private val args: PromotionFilterArgs) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PromotionFiltersViewModel::class.java)) {
            return PromotionFiltersViewModel(args) as T
        }
        // Reached for any modelClass that is neither PromotionFiltersViewModel nor one of its
        // supertypes.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
