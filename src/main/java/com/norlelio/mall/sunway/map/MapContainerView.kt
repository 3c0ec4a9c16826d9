/*
 * Stacks three full-size layers for one level, the level drawing, the route path and the shop
 * layer, and builds pins for that level only. Both show methods first clear the pins and the route
 * path, then add pins only for nodes whose level code matches this view's level. A route is walked
 * in order, and each run of consecutive same-level nodes becomes one subpath, with a start, end or
 * connector pin where it begins, ends or crosses levels. Scale changes redraw the shop layer, and
 * the minimum size comes from the level drawing.
 */
package com.norlelio.mall.sunway.map

import android.content.Context
import android.view.ViewGroup
import com.melviren.sunwaymalls.models.Level
import com.melviren.sunwaymalls.models.Node
import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.data.manager_cms.models.getLevelObj
import com.norlelio.mall.sunway.data.manager_cms.models.xScaled
import com.norlelio.mall.sunway.data.manager_cms.models.yScaled
import com.norlelio.mall.sunway.map.MapPinView.MapConnectPin
import com.norlelio.mall.sunway.map.MapPinView.MapEndPin
import com.norlelio.mall.sunway.map.MapPinView.MapPin
import com.norlelio.mall.sunway.map.MapPinView.MapStartPin

class MapContainerView(
    context: Context,
    var level: Level,
    mapBoxView: ViewGroup,
    mapScrollView: ViewGroup,
    parent: ViewGroup
) : ViewGroup(context) {

    private val mapContentView = MapContentView(context, level)
    private val mapRouteView = MapRouteView(context, parent)
    private val mapShopView = MapShopView(context, mapBoxView, mapScrollView, level)

    /**
     * Cleared and refilled by each show call.
     */
    var mapPins: MutableList<MapPin> = mutableListOf()
    var markerPins: MutableList<MapPin> = mutableListOf()

    /**
     * Add order sets drawing order: map drawing at the bottom, route above it, shop layer on top.
     */
    init {
        clipChildren = false
        addView(mapContentView)
        addView(mapRouteView)
        addView(mapShopView)
    }

    fun showNodeOnMap(node: Node) {
        mapPins.clear()
        mapRouteView.clear()

        // A node whose level object is null never matches, so it gets no pin.
        if (node.getLevelObj()?.code == level.code)
        {
            mapPins.add(MapEndPin(context, node, resources.getColor(R.color.mainBlack, null)))
        }
    }

    fun showRouteOnMap(routes: List<Node>) {
        mapPins.clear()
        mapRouteView.clear()

        // Segments go straight into the route view's own path, which was just cleared.
        val routePath = mapRouteView.path

        // Whether the previous node was on this view's level
        var inside = false

        val routesReversed = routes.reversed()

        // Example with levels A, A, B, A on an A view: node 0 opens a subpath with a start pin,
        // node 1 extends it, node 2 adds a "to B" connector on node 1, and node 3 opens a new
        // subpath with a "from B" connector.
        for (i in routes.indices) {
            val node = routes[i]
            if (node.getLevelObj()?.code == level.code) {
                if (!inside) {
                    inside = true
                    routePath.moveTo(node.xScaled, node.yScaled)
                    // Identity check, so only the route's first element gets the start pin.
                    if (node === routes[0]) {
                        val sameLevelRoute = routes.toSet().map { e: Node -> e.level }
                            .reduce { res, intItem -> if (res == intItem) intItem else -1 } != -1
                        mapPins.add(
                            MapStartPin(
                                context,
                                node,
                                resources.getColor(R.color.mapPath, null)
                            )
                        )
                    } else {
                        val sameLevelRoute = routesReversed.map { e: Node -> e.level }
                            .reduce { res, intItem -> if (res == intItem) intItem else -1 } != -1
                        // Here i is never 0, because at index 0 the identity check above always
                        // holds, so routes[i - 1] exists.
                        val distance =
                            RouteManager.floorTextDistance(routes[i - 1], node)

                        // The connector sits on the first node of the run and names the level the
                        // route came from.
                        val connectPin = MapConnectPin(
                            context,
                            node,
                            distance + " from " + routes[i - 1].getLevelObj()?.label,
                            resources.getColor(R.color.mainBlack, null)
                        )
                        connectPin.adjacentNode = routes[i - 1]
                        mapPins.add(connectPin)
                    }
                } else {
                    // Same level as the previous node, so the line continues the current subpath.
                    routePath.lineTo(node.xScaled, node.yScaled)
                    // Only the route's last element gets an end pin, and only when it continues a
                    // run; a last node that opens a run gets a connector instead.
                    if (node === routes[routes.size - 1]) {
                        val sameLevelRoute = routesReversed.map { e: Node -> e.level }
                            .reduce { res, intItem -> if (res == intItem) intItem else -1 } != -1
                        if (node === routes[routes.size - 1]) {
                            mapPins.add(
                                MapEndPin(
                                    context,
                                    node,
                                    resources.getColor(R.color.mainBlack, null)
                                )
                            )
                        }
                    }
                }
            } else {
                // Leaving the level: the connector goes on the previous node, the last one drawn
                // here, and names the next level; i is at least 1 because inside is only set by an
                // earlier node.
                if (inside) {
                    val sameLevelRoute = routes.toSet().map { e: Node -> e.level }
                        .reduce { res, intItem -> if (res == intItem) intItem else -1 } != -1
                    val distance =
                        RouteManager.floorTextDistance(routes[i - 1], node)
                    val connectPin = MapConnectPin(
                        context,
                        routes[i - 1],
                        distance + " to " + node.getLevelObj()?.label,
                        resources.getColor(R.color.mainBlack, null)
                    )
                    connectPin.adjacentNode = node
                    mapPins.add(connectPin)
                }
                // Reset so the next matching node starts a new subpath with moveTo instead of
                // drawing a line across levels.
                inside = false
            }
        }
        // Called only after the whole path has been built.
        mapRouteView.start()

    }

    /**
     * Each layer fills this view's local bounds; right - left and bottom - top turn parent
     * coordinates into width and height.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        mapContentView.layout(0, 0, right - left, bottom - top)
        mapRouteView.layout(0, 0, right - left, bottom - top)
        mapShopView.layout(0, 0, right - left, bottom - top)
    }

    override fun setScaleX(scaleX: Float) {
        super.setScaleX(scaleX)
        mapShopView.invalidate()
    }

    override fun setScaleY(scaleY: Float) {
        super.setScaleY(scaleY)
        mapShopView.invalidate()
    }

    /**
     * The minimum size comes from the level drawing alone, so a level with no map data gives 0 by
     * 0.
     */
    public override fun getSuggestedMinimumWidth() = mapContentView.suggestedMinimumWidth
    public override fun getSuggestedMinimumHeight() = mapContentView.suggestedMinimumHeight}
