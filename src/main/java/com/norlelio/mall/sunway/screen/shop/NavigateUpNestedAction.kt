/*
 * Click handler that pops the back stack, doing nothing when no navigator was given.
 */
package com.norlelio.mall.sunway.screen.shop

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class NavigateUpNestedAction(private val navigator: DestinationsNavigator?) : () -> Unit {
    override fun invoke() {
        navigator?.navigateUp()
    }
}
