/*
 * Click handler that opens the kiddies screen; when the navigator is null, the click has no
 * effect.
 */
package com.norlelio.mall.sunway.screen.event

import com.norlelio.mall.sunway.screen.destinations.KiddiesScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class OpenKiddiesAction(private val navigator: DestinationsNavigator?) : () -> Unit {
    override fun invoke() {
        navigator?.navigate(KiddiesScreenDestination)
    }
}
