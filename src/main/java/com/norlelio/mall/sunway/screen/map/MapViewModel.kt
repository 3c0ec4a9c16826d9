/*
 * Holds the map screen's navigation state as LiveData: the mall, its levels, the source and target
 * nodes, the chosen route and the text describing it. Construction resolves the target ids to
 * nodes and picks a starting level. navigate and updateRouteType ask RouteManager for a route from
 * the source to every target, keep the one with the fewest nodes, narrow the level lists to the
 * floors it crosses, and pass it to the MapControllerView stored in mapController. resetNode and
 * setTargetNode drop the route and restore the mall's full level list. Node and level lookups read
 * Repository snapshots taken once, when the model is built.
 */
package com.norlelio.mall.sunway.screen.map

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melviren.sunwaymalls.models.Level
import com.melviren.sunwaymalls.models.Location
import com.melviren.sunwaymalls.models.Node
import com.norlelio.mall.sunway.data.MallType
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.models.getLevelObj
import com.norlelio.mall.sunway.data.manager_cms.models.getLocationObj
import com.norlelio.mall.sunway.data.manager_cms.models.getMallType
import com.norlelio.mall.sunway.map.MapControllerView
import com.norlelio.mall.sunway.map.RouteManager

class MapViewModel(args: MapArgs) : ViewModel() {

    // 所有节点、所有层级、所有商场
    val allNodes: Map<Int, Node>? = Repository.nodes.value
    val allLevels: MutableList<Level>? = Repository.levels.value?.values?.toMutableList()
    val malls = Repository.malls

    // 当前商场
    val mall = MutableLiveData(malls.value?.get(args.mallId))

    // 地图控制器
    val mapController = MutableLiveData<MapControllerView?>()

    // 视图当前层级
    val activeLevel = MutableLiveData<Level?>()

    // 视图层级列表
    val activeLevels = MutableLiveData<MutableList<Level>?>()

    // 路径层级列表
    val routesLevels = MutableLiveData<MutableList<Level>?>()

    // 路线节点
    val routes = MutableLiveData<List<Node>?>()

    // 路线是否已设置
    val isRouteSet = MutableLiveData(false)

    // 路线类型：扶梯 or 电梯
    val selectedRouteType = MutableLiveData<RouteType?>()

    // 源节点
    var sourceNode = MutableLiveData<Node?>()

    // 目标节点列表
    var targetNodes = MutableLiveData<List<Node>?>()

    // 目标节点是否已选中
    var isTargetNodeSelected = MutableLiveData(false)

    // 目标商店（取第一个目标节点对应的商店）
    val targetShop = MutableLiveData<Location?>()

    /**
     * Filled by getTime after a route is set, as "Walk about <distance> to:".
     */
    val navigationText = MutableLiveData<String?>()
    val sourceShopText = MutableLiveData<String?>()

    // 初始化
    init {

        // Every new screen starts with escalator routing.
        selectedRouteType.value = RouteType.ESCALATOR

        // 从 nodeIds 得到目标节点列表，忽略找不到的节点
        targetNodes.value = args.targetNodeIds?.mapNotNull { allNodes?.get(it) }

        // 取第一个目标节点对应的商店作为 targetShop
        targetShop.value = targetNodes.value?.firstOrNull()?.getLocationObj()

        // If there is no target, or the target's level is not in allLevels, the mall's G/GF level
        // is used; unlike resetNode there is no allLevels[0] fallback here, so activeLevel can
        // stay null.
        activeLevel.value = findTargetLevel() ?: defaultLevel()

        activeLevels.value = allLevels?.filterByMall()

        // Before any route exists, the route level list matches the mall's full level list.
        routesLevels.value = activeLevels.value

        // 从 source id 得到源节点
        args.sourceNodeId?.let {
            // An id missing from allNodes leaves sourceNode null; no route is computed during
            // init.
            sourceNode.value = allNodes?.get(it)
        }
    }

    // 从 source 节点导航到 target 节点
    fun navigate(sourceNodeId: Int){
        // navigate always routes by escalator, whatever selectedRouteType currently holds.
        sourceNode.value = allNodes?.get(sourceNodeId)
        setRouteForEscalator()
    }

    // 重置源节点
    fun resetNode(){
        selectedRouteType.value = RouteType.ESCALATOR
        routes.value = null
        // The final fallback is the first entry of allLevels, in repository order.
        activeLevel.value = findTargetLevel() ?: defaultLevel() ?: allLevels?.get(0)
        activeLevels.value = allLevels?.filterByMall()
        routesLevels.value = activeLevels.value
        isRouteSet.value = false
        isTargetNodeSelected.value = false
        sourceNode.value = null

        // Reset map to the initial state
        targetNodes.value?.let {
            // A single target is centred on the map; several targets return the map to its initial
            // view.
            if (it.size == 1) {
                mapController.value?.showNodeOnMap(it.first())
            } else {
                mapController.value?.resetMap()
            }
        }
    }


    // 设置当前层
    fun updateActiveLevel(level: Level){
        // Only the controller is told; activeLevel is not changed here.
        mapController.value?.setLevel(level)
    }

    // 设置路线类型
    fun updateRouteType(routeType: RouteType){
        selectedRouteType.value = routeType
        when(routeType){
            RouteType.ESCALATOR -> {
                setRouteForEscalator()
            }
            RouteType.LIFT -> {
                setRouteForLift()
            }
            else -> {}
        }
    }

    // 查找目标层
    private fun findTargetLevel(): Level? {
        // 取目标节点所在楼层，若没有目标节点，则返回 null
        val targetLevel = targetNodes.value?.firstOrNull()?.getLevelObj() ?: return null
        // 在 allLevels 中找到 id 与 targetLevel 的 id 一致的 level，若找不到 level，则返回 null
        return allLevels?.firstOrNull{ it.id == targetLevel.id }
    }

    // 根据商场过滤出层级列表
    private fun MutableList<Level>.filterByMall(): MutableList<Level>{
        // 取商场类型
        val mallType: MallType? = mall.value?.getMallType()
        // 在层级列表中寻找属于当前商场的层级，构成结果数组
        return this.filter { it.getMallType() == mallType }.toMutableList()
    }

    // 默认层级：当前商场的 G 或 GF 层
    private fun defaultLevel(): Level?{
        // Takes the first match in allLevels order; for levels coded "LG", "G", "1" in the mall,
        // "G" is picked.
        return allLevels?.filterByMall()?.firstOrNull { it.code == "G" || it.code == "GF" }
    }

    // 给目标节点设置扶梯路线
    private fun setRouteForEscalator(){
        // source 节点与 target 节点非空
        sourceNode.value ?: return
        // If either value is null the method returns early and keeps any earlier route.
        targetNodes.value ?: return
        // 给每个 target，设置扶梯路径
        val routesList = targetNodes.value!!.map { target ->
            RouteManager.shortestRouteWithEscalator(sourceNode.value!!, target)
        }
        // 将最短的路径作为 routes 的路径
        routes.value = routesList.minByOrNull { it.size } ?: return
        // The shortest route is chosen by node count, not by distance; with candidates of 12 and 8
        // nodes the 8-node route wins, and on a tie the earlier target wins. getTime must run
        // after routes is assigned because it reads routes.value.
        getTime()
        // 更新当前层和层列表
        updateActiveLevels()
        // 在地图上绘制路径
        mapController.value?.showRouteOnMap(routes.value!!)
    }

    /**
     * Same steps as setRouteForEscalator, but each candidate route comes from
     * shortestRouteWithLift.
     */
    private fun setRouteForLift(){
        // source 节点与 target 节点非空
        sourceNode.value ?: return
        targetNodes.value ?: return
        // 给每个 target 设置电梯路径
        val routesList = targetNodes.value!!.map { target ->
            RouteManager.shortestRouteWithLift(sourceNode.value!!, target)
        }
        // 将最短的路径作为 routes 的路径
        routes.value = routesList.minByOrNull { it.size } ?: return
        getTime()
        // 更新当前层和层列表
        updateActiveLevels()
        // 在地图上绘制路径
        mapController.value?.showRouteOnMap(routes.value!!)
    }

    // 根据路线，更新当前层和层列表
    private fun updateActiveLevels(){
        // 路径节点经过的楼层列表
        val levels: List<Level> = routes.value!!.mapNotNull { it.getLevelObj() }
        // 取路径起点对应的楼层为当前楼层
        val firstLevel = levels.firstOrNull()
        // 将当前层和层列表设为路径对应的层
        activeLevel.value = allLevels?.firstOrNull { firstLevel != null && it.id == firstLevel.id }
        // 层级列表，取 allLevels 中根据商场筛选出的层级列表，过滤出属于路径的层级列表
        activeLevels.value = allLevels?.filterByMall()?.filter { levels.contains(it) }?.toMutableList()
        // Filters activeLevels by the same route levels again, so routesLevels ends up with the
        // same contents as activeLevels.
        routesLevels.value = activeLevels.value?.filter { levels.contains(it) }?.toMutableList()
    }

    private fun getTime(){
        // The distance wording comes entirely from RouteManager.timeTextDistance.
        val distance = routes.value?.let { RouteManager.timeTextDistance(it) }
        // A source node with no location or title yields "From " followed by nothing.
        val sourceShop = sourceNode.value?.getLocationObj()?.title ?: ""
        sourceShopText.value = "From $sourceShop"
        navigationText.value = "Walk about $distance to:"
    }

    // 设置目标节点
    fun setTargetNode(targetNodeIds: List<Int>) {
        // Switching targets always goes back to escalator routing.
        selectedRouteType.value = RouteType.ESCALATOR
        targetNodes.value = targetNodeIds.mapNotNull { allNodes?.get(it) }
        targetShop.value = targetNodes.value?.firstOrNull()?.getLocationObj()
        activeLevel.value = findTargetLevel() ?: defaultLevel() ?: allLevels?.get(0)
        activeLevels.value = allLevels?.filterByMall()
        routesLevels.value = activeLevels.value

        // resetNode repeats the level setup above, then clears the source and the route and
        // re-centres the map on the new targets.
        resetNode()
    }
}
