/*
 * Turns a phone number and a token into a navigation route, and shows
 * ForgotPasswordNewPasswordScreen with them. The invoke overloads fill the route's two path
 * segments, and the arguments list tells Navigation which string nav type parses each segment. The
 * argsFrom overloads read the same keys back from a Bundle or a SavedStateHandle. The names
 * phoneNumber and token must stay identical across route, arguments, invoke and argsFrom, or the
 * lookup finds nothing and throws.
 */
package com.norlelio.mall.sunway.screen.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.norlelio.mall.sunway.screen.login.ForgotPasswordNewPasswordScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

/**
 * Builds routes to ForgotPasswordNewPasswordScreen with the phone number and the token from the OTP check.
 */
object ForgotPasswordNewPasswordScreenDestination : TypedDestination<ForgotPasswordNewPasswordScreenDestination.NavArgs> {

    /**
     * Both route and invoke start with this prefix, so any path invoke builds matches the pattern
     * declared in route.
     */
    override val baseRoute = "forgot_password_new_password_screen"

    /**
     * Every argument is mandatory, so each is a path segment.
     */
    override val route = "$baseRoute/{phoneNumber}/{token}"

    /**
     * There is one entry per placeholder in route, and each entry's type is the one invoke
     * serializes with and argsFrom reads with.
     */
    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("phoneNumber") {
            type = DestinationsStringNavType
        },
        navArgument("token") {
            type = DestinationsStringNavType
        },
    )

    /**
     * The segments must follow the placeholder order, phone number first and token second. Both
     * are plain strings, so swapping them here would still parse but would hand the token to
     * phoneNumber.
     */
    operator fun invoke(phoneNumber: String, token: String): Direction {
        return Direction(
            "$baseRoute/${DestinationsStringNavType.serializeValue("phoneNumber", phoneNumber)}/${DestinationsStringNavType.serializeValue("token", token)}"
        )
    }

    override operator fun invoke(navArgs: NavArgs) = invoke(
        phoneNumber = navArgs.phoneNumber,
        token = navArgs.token,
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // Only the two arguments and the navigator are passed, so this screen neither sends nor
        // receives a navigation result.
        ForgotPasswordNewPasswordScreen(
            phoneNumber = navArgs.phoneNumber,
            token = navArgs.token,
            navigator = destinationsNavigator
        )
    }

    data class NavArgs(
        val phoneNumber: String,
        val token: String
    )

    /**
     * A missing key throws a RuntimeException because NavArgs has no nullable field to hold its
     * absence. Named arguments are evaluated in the order written, so phoneNumber is the one
     * reported when both keys are missing.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            phoneNumber = DestinationsStringNavType.safeGet(bundle, "phoneNumber")
                ?: throw RuntimeException("'phoneNumber' argument is mandatory, but was not present!"),
            token = DestinationsStringNavType.safeGet(bundle, "token")
                ?: throw RuntimeException("'token' argument is mandatory, but was not present!")
        )
    }

    /**
     * This overload mirrors the Bundle overload key for key, so the screen and any state holder
     * see the same values.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            phoneNumber = DestinationsStringNavType.get(savedStateHandle, "phoneNumber")
                ?: throw RuntimeException("'phoneNumber' argument is mandatory, but was not present!"),
            token = DestinationsStringNavType.get(savedStateHandle, "token")
                ?: throw RuntimeException("'token' argument is mandatory, but was not present!")
        )
    }
}
