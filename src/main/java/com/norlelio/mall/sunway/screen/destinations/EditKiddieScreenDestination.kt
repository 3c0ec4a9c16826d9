/*
 * Routes to the screen that edits one child profile. kiddieProfileNavArgsNavType serializes the
 * whole KiddieProfileNavArgs into one path segment under the key "args", and both argsFrom
 * overloads decode it with the same nav type. Content also wires two result recipients. Through
 * them, values chosen on the profile enum selection screen and on the preferred club selection
 * screen come back to EditKiddieScreen when those screens return.
 */
package com.norlelio.mall.sunway.screen.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.norlelio.mall.sunway.screen.kiddie.EditKiddieScreen
import com.norlelio.mall.sunway.screen.kiddie.KiddieProfileNavArgs
import com.norlelio.mall.sunway.screen.kiddie.PreferredClubEnumResultNavArgs
import com.norlelio.mall.sunway.screen.navtype.kiddieProfileNavArgsNavType
import com.norlelio.mall.sunway.screen.profile.ProfileEnumNavResultsArgs
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.DestinationScopeWithNoDependencies
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.Direction

/**
 * Builds routes to EditKiddieScreen for one child. It receives the gender and the preferred club picked on the two selection screens.
 */
object EditKiddieScreenDestination : TypedDestination<EditKiddieScreenDestination.NavArgs> {

    override val baseRoute = "edit_kiddie_screen"

    /**
     * Every argument is mandatory, so each is a path segment.
     */
    override val route = "$baseRoute/{args}"

    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("args") {
            type = kiddieProfileNavArgsNavType
        },
    )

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
        // Each recipient is keyed by the sending destination and the result type.
        // ProfileEnumSelectionScreenDestination must send ProfileEnumNavResultsArgs, and
        // PreferredClubEnumSelectionScreenDestination must send PreferredClubEnumResultNavArgs,
        // for these to match. The cast throws a ClassCastException if the scope is not a
        // DestinationScopeWithNoDependencies.
        EditKiddieScreen(
            args = navArgs.args,
            navigator = destinationsNavigator,
            resultRecipient = (this as DestinationScopeWithNoDependencies<*>).resultRecipient<ProfileEnumSelectionScreenDestination, ProfileEnumNavResultsArgs>(),
            resultRecipientPreferredClub = (this as DestinationScopeWithNoDependencies<*>).resultRecipient<PreferredClubEnumSelectionScreenDestination, PreferredClubEnumResultNavArgs>()
        )
    }

    data class NavArgs(
        val args: KiddieProfileNavArgs
    )

    /**
     * A missing "args" value throws instead of opening the screen with no profile.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            args = kiddieProfileNavArgsNavType.safeGet(bundle, "args")
                ?: throw RuntimeException("'args' argument is mandatory, but was not present!")
        )
    }

    /**
     * Reads the same key from a SavedStateHandle and keeps the same mandatory rule.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            args = kiddieProfileNavArgsNavType.get(savedStateHandle, "args")
                ?: throw RuntimeException("'args' argument is mandatory, but was not present!")
        )
    }
}
