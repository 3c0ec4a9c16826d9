/*
 * Stacks the drawn floor plan, route, shop and user layers for one level, and builds pin views for
 * a chosen node or a route. Init collects a marker pin for each node on this level whose location
 * has a marker, then adds the four layers in drawing order. showNodeOnMap and showRouteOnMap both
 * clear mapPins and the route first, so each call replaces the pins of the last one. onLayout
 * sizes three layers to the container, while the user layer follows mapBoxView's layout through a
 * listener. Scale changes invalidate the shop and user layers so they redraw.
 */
package com.norlelio.mall.pyramid4.map

import android.content.Context
import android.graphics.Path
import android.view.ViewGroup
import com.norlelio.mall.pyramid4.map.MapPinView.MapConnectPin
import com.norlelio.mall.pyramid4.map.MapPinView.MapEndPin
import com.norlelio.mall.pyramid4.map.MapPinView.MapMarkerPin
import com.norlelio.mall.pyramid4.map.MapPinView.MapStartPin
import com.norlelio.mall.pyramid4.models.Level
import com.norlelio.mall.pyramid4.models.Node
import com.norlelio.mall.pyramid4.services.DataRepository
import com.norlelio.mall.pyramid4.services.RouteManager

/**
 * This view contains [MapContentView], [MapRouteView], [MapShopView] and [MapUserView] for one level
 * @property level Level that [MapContainerView] is displayed
 */
class MapContainerView(context: Context, var level: Level,
    mapBoxView: ViewGroup, mapScrollView: ViewGroup, parent: ViewGroup)
    : ViewGroup(context) {

    /**
     * Draws the map layers of the level
     */
    private val mapContentView = MapContentView(context, level)

    private val mapRouteView = MapRouteView(context, parent)
    private val mapShopView : MapShopView
    private val mapUserView : MapUserView

    /**
     * mapPins is rebuilt by each show call, while markerPins is filled only once, in init.
     */
    var mapPins = mutableListOf<MapPinView.MapPin>()
    var markerPins = mutableListOf<MapPinView.MapPin>()

    init {
        clipChildren = false
        // If nodes are not loaded yet when this view is built, markerPins stays empty, since
        // nothing here fills it later.
        DataRepository.nodes.value?.let { nodes ->
            nodes.values
                .filter { node -> node.levelObj == level }
                .forEach { node ->
                    if (node.locationObj?.markerObj != null) {
                        markerPins.add(MapMarkerPin(context, node))
                    }
                }
        }


        mapShopView = MapShopView(context, mapBoxView, mapScrollView, level)
        mapUserView = MapUserView(context, mapBoxView, parent)

        // Add order is draw order: the map content is at the bottom and the user layer is on top.
        addView(mapContentView)
        addView(mapRouteView)
        addView(mapShopView)
        addView(mapUserView)

        // Keeps the user layer at mapBoxView's bounds; onLayout does not lay it out.
        mapBoxView.addOnLayoutChangeListener { _, left, top, right, bottom, _, _, _, _ ->
            mapUserView.layout(left, top, right, bottom)
        }
    }

    /**
     * Clears the route and adds an end pin for the node if it is on this level
     *
     * @param node Node have been chosen as destination
     */
    fun showNodeOnMap(node: Node) {
        mapPins.clear()
        mapRouteView.clear()
        // Levels are matched by code, not by object identity.
        if (node.levelObj?.code == level.code) {
            val endPin = MapEndPin(context, node)
            mapPins.add(endPin)
        }
    }

    /**
     * Draw path from origin to destination
     * @param routes List of nodes from origin to destination
     */
    fun showRouteOnMap(routes: List<Node>) {
        mapPins.clear()
        mapRouteView.clear()
        // started is true while consecutive route nodes are on this level. Trace on level L1 for
        // A(L1), B(L1), C(L2), D(L1): A gets moveTo and a start pin, B gets lineTo, and C closes
        // the run with a connect pin on B saying "to L2". D opens a new run with moveTo and a
        // "from L2" connect pin, not an end pin, even though it is last.
        var started = false
        val path = mapRouteView.getPath()
        val lastIx = routes.size - 1
        routes.forEachIndexed { ix, node ->
            if (node.levelObj?.code == level.code) {
                if (!started) {
                    path.moveTo(node.xScaled, node.yScaled)
                    // Identity check, so only the route's own first object counts as the start.
                    if (node === routes[0]) {
                        mapPins.add(MapStartPin(context, node))
                    } else {
                        // ix is at least 1 here, because a run that opens at index 0 takes the
                        // branch above.
                        val prevNode = routes[ix - 1]
                        val text = RouteManager.floorTextDistance(prevNode, node) +
                                " from " + prevNode.levelObj?.label
                        val startPin = MapConnectPin(context, node, text)
                        startPin.adjacentNode = prevNode
                        mapPins.add(startPin)
                    }
                    started = true
                } else {
                    path.lineTo(node.xScaled, node.yScaled)
                    // An end pin is added only when the last node continues a run already on this
                    // level.
                    if (node === routes[lastIx]) {
                        mapPins.add(MapEndPin(context, node))
                    }
                }
            } else {
                if (started) {
                    // The pin goes on the last node of this level, pointing to the level of the
                    // node that follows.
                    val node1 = routes[ix - 1]
                    val text = RouteManager.floorTextDistance(node1, node) + " to " + node.levelObj?.label
                    val endPin = MapConnectPin(context, routes[ix -1], text)
                    endPin.adjacentNode = node
                    mapPins.add(endPin)
                }
                started = false
            }
        }

        // Runs after the whole path is built, so the route view starts with the complete route.
        mapRouteView.start()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Re-layout the children.
        mapContentView.layout(0, 0, right - left, bottom - top)
        mapRouteView.layout(0, 0, right - left, bottom - top)
        mapShopView.layout(0, 0, right - left, bottom - top)
    }

    override fun setScaleX(scaleX: Float) {
        super.setScaleX(scaleX)
        mapShopView.invalidate()
        mapUserView.invalidate()
    }

    override fun setScaleY(scaleY: Float) {
        super.setScaleY(scaleY)
        mapShopView.invalidate()
        mapUserView.invalidate()
    }

    /**
     * Container size suggestions come from the content view, so the container takes the size of
     * the level's map.
     */
    public override fun getSuggestedMinimumWidth(): Int {
        return mapContentView.suggestedMinimumWidth
    }

    public override fun getSuggestedMinimumHeight(): Int {
        return mapContentView.suggestedMinimumHeight
    }
}
