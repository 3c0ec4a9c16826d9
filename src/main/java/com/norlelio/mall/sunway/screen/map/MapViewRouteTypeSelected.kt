/*
 * Forwards each chosen route type to the view model's updateRouteType method.
 */
package com.norlelio.mall.sunway.screen.map

internal class MapViewRouteTypeSelected(
    private val viewModel: MapViewModel
) : (RouteType) -> Unit {

    override fun invoke(routeType: RouteType) = viewModel.updateRouteType(routeType)
}
