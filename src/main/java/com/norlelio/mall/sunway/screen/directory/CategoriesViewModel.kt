/*
 * Holds the shared repository's categories narrowed to the current mall, as a list a screen can
 * observe. The list is filtered once when the model is built, and again only on each updateData
 * call.
 */
package com.norlelio.mall.sunway.screen.directory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melviren.sunwaymalls.models.Category
import com.norlelio.mall.sunway.data.MallType
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.models.mallType

class CategoriesViewModel : ViewModel() {

    private val _categories: MutableLiveData<Map<Int, Category>>
        get() = Repository.categories
    val currentMall: MutableLiveData<MallType>
        get() = Repository.currentMall
    val categories = MutableLiveData(
        _categories.value?.values
            ?.filter { it.mallType == currentMall.value }
            ?: emptyList()
    )

    /**
     * Call this after the repository's categories or current mall change. A null category map
     * gives an empty list, not null.
     */
    fun updateData() {
        categories.value = _categories.value?.values
            ?.filter { it.mallType == currentMall.value }
            ?: emptyList()

    }
}
