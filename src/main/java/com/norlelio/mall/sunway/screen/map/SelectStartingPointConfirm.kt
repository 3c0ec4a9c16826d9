/*
 * Runs as a no-argument callback that hides the floor picker, keeps only the selected location's
 * nodes on the given level, logs analytics and navigates back with MapNavArgs. With no target
 * shop, every matching node id goes back as a target. With a target shop, the first matching node
 * goes back as the route source. The mall comes from the shared Repository.selectedMallForMap.
 */
package com.norlelio.mall.sunway.screen.map

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.melviren.sunwaymalls.models.Level
import com.melviren.sunwaymalls.models.Location
import com.norlelio.mall.sunway.analytics.AnalyticsDirectory
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.getMallData
import com.norlelio.mall.sunway.data.manager_cms.models.getLevelObj
import com.norlelio.mall.sunway.data.manager_cms.models.getNodesObj
import com.ramcosta.composedestinations.result.ResultBackNavigator

// Closes the floor picker and sends the chosen starting point back to the map.
internal class SelectStartingPointConfirm(
    private val resultNavigator: ResultBackNavigator<MapNavArgs>?,
    private val isFloorPickerDialog: MutableState<Boolean>,
    private val selectedLocation: MutableState<Location?>,
    private val level: Level,
    private val targetShop: State<Location?>,
) : () -> Unit {

    override fun invoke() {
        confirmSelection()
    }

    private fun confirmSelection() {
        isFloorPickerDialog.value = false

        // Nodes are matched to level by equality. A null selection makes this null, so the node id
        // fields sent back are null too.
        val nodeByLevel = selectedLocation.value?.getNodesObj()?.filter { node -> node.getLevelObj() == level }
        if (targetShop.value == null) {
            AnalyticsDirectory.logMapLocationViewed(Repository.selectedMallForMap.value?.getMallData(), selectedLocation.value)
            resultNavigator?.navigateBack(
                result = MapNavArgs(targetNodeIds = nodeByLevel?.map { node -> node.id }, mallId = Repository.selectedMallForMap.value?.getMallData()?.id)
            )
        } else {
            AnalyticsDirectory.logMapDirectionViewed(
                mall = Repository.selectedMallForMap.value?.getMallData(),
                source = selectedLocation.value,
                target = targetShop.value,
            )
            // Only the first node on the level is used. An empty match gives a null sourceNodeId,
            // and a null resultNavigator skips navigation after the dialog is already closed.
            resultNavigator?.navigateBack(
                result = MapNavArgs(sourceNodeId = nodeByLevel?.firstOrNull()?.id, mallId = Repository.selectedMallForMap.value?.getMallData()?.id)
            )
        }
    }
}
