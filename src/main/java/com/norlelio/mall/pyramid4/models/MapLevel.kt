/*
 * Holds a map level's size and layers, sortable by ordinal.
 */
package com.norlelio.mall.pyramid4.models

data class MapLevel(
    var code: String,
    var width: Float,
    var height: Float,
    var ordinal: Int,
    var layers: List<MapLayer>): Comparable<MapLevel> {

    /**
     * Sorts in ascending order, so ordinal 1 comes before ordinal 2.
     */
    override fun compareTo(other: MapLevel) = ordinal.compareTo(other.ordinal)
}
