/*
 * Sends logged-in users to the QR scan screen in ACTIVITY completion mode for the argument
 * journey, and everyone else to the welcome screen. A null login state counts as logged out, so a
 * tap before the state is known goes to welcome.
 */
package com.norlelio.mall.sunway.screen.journey

import androidx.compose.runtime.State
import com.norlelio.mall.sunway.screen.destinations.JourneyScanQRScreenDestination
import com.norlelio.mall.sunway.screen.destinations.WelcomeScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class OpenScanOrWelcomeAction(
    private val navigator: DestinationsNavigator?,
    private val args: JourneyDetailsNavArgs,
    private val isLoggedIn: State<Boolean?>,
) : () -> Unit {
    override fun invoke() {
        if (isLoggedIn.value == true) {
            navigator?.navigate(JourneyScanQRScreenDestination(JourneyScanQRNavArgs(JourneyCompletionType.ACTIVITY, args.journey.id, args.journey)))
        } else {
            navigator?.navigate(WelcomeScreenDestination)
        }
    }
}
