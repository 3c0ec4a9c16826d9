/*
 * Holds a current node with optional node and deal lists, and any part may be null.
 */
package com.norlelio.mall.pyramid4.directory

import com.norlelio.mall.pyramid4.models.Node
import com.norlelio.mall.pyramid4.models.Promotion

data class RouteItems(
    val current: Node?,
    val nodes: List<Node>?,
    val deals: List<Promotion>?
)
