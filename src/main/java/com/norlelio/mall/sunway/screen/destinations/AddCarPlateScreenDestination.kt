/*
 * Maps the add-car-plate route to its screen; the object doubles as a Direction, so it can be
 * passed straight to navigation calls.
 */
package com.norlelio.mall.sunway.screen.destinations

import androidx.compose.runtime.Composable
import com.norlelio.mall.sunway.screen.account.AddCarPlateScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object AddCarPlateScreenDestination : DirectionDestination {

    operator fun invoke(): Direction = this

    override val baseRoute = "add_car_plate_screen"

    override val route = baseRoute

    /**
     * The Unit scope means there are no arguments to read.
     */
    @Composable
    override fun DestinationScope<Unit>.Content() {
        AddCarPlateScreen(destinationsNavigator)
    }
}
