/*
 * Derives two lists from the repository's category map: all visible top-level categories in their
 * natural order, and the visible top-level popular ones ordered by position. A null map yields a
 * null list.
 */
package com.norlelio.mall.pyramid4.directory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.norlelio.mall.pyramid4.models.Category
import com.norlelio.mall.pyramid4.services.DataRepository

class CategoriesViewModel : ViewModel() {

    private val _categories: MutableLiveData<Map<Int, Category>>
        get() = DataRepository.categories

    val categories = _categories.map {
        it?.values?.sorted()?.filter { cat -> cat.parent == null && !cat.hidden }?.toMutableList()
    }

    val topCategories = _categories.map {
        it?.values?.sortedBy { cat -> cat.position }?.filter { cat ->
            cat.parent == null && !cat.hidden && cat.popular
        }?.toMutableList()
    }
}
