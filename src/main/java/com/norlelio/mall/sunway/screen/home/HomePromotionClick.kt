/*
 * Opens the promotion details screen for a tapped promotion by its id; every tap navigates, with
 * no login or other check.
 */
package com.norlelio.mall.sunway.screen.home

import com.melviren.sunwaymalls.models.Promotion
import com.norlelio.mall.sunway.screen.destinations.PromotionDetailsScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class HomePromotionClick(
    private val navigator: DestinationsNavigator
) : (Promotion) -> Unit {

    override fun invoke(it: Promotion) {
        navigator.navigate(PromotionDetailsScreenDestination(it.id))
    }

}
