/*
 * Click handler that navigates up, or does nothing without a navigator.
 */
package com.norlelio.mall.sunway.screen.event

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class NavigateUpLambda(private val navigator: DestinationsNavigator?) : () -> Unit {
    override fun invoke() {
        navigator?.navigateUp()
    }
}
