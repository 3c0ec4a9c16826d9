/*
 * Shows the "Participate" top bar, where back navigates up, or does nothing when the navigator is
 * null.
 */
package com.norlelio.mall.sunway.screen.contest

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class ParticipateTopBar(
    private val navigator: DestinationsNavigator?
) {
    @Composable
    operator fun invoke() {
        TopNavigationBar(
            screenTitle = "Participate",
            onClickBack = remember(navigator) {
                { navigator?.navigateUp() }
            }
        )
    }
}
