/*
 * Registers the about-malls screen as a navigation destination without arguments, whose content
 * draws that screen with the scope's navigator.
 */
package com.norlelio.mall.sunway.screen.destinations

import androidx.compose.runtime.Composable
import com.norlelio.mall.sunway.screen.malls.AboutSunwayMallsScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object AboutSunwayMallsScreenDestination : DirectionDestination {

    /**
     * Returns the object itself, so callers can navigate with AboutSunwayMallsScreenDestination().
     */
    operator fun invoke(): Direction = this

    override val baseRoute = "about_sunway_malls_screen"

    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        AboutSunwayMallsScreen(destinationsNavigator)
    }
}
