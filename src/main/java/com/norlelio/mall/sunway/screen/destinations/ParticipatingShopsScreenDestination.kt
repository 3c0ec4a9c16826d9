package com.norlelio.mall.sunway.screen.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.norlelio.mall.sunway.screen.navtype.participatingShopsNavArgsNavType
import com.norlelio.mall.sunway.screen.reward.ParticipatingShopsNavArgs
import com.norlelio.mall.sunway.screen.reward.ParticipatingShopsScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

/**
 * Builds routes to ParticipatingShopsScreen.
 */
object ParticipatingShopsScreenDestination : TypedDestination<ParticipatingShopsScreenDestination.NavArgs> {

    override val baseRoute: String = "participating_shops_screen"

    /**
     * args is mandatory, so it travels as a path segment. The placeholder name must match the
     * navArgument name and the keys read in both argsFrom overloads.
     */
    override val route: String = "$baseRoute/{args}"

    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("args") { type = participatingShopsNavArgsNavType }
    )

    /**
     * Serializes with the same nav type that argsFrom reads back.
     */
    operator fun invoke(args: ParticipatingShopsNavArgs): Direction =
        Direction("$baseRoute/${participatingShopsNavArgsNavType.serializeValue(args)}")

    override operator fun invoke(navArgs: NavArgs): Direction = invoke(args = navArgs.args)

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        ParticipatingShopsScreen(
            args = navArgs.args,
            navigator = destinationsNavigator
        )
    }

    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
        args = participatingShopsNavArgsNavType.safeGet(bundle, "args")
            ?: throw RuntimeException("'args' argument is mandatory, but was not present!")
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        args = participatingShopsNavArgsNavType.get(savedStateHandle, "args")
            ?: throw RuntimeException("'args' argument is mandatory, but was not present!")
    )

    /**
     * Class containing all the navigation arguments of the [ParticipatingShopsScreenDestination] destination.
     * Does not include your screen's DestinationsNavigator.
     */
    data class NavArgs(
        val args: ParticipatingShopsNavArgs
    )
}
