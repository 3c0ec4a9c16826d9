/*
 * Handles a tap on a shop in the map picker. If the shop has one node, or all its levels are one
 * floor, it logs an analytics event and navigates back with map arguments. Otherwise it stores the
 * shop and opens a floor picker. An unset target shows the tapped shop as the destination, while a
 * set target makes the tapped shop the route source.
 */
package com.norlelio.mall.sunway.screen.map

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.melviren.sunwaymalls.models.Location
import com.norlelio.mall.sunway.analytics.AnalyticsDirectory
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.getMallData
import com.norlelio.mall.sunway.data.manager_cms.models.getLevelsObj
import com.norlelio.mall.sunway.data.manager_cms.models.getNodesObj
import com.norlelio.mall.sunway.screen.directory.ShopList
import com.ramcosta.composedestinations.result.ResultBackNavigator

internal class ShopTapHandler(
	private val shopItem: ShopList,
	private val resultNavigator: ResultBackNavigator<MapNavArgs>?,
	private val targetShop: State<Location?>,
	private val selectedLocation: MutableState<Location?>,
	private val isFloorPickerDialog: MutableState<Boolean>,
) : () -> Unit {
	override fun invoke() {
		val loc = shopItem.shop
		// A null node list gives null, which is not equal to 1, so it falls through to the level
		// test.
		if (loc.getNodesObj()?.size == 1) {
			// No target shop means showing this location, with every node id sent as targetNodeIds.
			if (targetShop.value == null) {
				AnalyticsDirectory.logMapLocationViewed(
					mall = Repository.selectedMallForMap.value?.getMallData(),
					location = shopItem.shop,
				)
				resultNavigator?.navigateBack(
					result =
						MapNavArgs(
							targetNodeIds = loc.getNodesObj()?.map { it.id },
							mallId = Repository.selectedMallForMap.value?.getMallData()?.id,
						),
				)
			} else {
				// A target already exists, so the tapped shop is the starting point, and only its
				// first node id is sent as sourceNodeId.
				AnalyticsDirectory.logMapDirectionViewed(
					mall = Repository.selectedMallForMap.value?.getMallData(),
					source = shopItem.shop,
					target = targetShop.value,
				)
				resultNavigator?.navigateBack(
					result =
						MapNavArgs(
							sourceNodeId = loc.getNodesObj()?.firstOrNull()?.id,
							mallId = Repository.selectedMallForMap.value?.getMallData()?.id,
						),
				)
			}
		} else if (loc.getLevelsObj().distinct().size == 1) {
			if (targetShop.value == null) {
				AnalyticsDirectory.logMapLocationViewed(
					mall = Repository.selectedMallForMap.value?.getMallData(),
					location = shopItem.shop,
				)
				resultNavigator?.navigateBack(
					result =
						MapNavArgs(
							targetNodeIds = loc.getNodesObj()?.map { it.id },
							mallId = Repository.selectedMallForMap.value?.getMallData()?.id,
						),
				)
			} else {
				AnalyticsDirectory.logMapDirectionViewed(
					mall = Repository.selectedMallForMap.value?.getMallData(),
					source = shopItem.shop,
					target = targetShop.value,
				)
				resultNavigator?.navigateBack(
					result =
						MapNavArgs(
							sourceNodeId = loc.getNodesObj()?.firstOrNull()?.id,
							mallId = Repository.selectedMallForMap.value?.getMallData()?.id,
						),
				)
			}
		} else {
			// Shop spans several floors: let the user pick one first
			selectedLocation.value = loc
			// An empty level list also lands here, since a distinct size of 0 is not 1.
			isFloorPickerDialog.value = true
		}
	}
}
