package com.norlelio.mall.sunway.screen.event

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

private class NavigateUpAction(
    private val navigator: DestinationsNavigator?
) : () -> Unit {
    /**
     * Does nothing when the navigator is null.
     */
    override fun invoke() {
        navigator?.navigateUp()
    }
}
