/*
 * Maps the fixed route "home_screen" to HomeScreen and passes it the scope's navigator so it can
 * open other screens.
 */
package com.norlelio.mall.sunway.screen.destinations

import androidx.compose.runtime.Composable
import com.norlelio.mall.sunway.screen.home.HomeScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object HomeScreenDestination : DirectionDestination {
    override val route = "home_screen"
    override val baseRoute = route

    @Composable
    override fun DestinationScope<Unit>.Content() {
        
        HomeScreen(
            destinationsNavigator
        )
    }

    /**
     * The route takes no arguments, so the object itself serves as the Direction.
     */
    operator fun invoke(): Direction = this

}
