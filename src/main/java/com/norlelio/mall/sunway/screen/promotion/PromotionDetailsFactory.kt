/*
 * Lets ViewModelProvider build PromotionDetailsViewModel for one promotion, passing the promotion
 * id held by the factory to the view model's constructor.
 */
package com.norlelio.mall.sunway.screen.promotion

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PromotionDetailsFactory(
    private val promotionId: Int
): ViewModelProvider.Factory {

    /**
     * This always builds PromotionDetailsViewModel, whatever modelClass is requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PromotionDetailsViewModel(promotionId) as T
    }
}
