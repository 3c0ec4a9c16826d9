/*
 * Builds an ordered key from two node ids, for example 3 and 7 give "3-7".
 */
package com.norlelio.mall.pyramid4.directory

import com.norlelio.mall.pyramid4.models.Node

internal fun generateKey(n1: Node, n2: Node): String = "${n1.id}-${n2.id}"

private const val CACHE_DATA_NAME = "datas_route_planner.json"
