/*
 * Routes the amenities tap: signed-in users reach the amenities screen for the current mall, and
 * everyone else goes to the welcome screen.
 */
package com.norlelio.mall.sunway.screen.home

import androidx.compose.runtime.State
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.getMallData
import com.norlelio.mall.sunway.screen.destinations.AmenitiesScreenDestination
import com.norlelio.mall.sunway.screen.destinations.WelcomeScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class HomeAmenitiesClick(
    private val navigator: DestinationsNavigator,
    private val isLoggedIn: State<Boolean?>
) : () -> Unit {

    override fun invoke() {
        navigateToAmenities()
    }

    private fun navigateToAmenities() {
        // Only true passes, so a null login state goes to the welcome screen just like false.
        if (isLoggedIn.value == true) {
            // If no mall is selected or it yields no mall data, a null id is passed to the
            // amenities screen.
            navigator.navigate(AmenitiesScreenDestination(Repository.currentMall.value?.getMallData()?.id))
        } else {
            navigator.navigate(WelcomeScreenDestination)
        }
    }

}
