/*
 * Registers the SSA sign-up screen as a destination with no arguments. Its route is fixed, invoke
 * returns the object itself as the Direction, and Content shows SignUpSSAScreen with the
 * navigator.
 */
package com.norlelio.mall.sunway.screen.destinations

import androidx.compose.runtime.Composable
import com.norlelio.mall.sunway.screen.account.SignUpSSAScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object SignUpSSAScreenDestination : DirectionDestination {

    override val route = "sign_up_s_s_a_screen"

    override val baseRoute = route

    operator fun invoke(): Direction = this


    @Composable
    override fun DestinationScope<Unit>.Content() {

        SignUpSSAScreen(
            navigator = destinationsNavigator
        )
    }
}
