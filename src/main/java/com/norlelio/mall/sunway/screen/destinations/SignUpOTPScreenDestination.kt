/*
 * Maps the OTP sign-up step onto a route with one mandatory phone number segment. invoke writes
 * the serialized number after baseRoute. argsFrom recovers it from a Bundle or SavedStateHandle
 * and throws when it is missing. Content hands it with the navigator to SignUpOTPScreen. The route
 * shape matches SignUpNameScreenDestination's, and only baseRoute tells the two apart, so the base
 * strings must stay distinct.
 */
package com.norlelio.mall.sunway.screen.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.norlelio.mall.sunway.screen.signup.SignUpOTPScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

/**
 * Builds routes to SignUpOTPScreen for one phone number.
 */
object SignUpOTPScreenDestination : TypedDestination<SignUpOTPScreenDestination.NavArgs> {

    override val baseRoute = "sign_up_o_t_p_screen"

    /**
     * Every argument is mandatory, so each is a path segment.
     */
    override val route = "$baseRoute/{phoneNumber}"

    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("phoneNumber") {
            type = DestinationsStringNavType
        },
    )

    /**
     * Builds baseRoute, a slash and the serialized number, with no query part.
     */
    operator fun invoke(phoneNumber: String): Direction {
        return Direction(
            "$baseRoute/${DestinationsStringNavType.serializeValue("phoneNumber", phoneNumber)}"
        )
    }

    /**
     * Delegates to the phone number form.
     */
    override operator fun invoke(navArgs: NavArgs) = invoke(
        phoneNumber = navArgs.phoneNumber,
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // Passes only the phone number and the navigator; this screen gets no result recipient.
        SignUpOTPScreen(
            phoneNumber = navArgs.phoneNumber,
            navigator = destinationsNavigator
        )
    }

    data class NavArgs(
        val phoneNumber: String
    )

    /**
     * Throws RuntimeException when phoneNumber is absent, so the screen never sees a missing
     * number.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            phoneNumber = DestinationsStringNavType.safeGet(bundle, "phoneNumber")
                ?: throw RuntimeException("'phoneNumber' argument is mandatory, but was not present!")
        )
    }

    /**
     * Performs the same check against a SavedStateHandle.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            phoneNumber = DestinationsStringNavType.get(savedStateHandle, "phoneNumber")
                ?: throw RuntimeException("'phoneNumber' argument is mandatory, but was not present!")
        )
    }
}
