package com.norlelio.mall.pyramid4.models

import com.norlelio.mall.pyramid4.services.DataRepository

/**
 * categories holds ids; categoriesObj repeats the repository lookup on every access.
 */
data class Brand (val id: Int, val shop: Int, val categories: List<Int>, val title: String) {
    // Resolves category ids through the repository, skipping unknown ones
    val categoriesObj: List<Category>
        get() = categories.mapNotNull { id ->
            DataRepository.categories.value?.get(id)
        }
}
