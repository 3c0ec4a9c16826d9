/*
 * Opens the families screen when its home entry is tapped; the destination takes no arguments and
 * no login check is made.
 */
package com.norlelio.mall.sunway.screen.home

import com.norlelio.mall.sunway.screen.destinations.ForFamiliesScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class HomeForFamiliesClick(
    private val navigator: DestinationsNavigator
) : () -> Unit {

    override fun invoke() {
        navigateToForFamilies()
    }

    private fun navigateToForFamilies() {
        navigator.navigate(ForFamiliesScreenDestination)
    }

}
