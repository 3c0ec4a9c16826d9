/*
 * Registers the event tickets screen as a destination with no arguments, so its route and base
 * route are the same string.
 */
package com.norlelio.mall.sunway.screen.destinations

import androidx.compose.runtime.Composable
import com.norlelio.mall.sunway.screen.event.EventTicketsScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object EventTicketsScreenDestination : DirectionDestination {

    override val route = "event_tickets_screen"

    override val baseRoute = "event_tickets_screen"

    operator fun invoke(): Direction {
        // The destination serves as its own Direction because its route has no values to fill in.
        return this
    }

    @Composable
    override fun DestinationScope<Unit>.Content() {
        EventTicketsScreen(
            navigator = destinationsNavigator
        )
    }
}
