/*
 * Opens the shop list, limited to the ids of the shops linked to this location.
 */
package com.norlelio.mall.sunway.screen.shop

import androidx.compose.runtime.State
import com.melviren.sunwaymalls.models.Location
import com.norlelio.mall.sunway.data.manager_cms.models.getShopsObj
import com.norlelio.mall.sunway.screen.destinations.ShopListScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class OpenShopListAction(
    private val navigator: DestinationsNavigator?,
    private val shop: State<Location?>
) : () -> Unit {
    override fun invoke() {
        // Navigates even when the shop is not loaded or has none, passing null ids in that case.
        navigator?.navigate(
            ShopListScreenDestination(
                shopIds = shop.value?.getShopsObj()?.map { it.id }?.toIntArray()
            )
        )
    }
}
