/*
 * Destination for the kiddie-name entry screen, reached by the route below without any arguments.
 */
package com.norlelio.mall.sunway.screen.destinations

import androidx.compose.runtime.Composable
import com.norlelio.mall.sunway.screen.kiddie.AddKiddieNameScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object AddKiddieNameScreenDestination : DirectionDestination {

    operator fun invoke(): Direction = this

    override val baseRoute = "add_kiddie_name_screen"

    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Passes the scope's navigator in, and the screen uses it for any onward navigation.
        AddKiddieNameScreen(destinationsNavigator)
    }
}
