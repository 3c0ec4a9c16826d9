package com.norlelio.mall.sunway.screen.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.norlelio.mall.sunway.screen.contest.ContestDetailsNavArgs
import com.norlelio.mall.sunway.screen.contest.ContestDetailsScreen
import com.norlelio.mall.sunway.screen.navtype.contestDetailsNavArgsNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

/**
 * Builds routes to ContestDetailsScreen.
 */
object ContestDetailsScreenDestination : TypedDestination<ContestDetailsScreenDestination.NavArgs> {

    override val baseRoute: String = "contest_details_screen"

    /**
     * args is mandatory, so it travels as a path segment. The placeholder name must match the
     * navArgument name and the keys read in both argsFrom overloads.
     */
    override val route: String = "$baseRoute/{args}"

    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("args") { type = contestDetailsNavArgsNavType }
    )

    /**
     * Serializes with the same nav type that argsFrom reads back.
     */
    operator fun invoke(args: ContestDetailsNavArgs): Direction =
        Direction("$baseRoute/${contestDetailsNavArgsNavType.serializeValue(args)}")

    override operator fun invoke(navArgs: NavArgs): Direction = invoke(args = navArgs.args)

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        ContestDetailsScreen(
            args = navArgs.args,
            navigator = destinationsNavigator
        )
    }

    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
        args = contestDetailsNavArgsNavType.safeGet(bundle, "args")
            ?: throw RuntimeException("'args' argument is mandatory, but was not present!")
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        args = contestDetailsNavArgsNavType.get(savedStateHandle, "args")
            ?: throw RuntimeException("'args' argument is mandatory, but was not present!")
    )

    /**
     * Class containing all the navigation arguments of the [ContestDetailsScreenDestination] destination.
     * Does not include your screen's DestinationsNavigator.
     */
    data class NavArgs(
        val args: ContestDetailsNavArgs
    )
}
