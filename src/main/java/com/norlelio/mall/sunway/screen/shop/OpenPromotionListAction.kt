/*
 * Opens the promotion list, limited to the ids of the promotions linked to the shop.
 */
package com.norlelio.mall.sunway.screen.shop

import androidx.compose.runtime.State
import com.melviren.sunwaymalls.models.Location
import com.norlelio.mall.sunway.data.manager_cms.models.getPromotionsObj
import com.norlelio.mall.sunway.screen.destinations.PromotionListScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class OpenPromotionListAction(
    private val navigator: DestinationsNavigator?,
    private val shop: State<Location?>
) : () -> Unit {
    override fun invoke() {
        // Navigates even when the shop is not loaded or has no promotions, passing null ids in
        // that case; the list screen decides what a null means.
        navigator?.navigate(
            PromotionListScreenDestination(
                promotionIds = shop.value?.getPromotionsObj()?.map { it.id }?.toIntArray()
            )
        )
    }
}
