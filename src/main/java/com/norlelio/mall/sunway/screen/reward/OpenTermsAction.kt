package com.norlelio.mall.sunway.screen.reward

import androidx.compose.runtime.State
import com.norlelio.mall.sunway.screen.destinations.TermsScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class OpenTermsAction(
    private val navigator: DestinationsNavigator?,
    private val tncDelegate: State<String?>
) : () -> Unit {
    override fun invoke() {
        // Reads the state at click time, so the latest loaded terms text is passed. This navigates
        // even when the terms are null, passing a null tnc.
        navigator?.navigate(TermsScreenDestination(tncDelegate.value, true))
    }
}
