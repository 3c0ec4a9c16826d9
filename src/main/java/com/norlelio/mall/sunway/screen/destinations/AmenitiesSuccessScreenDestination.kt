/*
 * Registers the amenities success screen as a destination without arguments, so its route is just
 * the base route and Content passes the scope's navigator to AmenitiesSuccessScreen.
 */
package com.norlelio.mall.sunway.screen.destinations

import androidx.compose.runtime.Composable
import com.norlelio.mall.sunway.screen.amenity.AmenitiesSuccessScreen
import com.ramcosta.composedestinations.scope.DestinationScope

object AmenitiesSuccessScreenDestination : DirectionDestination {
    @Composable
    override fun DestinationScope<Unit>.Content() {
        AmenitiesSuccessScreen(
            navigator = destinationsNavigator
        )
    }

    override val baseRoute: String
        get() = "amenities_success_screen"

    override val route: String = baseRoute

    /**
     * Returns the object itself as the Direction, since no arguments need encoding.
     */
    operator fun invoke(): com.ramcosta.composedestinations.spec.Direction = this
}
