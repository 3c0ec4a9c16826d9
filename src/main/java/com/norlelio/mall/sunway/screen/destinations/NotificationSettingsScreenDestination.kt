package com.norlelio.mall.sunway.screen.destinations

import androidx.compose.runtime.Composable
import com.norlelio.mall.sunway.screen.account.NotificationSettingsScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

/*
* Screen name: notification_settings_screen
* Composable: NotificationSettingsScreen
* Whether takes no args and the destination invoke does not require args: true
*/
object NotificationSettingsScreenDestination : DirectionDestination {
    /**
     * Route and base route match because this screen takes no query arguments.
     */
    override val route = "notification_settings_screen"
    override val baseRoute = route

    /**
     * Returns the object itself as the Direction, since the route alone is enough to navigate.
     */
    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        NotificationSettingsScreen(
            navigator = destinationsNavigator,
            )
    }
}
