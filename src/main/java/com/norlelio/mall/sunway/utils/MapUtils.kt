package com.norlelio.mall.sunway.utils

import com.melviren.sunwaymalls.models.Location
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.mallData
import com.norlelio.mall.sunway.data.manager_cms.models.levelsObj
import com.norlelio.mall.sunway.data.manager_cms.models.nodesObj
import com.norlelio.mall.sunway.screen.destinations.MapScreenDestination
import com.norlelio.mall.sunway.screen.map.MapNavArgs
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * A single node opens the map on it. Otherwise, if every level is the same, it opens the map
 * limited to that level. Any other case stores the location and shows the floor picker.
 */
fun launchMap(navigator: DestinationsNavigator?, location: Location) {
    if (location.nodesObj?.size == 1) {
        // Must be set before building the args, since selectedMallId is read back from it.
        Repository.selectedMallForMap.value = Repository.currentMall.value
        navigator?.navigate(
            direction = MapScreenDestination(
                mapNavArgs = MapNavArgs(
                    selectedNodes = location.nodesObj?.map { it.id } ?: emptyList(),
                    selectedMallId = Repository.selectedMallForMap.value?.mallData?.id
                )
            )
        )
    } else if (location.levelsObj?.distinct()?.size == 1) {
        Repository.selectedMallForMap.value = Repository.currentMall.value
        navigator?.navigate(
            direction = MapScreenDestination(
                mapNavArgs = MapNavArgs(
                    selectedNodes = location.nodesObj?.map { it.id } ?: emptyList(),
                    selectedMallId = Repository.selectedMallForMap.value?.mallData?.id
                ),
                onlyShowSelectedLevel = true
            )
        )
    } else {
        Repository.selectedLocation.value = location
        Repository.isFloorPickerDialogShown.value = true
    }
}
