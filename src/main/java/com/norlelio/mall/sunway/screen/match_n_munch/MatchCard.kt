package com.norlelio.mall.sunway.screen.match_n_munch

import com.melviren.sunwaymalls.models.Category
import com.melviren.sunwaymalls.models.Location

/**
 * One card of the stack: the shop offered and the category it was picked for (null when no F&B
 * category was found).
 */
data class MatchCard(
    val selectedCategory: Category?,
    val shop: Location
)
