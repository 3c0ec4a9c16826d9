/*
 * Holds one directory row: a shop and whether it opens a letter section.
 */
package com.norlelio.mall.sunway.screen.directory

import com.melviren.sunwaymalls.models.Location

data class ShopList(val shop: Location, val isFirst: Boolean)
