/*
 * Gives a ViewModelProvider a PromotionListingViewModel built with the stored
 * PromotionListingArgs, which the default factory cannot pass to a constructor.
 */
package com.norlelio.mall.pyramid4.promotion

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds PromotionListingViewModel with its screen arguments.
 */
class PromotionListingViewModelFactory(private val args: PromotionListingArgs) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PromotionListingViewModel::class.java)) {
            return PromotionListingViewModel(args) as T
        }
        // Reached for any modelClass that is neither PromotionListingViewModel nor one of its
        // supertypes.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
