/*
 * Gives the ViewModelProvider a CategoriesFilterViewModel built from the stored category and mall
 * ids, whatever model class is requested.
 */
package com.norlelio.mall.sunway.screen.directory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CategoriesFilterFactory(
    private val categoryId: Int,
    mallId: Int?) : ViewModelProvider.Factory {
    val mallId = mallId;
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CategoriesFilterViewModel(categoryId, mallId) as T
    }
}
