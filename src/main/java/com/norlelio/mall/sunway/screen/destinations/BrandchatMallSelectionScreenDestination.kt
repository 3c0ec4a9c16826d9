/*
 * Registers the brand chat mall selection screen as a destination without arguments, whose route
 * is its fixed base route; Content passes the scope's navigator to BrandchatMallSelectionScreen.
 */
package com.norlelio.mall.sunway.screen.destinations

import androidx.compose.runtime.Composable
import com.norlelio.mall.sunway.screen.chat_now.BrandchatMallSelectionScreen
import com.ramcosta.composedestinations.scope.DestinationScope

object BrandchatMallSelectionScreenDestination : DirectionDestination {
    @Composable
    override fun DestinationScope<Unit>.Content() {
        BrandchatMallSelectionScreen(
            navigator = destinationsNavigator
        )
    }

    override val baseRoute: String
        get() = "brandchat_mall_selection_screen"

    override val route: String = baseRoute

    /**
     * Returns the object itself as the Direction.
     */
    operator fun invoke(): com.ramcosta.composedestinations.spec.Direction = this
}
