/*
 * Registers the rewards screen as a navigation destination with no arguments, and renders
 * RewardsScreen with the navigator from its destination scope.
 */
package com.norlelio.mall.sunway.screen.destinations

import androidx.compose.runtime.Composable
import com.norlelio.mall.sunway.screen.rewards.RewardsScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object RewardsScreenDestination : DirectionDestination {

    override val route = "rewards_screen"
    override val baseRoute = "rewards_screen"

    /**
     * The object is itself the Direction, so navigating here needs no route building.
     */
    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        RewardsScreen(
            destinationsNavigator,
        )
    }
}
