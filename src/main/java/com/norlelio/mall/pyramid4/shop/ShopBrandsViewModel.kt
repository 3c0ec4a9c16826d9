/*
 * Exposes the brands whose categories include the args' category, filtered live from the shared
 * repository map, plus that category's title.
 */
package com.norlelio.mall.pyramid4.shop

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel

import com.norlelio.mall.pyramid4.models.Brand
import com.norlelio.mall.pyramid4.services.DataRepository

class ShopBrandsViewModel(
    val args: ShopBrandsArgs
) : ViewModel() {
    private val _brands: MutableLiveData<Map<Int, Brand>> get() = DataRepository.brands
    /**
     * Emits null while the repository map is null.
     */
    val brands = _brands.map { brands -> brands?.values?.filter { it.categories.contains(args.categoryId) } }
    val title: String? get() = DataRepository.categories.value?.get(args.categoryId)?.title
}
