/*
 * Opens the mall banner screen for a tapped mall banner, passing only its id; every tap navigates,
 * with no login or data check.
 */
package com.norlelio.mall.sunway.screen.home

import com.melviren.sunwaymalls.models.BannerMall
import com.norlelio.mall.sunway.screen.destinations.BannerMallScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class HomeBannerMallClick(
    private val navigator: DestinationsNavigator
) : (BannerMall) -> Unit {

    override fun invoke(it: BannerMall) {
        navigator.navigate(BannerMallScreenDestination(it.id))
    }

}
