/*
 * Bundles a node with a predecessor node and three mutable float scores.
 */
package com.norlelio.mall.sunway.data.manager_cms.models

import com.melviren.sunwaymalls.models.Node

data class NodeInfo(
    val node: Node,
    var cameFrom: Node?,
    var fScore: Float,
    var gScore: Float,
    var hScore: Float
)
