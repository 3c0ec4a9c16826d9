package com.norlelio.mall.sunway.screen.destinations

import androidx.compose.runtime.Composable
import com.norlelio.mall.sunway.screen.malls.ContactUsScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object ContactUsScreenDestination : DirectionDestination {
    override val baseRoute = "contact_us_screen"

    /**
     * Without argument placeholders the route is the bare base route, so invoke takes no
     * parameters.
     */
    override val route = baseRoute

    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        ContactUsScreen(destinationsNavigator)
    }
}
