/*
 * Supplies promotion list view models built from optional section, banner and promotion id
 * filters.
 */
package com.norlelio.mall.sunway.screen.promotion

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PromotionListFactory(
        val sectionId: Int? = null,
        val bannerId: Int? = null,
        private val promotionIds: IntArray? = null
) : ViewModelProvider.Factory {
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // Ignores modelClass; the cast assumes the caller requests this type.
    return PromotionListViewModel(sectionId, bannerId, promotionIds) as T
  }
}
