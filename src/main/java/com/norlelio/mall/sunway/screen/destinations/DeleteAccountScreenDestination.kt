/*
 * Registers the argument-free delete account screen. Its route is the bare base route, and Content
 * hands this destination's navigator to DeleteAccountScreen.
 */
package com.norlelio.mall.sunway.screen.destinations

import androidx.compose.runtime.Composable
import com.norlelio.mall.sunway.screen.profile.DeleteAccountScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object DeleteAccountScreenDestination : DirectionDestination {

    /**
     * The object itself serves as the Direction because there are no arguments.
     */
    operator fun invoke(): Direction = this

    override val baseRoute: String = "delete_account_screen"

    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        DeleteAccountScreen(
            navigator = destinationsNavigator
        )
    }
}
