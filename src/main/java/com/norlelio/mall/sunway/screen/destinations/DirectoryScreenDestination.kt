/*
 * Registers the argument-free directory screen as a navigation destination whose route equals its
 * base route; rendering passes the scope's navigator to DirectoryScreen.
 */
package com.norlelio.mall.sunway.screen.destinations

import androidx.compose.runtime.Composable
import com.norlelio.mall.sunway.screen.directory.DirectoryScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object DirectoryScreenDestination : DirectionDestination {
    override val baseRoute: String = "directory_screen"

    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val destinationsNavigator = this.destinationsNavigator
        DirectoryScreen(destinationsNavigator)
    }
    /**
     * Invoking the object returns itself as the Direction to navigate to.
     */
    operator fun invoke(): Direction = this
}
