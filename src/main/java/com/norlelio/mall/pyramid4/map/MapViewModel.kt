/*
 * Holds the map screen's state: snapshots of levels, locations and nodes taken from DataRepository
 * when the model is created, the chosen source and target nodes as LiveData, and the current route
 * with its display texts. setRouteForEscalator and setRouteForLift compute a route only when both
 * ends are set, then rebuild the texts from whatever route is stored.
 */
package com.norlelio.mall.pyramid4.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel

import com.norlelio.mall.pyramid4.models.Level
import com.norlelio.mall.pyramid4.models.Location
import com.norlelio.mall.pyramid4.models.Node
import com.norlelio.mall.pyramid4.services.DataRepository
import com.norlelio.mall.pyramid4.services.RouteManager

class MapViewModel(val args: MapArgs) : ViewModel() {
    /**
     * Sorted by Level's own ordering; null if the repository had not loaded levels yet.
     */
    val levels: List<Level>? = DataRepository.levels.value?.values?.toMutableList()?.sorted()
    val locations: Map<Int, Location>? = DataRepository.locations.value
    val nodes: Map<Int, Node>? = DataRepository.nodes.value

    val routes: List<Node>
        get() = _routes
    private var _routes = listOf<Node>()

    /**
     * Backing field assigned in init, which must stay above targetShop because that initializer
     * reads targetNode.
     */
    private lateinit var _sourceNode: MutableLiveData<Node>
    var sourceNode: MutableLiveData<Node>
        get() { return _sourceNode }
        set(value) { _sourceNode = value }

    private lateinit var _targetNode: MutableLiveData<Node>
    var targetNode: MutableLiveData<Node>
        get() { return _targetNode }
        set(value) { _targetNode = value }

    init {
        sourceNode = MutableLiveData<Node>()
        targetNode = MutableLiveData<Node>()
    }

    /**
     * Follows targetNode and emits null when the target node is null.
     */
    val targetShop: LiveData<Location?> = targetNode.map { if (it == null) null else it.locationObj }

    val navigationText: MutableLiveData<String> = MutableLiveData<String>()
    val sourceShopText: MutableLiveData<String> = MutableLiveData<String>()


    /**
     * With either end missing, the previous route is kept and its texts are rebuilt.
     */
    fun setRouteForEscalator() {
        if (sourceNode.value != null && targetNode.value != null)
            _routes = RouteManager.shortestRouteWithEscalator(sourceNode.value!!, targetNode.value!!)
        getTime()
    }
    fun setRouteForLift() {
        if (sourceNode.value != null && targetNode.value != null)
            _routes = RouteManager.shortestRouteWithLift(sourceNode.value!!, targetNode.value!!)
        getTime()
    }

    /**
     * The source title falls back to an empty string when there is no source node or location.
     */
    private fun getTime(){
        val timeText = RouteManager.timeTextDistance(routes);

        sourceShopText.value = "From " + (sourceNode.value?.locationObj?.title ?: "")
        navigationText.value = "Walk about $timeText to:"
    }
}
