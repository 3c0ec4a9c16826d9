/*
 * Plans routes between map nodes with A*, through two entry points that differ only in whether
 * lift or escalator nodes are barred, and formats floor-change and walk-time summaries for a
 * route. Step costs combine straight-line distance in scaled map coordinates with a vertical term
 * of 5000 per level step, using a level order read once when this object is first used. The search
 * writes cameFrom and the score fields directly onto the shared Node objects, so overlapping
 * searches would overwrite each other's state.
 */
package com.norlelio.mall.sunway.map

import com.melviren.sunwaymalls.models.Node
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.models.cameFrom
import com.norlelio.mall.sunway.data.manager_cms.models.fScore
import com.norlelio.mall.sunway.data.manager_cms.models.gScore
import com.norlelio.mall.sunway.data.manager_cms.models.hScore
import com.norlelio.mall.sunway.data.manager_cms.models.getLevelObj
import com.norlelio.mall.sunway.data.manager_cms.models.getLocationObj
import com.norlelio.mall.sunway.data.manager_cms.models.getPeersObj
import com.norlelio.mall.sunway.data.manager_cms.models.xScaled
import com.norlelio.mall.sunway.data.manager_cms.models.yScaled
import com.norlelio.mall.sunway.data.manager_cms.models.isEscalator
import com.norlelio.mall.sunway.data.manager_cms.models.isLift
import com.norlelio.mall.sunway.data.manager_cms.models.getMallType
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt

object RouteManager {
    
    /**
     * Read once on first access, so Repository.levels must already be loaded then or the !!
     * throws; the heuristic uses index differences in this order.
     */
    private val levels = Repository.levels.value!!.values.sortedBy { it.position }
    private val avoidNodes: MutableSet<Node> = mutableSetOf()

    fun shortestRouteWithEscalator(startNode: Node, endNode: Node): List<Node> {
        // Escalator route: every node whose location is a lift is avoided.
        val avoidNodes = Repository.nodes.value!!.values.filter { it.getLocationObj()?.isLift() ?: false }
        return shortestRoute(startNode, endNode, avoidNodes)
    }

    fun shortestRouteWithLift(startNode: Node, endNode: Node): List<Node> {
        // Lift route: every node whose location is an escalator is avoided.
        val avoidNodes = Repository.nodes.value!!.values.filter { it.getLocationObj()?.isEscalator() ?: false }
        return shortestRoute(startNode, endNode, avoidNodes)
    }

    private fun shortestRoute(startNode: Node, endNode: Node, avoidNodes: List<Node>): List<Node> {
        // A* algorithm
        startNode.cameFrom = null
        startNode.fScore = 0F
        startNode.hScore = 0F
        startNode.gScore = 0F

        // Avoided nodes other than the end node start out closed, so they are never expanded or entered.
        val closedSet = (avoidNodes - endNode).toMutableSet()
        val openSet = mutableListOf<Node>()

        openSet.add(startNode)
        while (openSet.size > 0) {
            // Re-sorting each pass puts the open node with the lowest fScore first; sortBy is
            // stable, so ties keep insertion order.
            openSet.sortBy { it.fScore }

            val current = openSet[0]

            if (current == endNode) {
                val path = mutableListOf<Node>()
                path.add(endNode)
                var tmp = endNode
                // Follows cameFrom back from the end to the start, prepending each predecessor so
                // the list reads start to end.
                while (tmp != startNode) {
                    if (tmp.cameFrom != null) {
                        path.add(0, tmp.cameFrom!!)
                        tmp = tmp.cameFrom!!
                    }
                }
                return path
            }

            openSet.remove(current)
            closedSet.add(current)

            for (neighbour in current.getPeersObj()) {
                if (!closedSet.contains(neighbour)) {
                    // Truncated to a whole number via toLong, so all scores are integer-valued
                    // even though stored as floats.
                    val gScoreTmp = (current.gScore + actualCostBetweenNode(current, neighbour)).toLong()
                    val hScoreTmp = heuristicCostBetweenNode(neighbour, endNode)
                    val fScoreTmp = gScoreTmp + hScoreTmp
                    // For a neighbour already open, hScore is unchanged, so a smaller fScoreTmp
                    // means a cheaper path reached it.
                    if (!openSet.contains(neighbour) || fScoreTmp < neighbour.fScore) {
                        neighbour.cameFrom = current
                        neighbour.gScore = gScoreTmp.toFloat()
                        neighbour.hScore = hScoreTmp.toFloat()
                        neighbour.fScore = fScoreTmp.toFloat()
                        openSet.add(neighbour)
                    }
                }
            }
        }
        // Open set exhausted without reaching the end node: no route exists under the avoid list.
        return emptyList()
    }

    fun floorDistance(startNode: Node, endNode: Node): Int {
        val mallType = Repository.selectedMallForMap.value
        // Only the selected mall's levels, highest position first, so a positive result means the
        // end lies lower and a negative one higher; a level absent from this list gives index -1.
        val levels = Repository.levels.value!!.values.filter { it.getMallType() == mallType }.sortedByDescending { it.position }
        return levels.indexOf(endNode.getLevelObj()) - levels.indexOf(startNode.getLevelObj())
    }

    fun floorTextDistance(startNode: Node, endNode: Node): String {
        val floorDistance = floorDistance(startNode, endNode)
        // E.g. start at index 2 and end at index 0 give -2, shown as "↑2 floors"; -1 gives "↑1
        // floor".
        return if (floorDistance < 0)
            "\u2191${abs(floorDistance)} floor${if (abs(floorDistance)<=1) "" else "s"}"
        else if (floorDistance > 0)
            "\u2193${abs(floorDistance)} floor${if (abs(floorDistance)<=1) "" else "s"}"
        else
            "Same floor"
    }

    fun timeTextDistance(nodes: List<Node>): String {
        val n = nodes.size
        var dist = 0.0
        var floor = 0.0
        for (i in 1 until n) {
            val node1 = nodes[i-1]
            val node2 = nodes[i]
            dist += sqrt((node2.xScaled - node1.xScaled).pow(2) + (node2.yScaled - node1.yScaled).pow(2))
            if (node2.getLevelObj()!!.code != node1.getLevelObj()!!.code)
                floor += abs(floorDistance(node2, node1)).toDouble()
        }
        // Total path length divided by a fixed rate, plus 0.15 per floor crossed, then divided by
        // 60.
        var time = dist / 21.14 + (floor * 0.15)
        time /= 60
        // Values below 1 show "<1 min"; otherwise rounded, e.g. 1.4 gives "1 min" and 2.6 gives "3
        // mins".
        return if (time < 1) "<1 min" else "${time.roundToInt()} min${if (time.roundToInt()>1)"s" else ""}"
    }

    /**
     * Uses the same formula as the estimate, so the heuristic equals the true cost of a direct
     * step.
     */
    private fun actualCostBetweenNode(node1: Node, node2: Node) = heuristicCostBetweenNode(node1, node2)

    private fun heuristicCostBetweenNode(node1: Node, node2: Node): Long {
        // E.g. dx 300 and dy 400 on one level cost 500, while the same x and y one level apart
        // cost 5000.
        val floorIndexFactor = abs(levels.indexOf(node1.getLevelObj()) - levels.indexOf(node2.getLevelObj()))
        // Differences are truncated to Int before squaring.
        val xDiff = (node1.xScaled - node2.xScaled).toInt()
        val yDiff = (node1.yScaled - node2.yScaled).toInt()
        return if (!(avoidNodes.contains(node1) || avoidNodes.contains(node2)))
            sqrt(xDiff.toDouble().pow(2) + yDiff.toDouble().pow(2) + (floorIndexFactor * 5000).toDouble().pow(2)).toLong()
        else
            500000L
    }

}
