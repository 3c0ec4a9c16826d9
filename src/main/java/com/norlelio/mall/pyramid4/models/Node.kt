/*
 * Describes a navigation graph node with peer ids and a position, plus mutable pathfinding scores
 * and getters that resolve ids through DataRepository.
 */
package com.norlelio.mall.pyramid4.models

import com.norlelio.mall.pyramid4.services.DataRepository
import com.norlelio.mall.pyramid4.services.MAP_SCALE

data class Node(
    val id: Int,
    val location: Int?,
    val level: Int,
    val peers: List<Int>,
    val x: Float, val y: Float, val rotation: Float) {

    // Pathfinding state
    var cameFrom: Node? = null

    var fScore: Float = 0f

    var gScore: Float = 0f

    var hScore: Float = 0f

    val xScaled: Float
        get() = x * MAP_SCALE

    val yScaled: Float
        get() = y * MAP_SCALE

    /**
     * Reads rotation as radians, so about 1.5708 gives 90.
     */
    val rotationDegrees: Float
        get() = Math.toDegrees(rotation.toDouble()).toFloat()

    /**
     * Looked up on each access; null when the repository has no levels map or no entry for this
     * level.
     */
    val levelObj: Level?
        get() = DataRepository.levels.value?.get(level)

    val locationObj: Location?
        get() = DataRepository.locations.value?.get(location)

    /**
     * Rebuilt on every call and skips ids missing from the node map: with peers [3, 7] and only
     * node 3 loaded, the list holds one node.
     */
    val peersObj: List<Node>
        get() {
            val result = mutableListOf<Node>()
            peers.forEach { i ->
                val node = DataRepository.nodes.value?.get(i) ?: return@forEach
                result.add(node)
            }
            return result
        }

}
