/*
 * Navigation destination for the collected-rewards screen, reached by a constant route string that
 * takes no arguments.
 */
package com.norlelio.mall.sunway.screen.destinations

import androidx.compose.runtime.Composable
import com.norlelio.mall.sunway.screen.rewards.MyCollectedRewardsScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object MyCollectedRewardsScreenDestination : DirectionDestination {
    override val baseRoute = "my_collected_rewards_screen"

    override val route = baseRoute

    operator fun invoke() = this as Direction

    @Composable
    override fun DestinationScope<Unit>.Content() {
        MyCollectedRewardsScreen(destinationsNavigator)
    }
}
