/*
 * Creates a ShopListViewModel from the optional section, banner and shop IDs passed to the
 * factory, then casts it to the requested ViewModel type.
 */
package com.norlelio.mall.sunway.screen.shop

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ShopListFactory(
    val sectionId: Int? = null,
    val bannerId: Int? = null,
    private val shopIds: IntArray? = null
): ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ShopListViewModel(
            sectionId,
            bannerId,
            shopIds
        ) as T
    }
}
