/*
 * Gives a ViewModelProvider a PromotionDetailsViewModel built with the stored
 * PromotionDetailsArgs, which the default factory cannot pass to a constructor.
 */
package com.norlelio.mall.pyramid4.promotion

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds PromotionDetailsViewModel with its screen arguments.
 */
class PromotionDetailsViewModelFactory(private val args: PromotionDetailsArgs) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PromotionDetailsViewModel::class.java)) {
            return PromotionDetailsViewModel(args) as T
        }
        // Reached for any modelClass that is neither PromotionDetailsViewModel nor one of its
        // supertypes.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
