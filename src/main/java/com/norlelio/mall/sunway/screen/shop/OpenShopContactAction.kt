/*
 * Opens the contact screen for a fixed shop id that is captured when the action is built, so it
 * does not follow later shop changes.
 */
package com.norlelio.mall.sunway.screen.shop

import com.norlelio.mall.sunway.screen.destinations.ShopContactScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class OpenShopContactAction(private val navigator: DestinationsNavigator?, private val shopId: Int) : () -> Unit {
    override fun invoke() {
        navigator?.navigate(ShopContactScreenDestination(shopId))
    }
}
