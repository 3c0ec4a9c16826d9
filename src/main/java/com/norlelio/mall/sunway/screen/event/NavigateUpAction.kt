/*
 * Back-navigation handler that pops the current destination and does nothing when no navigator is
 * supplied.
 */
package com.norlelio.mall.sunway.screen.event

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class NavigateUpAction(private val navigator: DestinationsNavigator?) : () -> Unit {
    override fun invoke() {
        navigator?.navigateUp()
    }
}
