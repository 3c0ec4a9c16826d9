/*
 * Extension members resolve a Category's mall and parent ids through the Repository maps, and mark
 * a category as food and beverage by its parent's code.
 */
package com.norlelio.mall.sunway.data.manager_cms.models

import com.melviren.sunwaymalls.models.Category
import com.melviren.sunwaymalls.models.Mall
import com.norlelio.mall.sunway.data.MallType
import com.norlelio.mall.sunway.data.Repository

val Category.mallObj: Mall?
    get() {
        return Repository.malls.value?.get(mall)
    }

val Category.mallType: MallType
    get() {
        return mallObj?.code?.mapMallType() ?: MallType.PYRAMID
    }

val Category.parentCategoryObj: Category?
    get() {
        return parent?.let { Repository.categories.value?.get(it) }
    }

fun Category.isFnB(): Boolean {
    // Only the direct parent is checked. A missing parent gives a null code, and equals on a null
    // String? returns false, so a top-level category is never FnB.
    return parentCategoryObj?.code.equals("FOOD_BEVERAGES")
}
