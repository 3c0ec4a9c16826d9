/*
 * Routes the brand chat tap: signed-in users go to the mall selection screen for brand chat, and
 * everyone else goes to the welcome screen.
 */
package com.norlelio.mall.sunway.screen.home

import androidx.compose.runtime.State
import com.norlelio.mall.sunway.screen.destinations.BrandchatMallSelectionScreenDestination
import com.norlelio.mall.sunway.screen.destinations.WelcomeScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class HomeBrandchatClick(
    private val navigator: DestinationsNavigator,
    private val isLoggedIn: State<Boolean?>
) : () -> Unit {

    override fun invoke() {
        navigateToBrandchat()
    }

    private fun navigateToBrandchat() {
        // Only true passes, so a null login state goes to the welcome screen just like false.
        if (isLoggedIn.value == true) {
            navigator.navigate(BrandchatMallSelectionScreenDestination)
        } else {
            navigator.navigate(WelcomeScreenDestination)
        }
    }

}
