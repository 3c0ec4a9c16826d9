/*
 * Navigation destination for the profile screen, mapping a constant route to composing that
 * screen.
 */
package com.norlelio.mall.sunway.screen.destinations

import androidx.compose.runtime.Composable
import com.norlelio.mall.sunway.screen.profile.MyProfileScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object MyProfileScreenDestination : DirectionDestination {
    override val baseRoute = "my_profile_screen"

    /**
     * The route equals the base route because no argument placeholders are added to it.
     */
    override val route = baseRoute

    /**
     * Invoking the object gives a Direction to hand to a navigator.
     */
    operator fun invoke() = this as Direction

    @Composable
    override fun DestinationScope<Unit>.Content() {
        MyProfileScreen(destinationsNavigator)
    }
}
