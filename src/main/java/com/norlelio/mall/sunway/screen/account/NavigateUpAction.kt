/*
 * Callback that goes back one screen; with a null navigator it does nothing.
 */
package com.norlelio.mall.sunway.screen.account

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class NavigateUpAction(private val navigator: DestinationsNavigator?) : () -> Unit {
    override fun invoke() {
        navigator?.navigateUp()
    }
}
