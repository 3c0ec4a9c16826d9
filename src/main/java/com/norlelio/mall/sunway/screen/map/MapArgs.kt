/*
 * Plain holder for an optional source node, target node ids and mall id.
 */
package com.norlelio.mall.sunway.screen.map

data class MapArgs(
  val sourceNodeId: Int?,
  val targetNodeIds: List<Int>?,
  val mallId: Int?,
)
