package com.norlelio.mall.sunway.data.manager_cms.models

import com.melviren.sunwaymalls.models.Level
import com.melviren.sunwaymalls.models.Location
import com.melviren.sunwaymalls.models.Mall
import com.melviren.sunwaymalls.models.Node
import com.norlelio.mall.sunway.data.MallType
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_map.MAP_SCALE

// Pathfinding state kept outside the Node model, keyed by node
private val externalMapNode = mutableMapOf<Node, Node>()
/**
 * These maps live for the whole process and are private to this file. Nothing here removes
 * entries, so a new search must overwrite every score it reads.
 */
private val externalMapFloat = mutableMapOf<Node, Float>()
private val externalMapGScore = mutableMapOf<Node, Float>()
private val externalMapHScore = mutableMapOf<Node, Float>()

// Getter for Mall object on Node by mall
fun Node.getMallObj(): Mall? {
    val nodes = Repository.malls.value
    return nodes?.get(this.mall)
}

// Getter for MallType enum on Node by Mall objec on Node
fun Node.getMallType(): MallType {
    val mall = this.getMallObj()
    // A missing mall, a missing code or unloaded repository data all fall back to PYRAMID.
    return mall?.code?.mapMallType() ?: MallType.PYRAMID
}

// Getter for Level object on Node by level
fun Node.getLevelObj(): Level? {
    val nodes = Repository.levels.value
    return nodes?.get(this.level)
}

// Getter for Location object on Node by location
fun Node.getLocationObj(): Location? {
    val nodes = Repository.locations.value
    return nodes?.get(this.location)
}

// Getter for list of Node obj of the Peers
fun Node.getPeersObj(): List<Node>{
    // Peer ids not found in the repository are dropped, so the result can be shorter than peers.
    return peers.mapNotNull { Repository.nodes.value?.get(it) }
}

// Getter for X as x * 3072
val Node.xScaled: Float
    get() = x?.let { it * MAP_SCALE }?.toFloat() ?: 0f

// Getter for Y as y * 3072
val Node.yScaled: Float
    get() = y?.let { it * MAP_SCALE }?.toFloat() ?: 0f

// Getter for rotation in degrees
val Node.rotationDegrees: Float
    get() = rotation?.let { Math.toDegrees(it).toFloat() } ?: 0f



var Node.cameFrom: Node?
    get() = externalMapNode[this]
    set(value) {
        // Assigning null is ignored, so any earlier parent stays readable.
        value?.let { externalMapNode[this] = it }
    }

/**
 * Scores that were never set read as 0f.
 */
var Node.fScore: Float
    get() = externalMapFloat[this] ?: 0f
    set(value) {
        externalMapFloat[this] = value
    }

var Node.gScore: Float
    get() = externalMapGScore[this] ?: 0f
    set(value) {
        externalMapGScore[this] = value
    }

var Node.hScore: Float
    get() = externalMapHScore[this] ?: 0f
    set(value) {
        externalMapHScore[this] = value
    }
