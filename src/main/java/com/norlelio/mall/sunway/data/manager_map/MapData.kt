/*
 * Holds the map levels of five named areas; each list starts empty and can be reassigned.
 */
package com.norlelio.mall.sunway.data.manager_map

import com.norlelio.mall.sunway.data.manager_map.models.MapLevel

data class MapData(
    var pyramid: List<MapLevel> = emptyList(),
    var velocity: List<MapLevel> = emptyList(),
    var carnival: List<MapLevel> = emptyList(),
    var putra: List<MapLevel> = emptyList(),
    var bigbox: List<MapLevel> = emptyList()
)
