/*
 * Defines the destination for the sign-up completion screen, which takes no arguments. Its route
 * is just the base route, and invoking it returns the object itself as the Direction.
 */
package com.norlelio.mall.sunway.screen.destinations

import androidx.compose.runtime.Composable
import com.norlelio.mall.sunway.screen.signup.SignUpCompleteScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object SignUpCompleteScreenDestination : DirectionDestination {

    operator fun invoke(): Direction = this

    override val baseRoute: String = "sign_up_complete_screen"

    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        SignUpCompleteScreen(destinationsNavigator)
    }
}
