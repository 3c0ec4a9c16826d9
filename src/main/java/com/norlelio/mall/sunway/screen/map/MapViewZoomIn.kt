/*
 * Calls animateZoom with 1.5 on the current map controller; while the state holds no controller,
 * nothing happens.
 */
package com.norlelio.mall.sunway.screen.map

import androidx.compose.runtime.State
import com.norlelio.mall.sunway.map.MapControllerView

internal class MapViewZoomIn(
    private val mapController: State<MapControllerView?>
) : () -> Unit {

    override fun invoke() {
        mapController.value?.animateZoom(1.5f)
    }
}
