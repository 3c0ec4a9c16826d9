/*
 * Holds map levels keyed by string, with maximum dimensions defaulting to zero.
 */
package com.norlelio.mall.sunway.data.manager_map.models

data class MallMap(
    var levels: Map<String, MapLevel>?,
    var maxWidth: Float = 0F,
    var maxHeight: Float = 0F
)
