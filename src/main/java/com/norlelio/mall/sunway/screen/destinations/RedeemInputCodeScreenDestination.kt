package com.norlelio.mall.sunway.screen.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.norlelio.mall.sunway.screen.navtype.collectedRewardNavArgsNavType
import com.norlelio.mall.sunway.screen.reward.CollectedRewardNavArgs
import com.norlelio.mall.sunway.screen.reward.RedeemInputCodeScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

/**
 * Builds routes to RedeemInputCodeScreen.
 */
object RedeemInputCodeScreenDestination : TypedDestination<RedeemInputCodeScreenDestination.NavArgs> {

    override val baseRoute: String = "redeem_input_code_screen"

    /**
     * reward is mandatory, so it travels as a path segment. The placeholder name must match the
     * navArgument name and the keys read in both argsFrom overloads.
     */
    override val route: String = "$baseRoute/{reward}"

    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("reward") { type = collectedRewardNavArgsNavType }
    )

    /**
     * Serializes with the same nav type that argsFrom reads back.
     */
    operator fun invoke(reward: CollectedRewardNavArgs): Direction =
        Direction("$baseRoute/${collectedRewardNavArgsNavType.serializeValue(reward)}")

    override operator fun invoke(navArgs: NavArgs): Direction = invoke(reward = navArgs.reward)

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        RedeemInputCodeScreen(
            reward = navArgs.reward,
            navigator = destinationsNavigator
        )
    }

    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
        reward = collectedRewardNavArgsNavType.safeGet(bundle, "reward")
            ?: throw RuntimeException("'reward' argument is mandatory, but was not present!")
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        reward = collectedRewardNavArgsNavType.get(savedStateHandle, "reward")
            ?: throw RuntimeException("'reward' argument is mandatory, but was not present!")
    )

    /**
     * Class containing all the navigation arguments of the [RedeemInputCodeScreenDestination] destination.
     * Does not include your screen's DestinationsNavigator.
     */
    data class NavArgs(
        val reward: CollectedRewardNavArgs
    )
}
