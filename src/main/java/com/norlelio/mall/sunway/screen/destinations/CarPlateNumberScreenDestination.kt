/*
 * Binds a fixed, argument-free route to the car plate number screen, which receives the
 * destination scope's navigator so it can move on.
 */
package com.norlelio.mall.sunway.screen.destinations

import androidx.compose.runtime.Composable
import com.norlelio.mall.sunway.screen.account.CarPlateNumberScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object CarPlateNumberScreenDestination : DirectionDestination {
    override val baseRoute = "car_plate_number_screen"

    /**
     * The route is the base route unchanged, since the Unit-typed scope carries no arguments to
     * add.
     */
    override val route = baseRoute

    /**
     * Calling the object returns the object itself as the Direction to navigate to.
     */
    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The navigator comes from the receiving DestinationScope, so the screen can only be
        // composed inside that scope.
        CarPlateNumberScreen(destinationsNavigator)
    }
}
