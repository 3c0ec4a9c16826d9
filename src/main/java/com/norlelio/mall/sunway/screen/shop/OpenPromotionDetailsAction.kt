/*
 * Promotion click handler that opens the promotion details screen by the promotion's id. It is a
 * no-op without a navigator.
 */
package com.norlelio.mall.sunway.screen.shop

import com.melviren.sunwaymalls.models.Promotion
import com.norlelio.mall.sunway.screen.destinations.PromotionDetailsScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * Takes the promotion as its argument.
 */
internal class OpenPromotionDetailsAction(private val navigator: DestinationsNavigator?) : (Promotion) -> Unit {
    override fun invoke(it: Promotion) {
        navigator?.navigate(PromotionDetailsScreenDestination(it.id))
    }
}
