/*
 * Turns one mobile number into a navigation route and shows ForgotPasswordScreen with it. The
 * number travels as the only path segment, written by invoke and parsed with the string nav type
 * declared in arguments. Both argsFrom overloads read it back under the key mobile, which must
 * match the placeholder in route.
 */
package com.norlelio.mall.sunway.screen.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.norlelio.mall.sunway.screen.login.ForgotPasswordScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

/**
 * Builds routes to ForgotPasswordScreen, prefilled with the mobile number.
 */
object ForgotPasswordScreenDestination : TypedDestination<ForgotPasswordScreenDestination.NavArgs> {

    override val baseRoute = "forgot_password_screen"

    /**
     * Every argument is mandatory, so each is a path segment.
     */
    override val route = "$baseRoute/{mobile}"

    /**
     * The name given to navArgument has to equal the {mobile} placeholder, or Navigation cannot
     * bind the segment to an argument.
     */
    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("mobile") {
            type = DestinationsStringNavType
        },
    )

    /**
     * The key mobile is passed to serializeValue alongside the value, the same key argsFrom later
     * reads.
     */
    operator fun invoke(mobile: String): Direction {
        return Direction(
            "$baseRoute/${DestinationsStringNavType.serializeValue("mobile", mobile)}"
        )
    }

    override operator fun invoke(navArgs: NavArgs) = invoke(
        mobile = navArgs.mobile,
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // The screen gets the parsed number and the navigator only; nothing is returned through a
        // result channel.
        ForgotPasswordScreen(
            mobile = navArgs.mobile,
            navigator = destinationsNavigator
        )
    }

    data class NavArgs(
        val mobile: String
    )

    /**
     * There is no fallback value, so a missing key throws a RuntimeException naming the argument.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            mobile = DestinationsStringNavType.safeGet(bundle, "mobile")
                ?: throw RuntimeException("'mobile' argument is mandatory, but was not present!")
        )
    }

    /**
     * This performs the same lookup against saved state and fails the same way when the key is
     * absent.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            mobile = DestinationsStringNavType.get(savedStateHandle, "mobile")
                ?: throw RuntimeException("'mobile' argument is mandatory, but was not present!")
        )
    }
}
