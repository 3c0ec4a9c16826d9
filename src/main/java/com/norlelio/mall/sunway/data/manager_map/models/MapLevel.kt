/*
 * A map level whose ordering uses only its ordinal, ignoring its code and size.
 */
package com.norlelio.mall.sunway.data.manager_map.models

data class MapLevel(
    var code: String,
    var width: Float,
    var height: Float,
    var ordinal: Int,
    var layers: List<MapLayer>
) : Comparable<MapLevel> {

    override fun compareTo(other: MapLevel): Int {
        return this.ordinal.compareTo(other.ordinal)
    }
}
