/*
 * Registers the reset password screen as a navigation destination with no arguments, and renders
 * ResetPasswordScreen with the navigator from its destination scope.
 */
package com.norlelio.mall.sunway.screen.destinations

import androidx.compose.runtime.Composable
import com.norlelio.mall.sunway.screen.profile.ResetPasswordScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object ResetPasswordScreenDestination : DirectionDestination {

    override val route = "reset_password_screen"
    override val baseRoute = "reset_password_screen"

    /**
     * The object is itself the Direction, so navigating here needs no route building.
     */
    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        ResetPasswordScreen(
            destinationsNavigator,
        )
    }
}
