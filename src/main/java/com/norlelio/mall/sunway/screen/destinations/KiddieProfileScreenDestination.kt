/*
 * Carries a whole KiddieProfileNavArgs object through navigation as one path segment and shows
 * KiddieProfileScreen with it. The custom kiddieProfileNavArgsNavType is the single codec used in
 * three places: by invoke to write the segment, by arguments to tell Navigation how to parse it,
 * and by both argsFrom overloads to read it back. Changing the type in only one of these places
 * would leave the written and parsed forms out of step.
 */
package com.norlelio.mall.sunway.screen.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.norlelio.mall.sunway.screen.kiddie.KiddieProfileNavArgs
import com.norlelio.mall.sunway.screen.kiddie.KiddieProfileScreen
import com.norlelio.mall.sunway.screen.navtype.kiddieProfileNavArgsNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

/**
 * Builds routes to KiddieProfileScreen for one child.
 */
object KiddieProfileScreenDestination : TypedDestination<KiddieProfileScreenDestination.NavArgs> {

    override val baseRoute = "kiddie_profile_screen"

    /**
     * Every argument is mandatory, so each is a path segment.
     */
    override val route = "$baseRoute/{args}"

    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("args") {
            // This must be the same nav type object used in invoke and argsFrom.
            type = kiddieProfileNavArgsNavType
        },
    )

    /**
     * Unlike the string nav type, this custom type's serializeValue takes only the value, with no
     * argument name.
     */
    operator fun invoke(args: KiddieProfileNavArgs): Direction {
        return Direction(
            "$baseRoute/${kiddieProfileNavArgsNavType.serializeValue(args)}"
        )
    }

    override operator fun invoke(navArgs: NavArgs) = invoke(
        args = navArgs.args,
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // Only the parsed args and the navigator reach the screen; no result recipient or result
        // navigator is wired.
        KiddieProfileScreen(
            args = navArgs.args,
            navigator = destinationsNavigator
        )
    }

    data class NavArgs(
        val args: KiddieProfileNavArgs
    )

    /**
     * Absence of args is fatal here, because NavArgs.args is non-nullable.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            args = kiddieProfileNavArgsNavType.safeGet(bundle, "args")
                ?: throw RuntimeException("'args' argument is mandatory, but was not present!")
        )
    }

    /**
     * This reads through the same custom nav type from saved state and throws the same error when
     * the key is absent.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            args = kiddieProfileNavArgsNavType.get(savedStateHandle, "args")
                ?: throw RuntimeException("'args' argument is mandatory, but was not present!")
        )
    }
}
