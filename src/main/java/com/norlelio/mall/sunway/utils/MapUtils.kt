package com.norlelio.mall.sunway.utils

import android.view.View
import com.melviren.sunwaymalls.models.Location
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.getMallData
import com.norlelio.mall.sunway.data.manager_cms.models.getLevelsObj
import com.norlelio.mall.sunway.data.manager_cms.models.getNodesObj
import com.norlelio.mall.sunway.screen.destinations.MapScreenDestination
import com.norlelio.mall.sunway.screen.map.MapNavArgs
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * A single node opens the map on it. Otherwise, if every level is the same, it opens the map
 * limited to that level. Any other case stores the location and shows the floor picker.
 */
fun launchMap(navigator: DestinationsNavigator?, location: Location) {
    if (location.getNodesObj()?.size == 1) {
        // Must be set before building the args, since mallId is read back from it.
        Repository.selectedMallForMap.value = Repository.currentMall.value
        navigator?.navigate(
            direction = MapScreenDestination(
                mapNav = MapNavArgs(
                    targetNodeIds = location.getNodesObj()?.map { it.id } ?: emptyList(),
                    mallId = Repository.selectedMallForMap.value?.getMallData()?.id
                )
            )
        )
    } else if (location.getLevelsObj().distinct().size == 1) {
        Repository.selectedMallForMap.value = Repository.currentMall.value
        navigator?.navigate(
            direction = MapScreenDestination(
                mapNav = MapNavArgs(
                    targetNodeIds = location.getNodesObj()?.map { it.id } ?: emptyList(),
                    mallId = Repository.selectedMallForMap.value?.getMallData()?.id
                ),
                isGoNow = true
            )
        )
    } else {
        Repository.selectedLocation.value = location
        Repository.isFloorPickerDialogShown.value = true
    }
}

/**
 * Whether the point (x, y), in the parent's coordinates, falls inside this view as placed there
 * (position including translation, with its current width and height).
 */
fun View.contains(x: Float, y: Float): Boolean =
    x >= this.x && x < this.x + width && y >= this.y && y < this.y + height
