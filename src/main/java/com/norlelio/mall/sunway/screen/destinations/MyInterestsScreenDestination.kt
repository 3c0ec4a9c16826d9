/*
 * Navigation destination for the interests screen, whose route is the plain base route, so
 * navigating to it needs no arguments.
 */
package com.norlelio.mall.sunway.screen.destinations

import androidx.compose.runtime.Composable
import com.norlelio.mall.sunway.screen.account.MyInterestsScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object MyInterestsScreenDestination : DirectionDestination {
    override val baseRoute = "my_interests_screen"

    override val route = baseRoute

    operator fun invoke() = this as Direction

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The screen gets the scope's navigator and nothing else.
        MyInterestsScreen(destinationsNavigator)
    }
}
