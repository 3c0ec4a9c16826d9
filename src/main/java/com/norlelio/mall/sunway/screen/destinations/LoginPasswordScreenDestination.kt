/*
 * Turns one mobile number into a navigation route and shows LoginPasswordScreen with it. invoke
 * writes the number as the sole path segment using the string nav type. That type is declared in
 * arguments so Navigation can parse the segment, and both argsFrom overloads read it back under
 * the key mobileNumber. The route placeholder, the navArgument name, the serializeValue name and
 * the argsFrom keys must all stay equal.
 */
package com.norlelio.mall.sunway.screen.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.norlelio.mall.sunway.screen.login.LoginPasswordScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

/**
 * Builds routes to LoginPasswordScreen for one mobile number.
 */
object LoginPasswordScreenDestination : TypedDestination<LoginPasswordScreenDestination.NavArgs> {

    override val baseRoute = "login_password_screen"

    /**
     * Every argument is mandatory, so each is a path segment.
     */
    override val route = "$baseRoute/{mobileNumber}"

    /**
     * One entry matches the single placeholder in route.
     */
    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("mobileNumber") {
            type = DestinationsStringNavType
        },
    )

    /**
     * The serialized value fills the {mobileNumber} placeholder, and the same name is handed to
     * serializeValue.
     */
    operator fun invoke(mobileNumber: String): Direction {
        return Direction(
            "$baseRoute/${DestinationsStringNavType.serializeValue("mobileNumber", mobileNumber)}"
        )
    }

    /**
     * This delegates to the direct overload, so both entry points build identical paths.
     */
    override operator fun invoke(navArgs: NavArgs) = invoke(
        mobileNumber = navArgs.mobileNumber,
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // The screen receives only the number and the navigator.
        LoginPasswordScreen(
            mobileNumber = navArgs.mobileNumber,
            navigator = destinationsNavigator
        )
    }

    data class NavArgs(
        val mobileNumber: String
    )

    /**
     * A missing key throws a RuntimeException naming mobileNumber instead of passing an empty
     * value on.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            mobileNumber = DestinationsStringNavType.safeGet(bundle, "mobileNumber")
                ?: throw RuntimeException("'mobileNumber' argument is mandatory, but was not present!")
        )
    }

    /**
     * This has the same key and the same failure as the Bundle overload, read from saved state
     * instead.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            mobileNumber = DestinationsStringNavType.get(savedStateHandle, "mobileNumber")
                ?: throw RuntimeException("'mobileNumber' argument is mandatory, but was not present!")
        )
    }
}
