/*
 * A no-argument callback that navigates up one screen, doing nothing when the navigator is null.
 */
package com.norlelio.mall.sunway.screen.reward

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class BackNavigationAction(
    private val navigator: DestinationsNavigator?
) : () -> Unit {
    override fun invoke() {
        navigator?.navigateUp()
    }
}
