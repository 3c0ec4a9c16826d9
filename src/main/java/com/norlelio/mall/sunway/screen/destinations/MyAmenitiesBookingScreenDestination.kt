/*
 * Navigation destination for the amenities-booking screen, with an argument-free route that
 * renders the screen using the scope's navigator.
 */
package com.norlelio.mall.sunway.screen.destinations

import androidx.compose.runtime.Composable
import com.norlelio.mall.sunway.screen.amenity.MyAmenitiesBookingScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object MyAmenitiesBookingScreenDestination : DirectionDestination {
    override val baseRoute = "my_amenities_booking_screen"

    override val route = baseRoute

    /**
     * Calling the object returns itself typed as a Direction, since the route has no arguments to
     * fill in.
     */
    operator fun invoke() = this as Direction

    @Composable
    override fun DestinationScope<Unit>.Content() {
        MyAmenitiesBookingScreen(destinationsNavigator)
    }
}
