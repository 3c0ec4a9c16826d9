/*
 * Hides the home spotlight by setting the view model's isHidingSpotlight flag to true.
 */
package com.norlelio.mall.sunway.screen.home

class HideSpotlightAction(private val viewModel: HomeViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.isHidingSpotlight.value = true
    }
}
