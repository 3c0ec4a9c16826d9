/*
 * Keeps a start node and a list of stops, finds the visiting order with the smallest total path
 * length by trying every permutation, and publishes it through routes. Each change to the start or
 * the stops cancels the running job and launches a new computation, and the mutex runs these
 * computations one at a time. Pair lengths are cached in both directions across runs. The route is
 * posted twice: first alone, then with promotions of nearby stores. The start and stops can be
 * saved to and restored from a JSON file in the cache directory.
 */
package com.norlelio.mall.pyramid4.directory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlelio.mall.pyramid4.App
import com.norlelio.mall.pyramid4.analytics.AnalyticsDirectory
import com.norlelio.mall.pyramid4.models.Node
import com.norlelio.mall.pyramid4.models.Promotion
import com.norlelio.mall.pyramid4.services.DataRepository
import com.norlelio.mall.pyramid4.services.RouteManager
import com.marcinmoskala.math.permutations
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.File
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class RoutePlannerViewModel : ViewModel() {

    var current: Node? = null
    /**
     * Filled from DataRepository.shops at construction and only refreshed by updateNodesWithPromo;
     * it is empty when shops has no value.
     */
    private var nodesWithPromo = getNodesWithPromo()


    private val moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
        .build()
    private val jsonAdapter = moshi.adapter(RouteItems::class.java)
    var nodes = mutableListOf<Node>()


    val promotions: MutableLiveData<Map<Int, Promotion>>
        get() = DataRepository.promotions
    val routes = MutableLiveData(RouteItems(current, nodes, null))
    /**
     * Maps a generateKey of an ordered node pair to the size of the list returned by
     * RouteManager.shortestRouteWithEscalator; entries are never removed, so they are reused by
     * later runs.
     */
    private val routesCache = mutableMapOf<String, Int>()


    val isLoading = MutableLiveData(false)
    private val routeMutex = Mutex()
    private var routeJob: Job? = null

    private fun launchShortestRoute() {
        // Cancelling the previous job lets its ensureActive checks stop it from posting a route
        // for outdated input.
        routeJob?.cancel()
        routeJob = viewModelScope.launch { getShortestRoute() }
    }

    fun getCurrent(node: Node): Node? {
        // The result is current when routes has no value or the node is first in the ordered
        // stops; otherwise it is the stop just before the node.
        val index = routes.value?.nodes?.indexOf(node) ?: 0
        return if (index == 0) {
            current
        } else {
            routes.value?.nodes?.get(index - 1)
        }
    }

    fun addCurrent(node: Node) {
        current = node
        AnalyticsDirectory.logRoutePlannerSourceSet(node)
        launchShortestRoute()
    }

    fun addShop(node: Node) {
        nodes.add(node)
        AnalyticsDirectory.logRoutePlannerTargetAdded(node)
        launchShortestRoute()
    }

    fun removeShop(node: Node) {
        nodes.remove(node)
        launchShortestRoute()
    }

    fun isShopAdded(node: Node): Boolean {
        // current may be null, so the list can contain null.
        return (listOf(current).plus(nodes)).contains(node)
    }

    fun resetData() {
        current = null
        nodes = mutableListOf()
        launchShortestRoute()
    }

    fun saveData() {
        val json = jsonAdapter.toJson(RouteItems(current, nodes, null))
        File(App.context.cacheDir, "datas_route_planner.json").writeText(json)
    }

    fun loadData() {
        val save = File(App.context.cacheDir, "datas_route_planner.json")
        // Read or parse errors are swallowed, which leaves the current state unchanged.
        runCatching {
            if (save.exists()) {
                jsonAdapter.fromJson(save.readText())?.let {
                    current = it.current
                    nodes = it.nodes?.toMutableList() ?: mutableListOf()
                    launchShortestRoute()
                }
            }
        }
    }

    fun updateNodesWithPromo() {
        nodesWithPromo = getNodesWithPromo()
    }

   private fun getNodesWithPromo() =
       DataRepository.shops.value
           ?.values
           ?.filter { it.hasPromotion }
           ?.mapNotNull { it.nodesObj }
           ?.flatten() ?: emptyList()



    //region Solve TSP
    private suspend fun getShortestRoute() = routeMutex.withLock {
        // A snapshot, so stops added or removed during the computation do not change this run.
        val stops = nodes.toList()
        withContext(Dispatchers.Default) {
        isLoading.postValue(true)
        val allNodes = listOf(current).plus(stops).filterNotNull()
        // The number of orderings grows factorially: 4 nodes give 24 permutations.
        val permutations = allNodes.permutations()

        // chunked(2) on [A,B,C] gives [A,B] and [C]; the lone [C] is dropped. Because every
        // ordered pair is first in some permutation, every pair gets measured.
        permutations
            .map { it.chunked(2).filter { chunk -> chunk.size != 1 } }
            .flatten()
            .distinct()
            .forEach {
                if (routesCache[generateKey(it[0], it[1])] == null) {
                    RouteManager.shortestRouteWithEscalator(it[0], it[1]).size.let { length ->
                        routesCache[generateKey(it[0], it[1])] = length
                        // The same length is stored for both directions.
                        routesCache[generateKey(it[1], it[0])] = length
                    }
                }
            }
        var sum: Int
        var min = Int.MAX_VALUE
        var returnList = mutableListOf<Node>()
        // Only orders that start at current are kept. With a null current, none match and the
        // result is empty.
        permutations
            .filter { it.first() == current }
            .forEach {
                sum = 0
                for (i in 0 until it.size - 1) {
                    val o = it[i]
                    val d = it[i + 1]
                    val res = routesCache[generateKey(o, d)]
                    // Pairs missing from the cache add nothing to the sum.
                    if (res != null) sum += res
                }
                // Strict comparison keeps the first order among equal sums.
                if (sum < min) {
                    min = sum
                    returnList = it.toMutableList()
                }
            }
        // Drops the start so that only the ordered stops are posted.
        returnList.removeFirstOrNull()
        ensureActive()
        isLoading.postValue(false)
        routes.postValue(RouteItems(current, returnList, null))
        getNearbyDeals(returnList)
        }
    }

    private suspend fun getNearbyDeals(routestoDisplay: List<Node>) = withContext(Dispatchers.Default) {
        // Without a start node, the route posted just before is left without promotions.
        val current = current ?: return@withContext

        val filteredRoutes = listOf(current).plus(routestoDisplay)
        val levels = ArrayList<Int>()
        for (node in filteredRoutes) {
            levels.add(node.level)
        }

        // Candidates are promo nodes not on the route and on a level the route touches.
        val storesNearRoutes = nodesWithPromo.filterNot { filteredRoutes.contains(it) }
            .filter { levels.contains(it.level) }

        val results: MutableList<Promotion> = mutableListOf()
        for (node in storesNearRoutes) {
            for (filteredRoute in filteredRoutes) {
                // A node counts as near when it is within 0.1 of a route node on both x and y. Its
                // promotions are added once per such route node, so a store near two stops
                // contributes twice.
                if (
                    node.x > filteredRoute.x - 0.1 &&
                    node.x < filteredRoute.x + 0.1 &&
                    node.y > filteredRoute.y - 0.1 &&
                    node.y < filteredRoute.y + 0.1
                ) node.locationObj?.promotionsObj?.let { results.addAll(it) }
            }
        }

        ensureActive()
        // Replaces the route posted by getShortestRoute with the same route plus the promotions.
        routes.postValue(RouteItems(current, routestoDisplay, results))
    }
    //endregion
}
