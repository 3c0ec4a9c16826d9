/*
 * Handles map-controller callbacks by copying a selected level into the view model's active level;
 * a selected promotion changes nothing.
 */
package com.norlelio.mall.sunway.screen.map

import com.melviren.sunwaymalls.models.Level
import com.melviren.sunwaymalls.models.Promotion
import com.norlelio.mall.sunway.map.MapControllerListener

internal class MapViewControllerListener(
    private val viewModel: MapViewModel
) : MapControllerListener {

    override fun didSelectLevel(level: Level) {
        // Sets the state directly, while MapViewLevelSelected goes through updateActiveLevel.
        viewModel.activeLevel.value = level
    }

    override fun didSelectPromotion(promotion: Promotion) {
    }
}
