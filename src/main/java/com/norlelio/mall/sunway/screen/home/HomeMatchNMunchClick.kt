/*
 * Opens the MatchNMunch screen, handing it the current mall's data inside its nav args.
 */
package com.norlelio.mall.sunway.screen.home

import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.getMallData
import com.norlelio.mall.sunway.screen.destinations.MatchNMunchScreenDestination
import com.norlelio.mall.sunway.screen.match_n_munch.MatchNMunchNavArgs
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class HomeMatchNMunchClick(
    private val navigator: DestinationsNavigator
) : () -> Unit {

    override fun invoke() {
        navigateToMatchNMunch()
    }

    private fun navigateToMatchNMunch() {
        // If no mall is selected or getMallData yields null, the tap does nothing, so the screen
        // is only opened with mall data in hand.
        Repository.currentMall.value?.getMallData()?.let {
            navigator.navigate(MatchNMunchScreenDestination(MatchNMunchNavArgs(it)))
        }
    }

}
