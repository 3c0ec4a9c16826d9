package com.norlelio.mall.sunway.screen.destinations

import androidx.compose.runtime.Composable
import com.norlelio.mall.sunway.screen.directory.CategoriesScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object CategoriesScreenDestination : DirectionDestination {
    override val baseRoute = "categories_screen"

    override val route = baseRoute

    /**
     * There are no arguments to fill in, so navigating here uses this object itself as the
     * Direction.
     */
    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        CategoriesScreen(destinationsNavigator)
    }
}
