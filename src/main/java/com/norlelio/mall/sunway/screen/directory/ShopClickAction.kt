/*
 * Handles a tap on a shop: a shop flagged for details opens its details screen, and any other shop
 * launches the map.
 */
package com.norlelio.mall.sunway.screen.directory

import com.norlelio.mall.sunway.screen.destinations.ShopDetailsScreenDestination
import com.norlelio.mall.sunway.utils.launchMap
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class ShopClickAction(private val shopItem: ShopList, private val navigator: DestinationsNavigator?) : () -> Unit {
    override fun invoke() {
        // A null or false isDetail goes to the map branch; a null navigator makes the details
        // branch do nothing.
        if (shopItem.shop.isDetail == true) {
            navigator?.navigate(ShopDetailsScreenDestination(shopItem.shop.id))
        } else {
            launchMap(navigator, shopItem.shop)
        }
    }
}
