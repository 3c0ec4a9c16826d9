/*
 * Forwards each call to the view model's resetNode method.
 */
package com.norlelio.mall.sunway.screen.map

internal class MapViewResetNode(
    private val viewModel: MapViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.resetNode()
    }
}
