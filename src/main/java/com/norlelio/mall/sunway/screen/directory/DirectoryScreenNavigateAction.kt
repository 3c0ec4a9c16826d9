/*
 * Click action for a floor choice: it closes the floor picker, collects the selected location's
 * nodes on the chosen level, points the map at the current mall and opens the map screen aimed at
 * those nodes.
 */
package com.norlelio.mall.sunway.screen.directory

import androidx.compose.runtime.MutableState
import com.melviren.sunwaymalls.models.Level
import com.melviren.sunwaymalls.models.Location
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.getMallData
import com.norlelio.mall.sunway.data.manager_cms.models.getLevelObj
import com.norlelio.mall.sunway.data.manager_cms.models.getNodesObj
import com.norlelio.mall.sunway.screen.destinations.MapScreenDestination
import com.norlelio.mall.sunway.screen.map.MapNavArgs
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class DirectoryScreenNavigateAction(
    private val navigator: DestinationsNavigator?,
    private val isFloorPickerDialog: MutableState<Boolean>,
    private val selectedLocation: MutableState<Location?>,
    private val level: Level,
) : () -> Unit {
    override fun invoke() {
        // The picker closes even when no navigator is present.
        isFloorPickerDialog.value = false
        val selectedNode = selectedLocation.value?.getNodesObj()?.find { it.getLevelObj() == level }

        // A null selection gives null here and an empty target list below.
        val levelNodes = selectedLocation.value?.getNodesObj()?.filter { it.getLevelObj() == level }


        // This must run before the arguments are built, because the mall id is read back from this
        // value.
        Repository.selectedMallForMap.value = Repository.currentMall.value

        // isGoNow is true only when the level has at least one node, e.g. two nodes give 2 > 0.
        navigator?.navigate(
            MapScreenDestination(
                mapNav = MapNavArgs(
                    targetNodeIds = levelNodes?.map { it.id } ?: emptyList(),
                    mallId = (Repository.selectedMallForMap.value)?.getMallData()?.id
                ),
                isGoNow = (levelNodes?.size ?: 0 > 0)
            )
        )

    }


}
