/*
 * Navigates back one screen, and does nothing when no navigator is supplied.
 */
package com.norlelio.mall.sunway.screen.journey

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class NavigateUpAction(
    private val navigator: DestinationsNavigator?,
) : () -> Unit {
    override fun invoke() {
        navigator?.navigateUp()
    }
}
