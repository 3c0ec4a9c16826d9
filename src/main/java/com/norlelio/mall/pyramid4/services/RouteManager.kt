package com.norlelio.mall.pyramid4.services

import com.norlelio.mall.pyramid4.models.Node
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt

object RouteManager {
    /**
     * Sorted once, on first use of the object; a null level map throws here, so every heuristic
     * cost depends on this order.
     */
    private val levels = DataRepository.levels.value!!.values.sorted()
    private val avoidNodes = mutableSetOf<Node>()

    /**
     * get shortest route using escalators, lifts and stairs are avoided
     *
     * @param startNode start node
     * @param endNode end node
     *
     * @return path of nodes
     */
    fun shortestRouteWithEscalator(startNode: Node, endNode: Node): List<Node> {
        // Nodes with no locationObj are kept as usable.
        val avoidNodes = DataRepository.nodes.value!!.filter { it.value.locationObj?.isLift() == true || it.value.locationObj?.isStair() == true }.values
        return shortestRoute(startNode, endNode, avoidNodes.toList())
    }
    fun shortestRouteWithLift(startNode: Node, endNode: Node): List<Node> {
        val avoidNodes = DataRepository.nodes.value!!.filter { it.value.locationObj?.isEscalator() == true || it.value.locationObj?.isStair() == true }.values
        return shortestRoute(startNode, endNode, avoidNodes.toList())
    }

    /**
     * A* search, the nodes in avoidNodes other than the end node are treated as already evaluated and never visited
     */
    fun shortestRoute(startNode: Node, endNode: Node, avoidNodes: List<Node>): List<Node> {

        // reset start node
        startNode.cameFrom = null
        startNode.fScore = 0f
        startNode.hScore = 0f
        startNode.gScore = 0f

        // setup node sets
        val evaluatedNodes = (avoidNodes - endNode).toMutableSet()
        val needEvaluationNodes = mutableListOf<Node>()

        needEvaluationNodes.add(startNode)

        while (needEvaluationNodes.size > 0) {
            // Re-sorting every pass keeps the lowest fScore at index 0; the stable sort leaves
            // ties in the order they were added.
            needEvaluationNodes.sortWith { a, b -> a.fScore.compareTo(b.fScore) }
            val currentNode = needEvaluationNodes[0]
            // Identity check: the route is final only when the end node is the cheapest open node.
            if (currentNode === endNode) {
                val path = mutableListOf<Node>()
                path.add(endNode)

                var tempNode = endNode
                // Prepends each cameFrom, so the list runs from start to end.
                while (tempNode !== startNode) {
                    tempNode.cameFrom?.let {
                        path.add(0, it)
                        tempNode = it
                    }
                }

                return path
            }

            needEvaluationNodes.remove(currentNode)
            evaluatedNodes.add(currentNode)

            currentNode.peersObj.forEach { peer ->

                if (evaluatedNodes.contains(peer)) {
                    return@forEach
                }

                // Converting to Long drops any fractional part of gScore on every step.
                val tempG = (currentNode.gScore + actualCostBetweenNode(currentNode, peer)).toLong()
                val tempH = heuristicCostBetweenNode(peer, endNode)
                val tempF = tempG + tempH

                // An open peer is re-parented only when the new fScore is strictly lower; on a tie
                // the earlier parent stays.
                if (needEvaluationNodes.contains(peer) && tempF >= peer.fScore) {
                    return@forEach
                }

                peer.cameFrom = currentNode
                peer.gScore = tempG.toFloat()
                peer.hScore = tempH.toFloat()
                peer.fScore = tempF.toFloat()

                needEvaluationNodes.add(peer)
            }
        }

        // Empty when no route exists, for example when every path passes through an avoided node.
        return listOf()
    }

    /**
     * floor distance based on the index in the sorted level list,
     * 0 means no need to change level,
     * the sign gives the direction,
     * the absolute value is the number of levels to go
     */
    fun floorDistance(startNode: Node, endNode: Node): Int {
        val levels = DataRepository.levels.value!!.values.sorted()
        // indexOf gives -1 for a level not in the list.
        val startIdx = levels.indexOf(startNode.levelObj)
        val endIdx = levels.indexOf(endNode.levelObj)
        return endIdx - startIdx
    }
    fun floorTextDistance(startNode: Node, endNode: Node): String {
        val floors = floorDistance(startNode, endNode)
        var text: String
        if (floors < 0) text = "↑" + abs(floors) + " floor"
        else if (floors > 0) text = "↓" + abs(floors) + " floor"
        else text = "Same floor"
        if (abs(floors) > 1) text += "s"

        return text
    }

    /**
     * estimated walking time along the path, from the scaled 2D distance and the number of levels changed
    */
    fun timeTextDistance(nodes: List<Node>): String {
        val pace = 21.14 // walking pace
        val levelChangePenalty = 0.15 // penalty per level changed

        var length = 0.0
        var levelChange = 0.0

        for (i in 1 until nodes.size) {
            val startNode = nodes[i - 1]
            val endNode = nodes[i]

            length += sqrt((endNode.xScaled - startNode.xScaled).toDouble().pow(2.0) + (endNode.yScaled - startNode.yScaled).toDouble().pow(2.0))
            if (endNode.levelObj!!.code != startNode.levelObj!!.code) {
                levelChange += abs(floorDistance(endNode, startNode)).toDouble()
            }
        }
        // Example: 2114 scaled units and 2 level changes give (2114 / 21.14 + 2 * 0.15) / 60 =
        // 1.67, shown as "2 mins".
        val min = (length / pace + levelChange * levelChangePenalty) / 60
        if (min < 1.0) {
            return "<1 min"
        }

        val intMin = min.roundToInt()
        return intMin.toString() + " min" + if ( intMin > 1) "s" else ""
    }

    /**
     * returns the cost between one node to another
     *
     * @param node1 the start node
     * @param node2 the end node
     *
     * @return cost between two nodes
     */
    private fun actualCostBetweenNode(node1: Node, node2: Node): Long {
        return heuristicCostBetweenNode(node1, node2)
    }
    /**
     * estimated cost from the scaled 2D distance and the level difference,
     * a node in avoidNodes costs 500000
     */
    private fun heuristicCostBetweenNode(node1: Node, node2: Node): Long {
        // Each level apart counts as 5000 units. Example: dx 300, dy 400 on the same level costs
        // 500.
        val levelDiff = kotlin.math.abs(levels.indexOf(node1.levelObj) - levels.indexOf(node2.levelObj))
        // toInt truncates toward zero before squaring.
        val xDiff = (node1.xScaled - node2.xScaled).toInt()
        val yDiff = (node1.yScaled - node2.yScaled).toInt()

        if (avoidNodes.contains(node1) || avoidNodes.contains(node2)) {
            return 500000
        }
        return kotlin.math.sqrt(xDiff.toDouble().pow(2) + yDiff.toDouble().pow(2) + (5000 * levelDiff).toDouble().pow(2)).toLong()
    }
}
