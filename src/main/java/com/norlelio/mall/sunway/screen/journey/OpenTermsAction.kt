/*
 * Opens the terms screen with the current journey's term text; unlike the other journey actions it
 * navigates even before the journey loads, passing null terms.
 */
package com.norlelio.mall.sunway.screen.journey

import androidx.compose.runtime.State
import com.melviren.sunwaymalls.models.Journey
import com.norlelio.mall.sunway.screen.destinations.TermsScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class OpenTermsAction(
    private val navigator: DestinationsNavigator?,
    private val journeyState: State<Journey?>,
) : () -> Unit {
    override fun invoke() {
        navigator?.navigate(TermsScreenDestination(terms = journeyState.value?.term))
    }
}
