/*
 * Registers the argument-free welcome destination, whose route is its base route and whose content
 * shows WelcomeScreen with the destination's navigator.
 */
package com.norlelio.mall.sunway.screen.destinations

import androidx.compose.runtime.Composable
import com.norlelio.mall.sunway.screen.login.WelcomeScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object WelcomeScreenDestination : DirectionDestination {

    /**
     * Invoking the object returns itself as the Direction to navigate to.
     */
    operator fun invoke(): Direction = this

    override val baseRoute = "welcome_screen"

    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        WelcomeScreen(destinationsNavigator)
    }
}
