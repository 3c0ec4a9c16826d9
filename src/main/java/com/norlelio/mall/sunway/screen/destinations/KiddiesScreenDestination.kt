/*
 * Declares the navigation destination for the kiddies screen, which takes no arguments, so its
 * route is just the base route.
 */
package com.norlelio.mall.sunway.screen.destinations

import androidx.compose.runtime.Composable
import com.norlelio.mall.sunway.screen.kiddie.KiddiesScreen

/**
 *  Navigation destination for KiddiesScreen
 */
object KiddiesScreenDestination : DirectionDestination {

    override val baseRoute: String = "kiddies_screen"

    override val route: String = run {
        baseRoute
    }

    @Composable
    override fun com.ramcosta.composedestinations.scope.DestinationScope<Unit>.Content() {
        KiddiesScreen(
            navigator = destinationsNavigator
		)
    }

    /**
     * Returns the object itself as the Direction, because with no arguments the base route is
     * already complete.
     */
    operator fun invoke(): com.ramcosta.composedestinations.spec.Direction =
            this
}
