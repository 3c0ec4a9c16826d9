/*
 * Binds the account route to AccountScreen, which receives the scope's navigator to move to other
 * screens.
 */
package com.norlelio.mall.sunway.screen.destinations

import androidx.compose.runtime.Composable
import com.norlelio.mall.sunway.screen.account.AccountScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object AccountScreenDestination : DirectionDestination {

    operator fun invoke(): Direction = this

    override val baseRoute = "account_screen"

    /**
     * With no arguments, the full route equals the base route.
     */
    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        AccountScreen(destinationsNavigator)
    }
}
