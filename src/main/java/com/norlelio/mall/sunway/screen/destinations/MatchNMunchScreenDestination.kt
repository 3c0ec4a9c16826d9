/*
 * Carries a whole MatchNMunchNavArgs object as one path segment and shows MatchNMunchScreen with
 * it. The custom matchNMunchNavArgsNavType writes the segment in invoke, is declared in arguments
 * so Navigation can parse it, and reads it back in both argsFrom overloads. Those three uses must
 * keep the same type and the key args.
 */
package com.norlelio.mall.sunway.screen.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.norlelio.mall.sunway.screen.match_n_munch.MatchNMunchNavArgs
import com.norlelio.mall.sunway.screen.match_n_munch.MatchNMunchScreen
import com.norlelio.mall.sunway.screen.navtype.matchNMunchNavArgsNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

/**
 * The only argument is required, so every Direction built here carries a serialized
 * MatchNMunchNavArgs.
 */
object MatchNMunchScreenDestination : TypedDestination<MatchNMunchScreenDestination.NavArgs> {

    override val baseRoute = "match_n_munch_screen"

    /**
     * The args are mandatory, so they are a path segment filled by serializeValue in invoke.
     */
    override val route = "$baseRoute/{args}"

    /**
     * The name args must match the {args} placeholder in route.
     */
    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("args") {
            type = matchNMunchNavArgsNavType
        },
    )

    /**
     * This custom nav type's serializeValue takes only the value, unlike the string type, which
     * also takes the argument name.
     */
    operator fun invoke(args: MatchNMunchNavArgs): Direction {
        return Direction("$baseRoute/${matchNMunchNavArgsNavType.serializeValue(args)}")
    }

    override operator fun invoke(navArgs: NavArgs) = invoke(
        args = navArgs.args,
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // No result recipient or result navigator is wired, so the screen only navigates forward
        // or back.
        MatchNMunchScreen(
            args = navArgs.args,
            navigator = destinationsNavigator
        )
    }

    data class NavArgs(
        val args: MatchNMunchNavArgs
    )

    /**
     * A missing args throws a RuntimeException, because NavArgs cannot hold null.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            args = matchNMunchNavArgsNavType.safeGet(bundle, "args")
                ?: throw RuntimeException("'args' argument is mandatory, but was not present!")
        )
    }

    /**
     * This reads the same key through the same nav type from saved state and fails the same way.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            args = matchNMunchNavArgsNavType.get(savedStateHandle, "args")
                ?: throw RuntimeException("'args' argument is mandatory, but was not present!")
        )
    }
}
