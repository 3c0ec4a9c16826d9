/*
 * Turns a tapped contest into navigation to its details screen, carrying the whole Contest object
 * in the nav args.
 */
package com.norlelio.mall.sunway.screen.home

import com.melviren.sunwaymalls.models.Contest
import com.norlelio.mall.sunway.screen.contest.ContestDetailsNavArgs
import com.norlelio.mall.sunway.screen.destinations.ContestDetailsScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * Implements (Contest) -> Unit, so an instance can be passed directly as a contest click callback.
 */
class ContestClickAction(private val navigator: DestinationsNavigator) : (Contest) -> Unit {

    override fun invoke(it: Contest) {
        navigator.navigate(
            ContestDetailsScreenDestination.invoke(
                ContestDetailsNavArgs(it)
            )
        )
    }
}
