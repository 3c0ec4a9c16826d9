/*
 * Forwards each selected level to the view model's updateActiveLevel method.
 */
package com.norlelio.mall.sunway.screen.map

import com.melviren.sunwaymalls.models.Level

internal class MapViewLevelSelected(
    private val viewModel: MapViewModel
) : (Level) -> Unit {

    override fun invoke(level: Level) = viewModel.updateActiveLevel(level)
}
