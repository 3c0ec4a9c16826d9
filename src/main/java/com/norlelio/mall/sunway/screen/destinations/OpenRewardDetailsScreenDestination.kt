package com.norlelio.mall.sunway.screen.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.norlelio.mall.sunway.screen.reward.OpenRewardDetailsScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

/**
 * Builds routes to OpenRewardDetailsScreen.
 */
object OpenRewardDetailsScreenDestination : TypedDestination<OpenRewardDetailsScreenDestination.NavArgs> {

    override val baseRoute: String = "open_reward_details_screen"

    /**
     * openRewardCode is mandatory, so it travels as a path segment. The placeholder name must match the
     * navArgument name and the keys read in both argsFrom overloads.
     */
    override val route: String = "$baseRoute/{openRewardCode}"

    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("openRewardCode") { type = DestinationsStringNavType }
    )

    /**
     * Serializes with the same nav type that argsFrom reads back.
     */
    operator fun invoke(openRewardCode: String): Direction =
        Direction("$baseRoute/${DestinationsStringNavType.serializeValue("openRewardCode", openRewardCode)}")

    override operator fun invoke(navArgs: NavArgs): Direction = invoke(openRewardCode = navArgs.openRewardCode)

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        OpenRewardDetailsScreen(
            openRewardCode = navArgs.openRewardCode,
            navigator = destinationsNavigator
        )
    }

    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
        openRewardCode = DestinationsStringNavType.safeGet(bundle, "openRewardCode")
            ?: throw RuntimeException("'openRewardCode' argument is mandatory, but was not present!")
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        openRewardCode = DestinationsStringNavType.get(savedStateHandle, "openRewardCode")
            ?: throw RuntimeException("'openRewardCode' argument is mandatory, but was not present!")
    )

    /**
     * Class containing all the navigation arguments of the [OpenRewardDetailsScreenDestination] destination.
     * Does not include your screen's DestinationsNavigator.
     */
    data class NavArgs(
        val openRewardCode: String
    )
}
