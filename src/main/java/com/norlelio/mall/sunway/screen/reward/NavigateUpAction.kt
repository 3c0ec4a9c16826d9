/*
 * Goes back one screen, and does nothing when no navigator was given.
 */
package com.norlelio.mall.sunway.screen.reward

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class NavigateUpAction(private val navigator: DestinationsNavigator?): () -> Unit {
    override fun invoke() {
        navigator?.navigateUp()
    }
}
