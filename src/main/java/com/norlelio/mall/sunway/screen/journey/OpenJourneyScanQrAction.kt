/*
 * Opens the QR scan screen in JOURNEY completion mode for the journey from the screen arguments,
 * the mode that JourneyOutcomeHandler maps to REDEEM_SUCCESS.
 */
package com.norlelio.mall.sunway.screen.journey

import com.norlelio.mall.sunway.screen.destinations.JourneyScanQRScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class OpenJourneyScanQrAction(
    private val navigator: DestinationsNavigator?,
    private val args: JourneyDetailsNavArgs,
) : () -> Unit {
    override fun invoke() {
        navigator?.navigate(JourneyScanQRScreenDestination(JourneyScanQRNavArgs(JourneyCompletionType.JOURNEY, args.journey.id, args.journey)))
    }
}
