/*
 * Maps the date-of-birth sign-up step onto a route. Phone number, name, email and the tourist flag
 * are required path segments, and nationality is an optional query value. The parameter invoke
 * serializes each value in the order of route, and invoke(navArgs) reuses it. On arrival, argsFrom
 * rebuilds NavArgs from a Bundle or SavedStateHandle, and Content passes every field plus the
 * navigator to SignUpDOBScreen. A field added here must also be added to route, arguments, both
 * invoke forms, NavArgs, Content and both argsFrom, with the same name string each time.
 */
package com.norlelio.mall.sunway.screen.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.norlelio.mall.sunway.screen.signup.SignUpDOBScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

/**
 * Builds routes to SignUpDOBScreen with the sign-up values entered so far.
 */
object SignUpDOBScreenDestination : TypedDestination<SignUpDOBScreenDestination.NavArgs> {

    override val baseRoute = "sign_up_d_o_b_screen"

    /**
     * Mandatory arguments are path segments; arguments with a default are query values.
     */
    override val route = "$baseRoute/{phoneNumber}/{name}/{email}/{isTourist}?nationality={nationality}"

    /**
     * The getter builds a fresh list on every read. Each entry's name must equal a placeholder in
     * route, or the value is never bound.
     */
    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("phoneNumber") {
            type = DestinationsStringNavType
        },
        navArgument("name") {
            type = DestinationsStringNavType
        },
        navArgument("email") {
            type = DestinationsStringNavType
        },
        navArgument("isTourist") {
            type = DestinationsBooleanNavType
        },
        navArgument("nationality") {
            type = DestinationsStringNavType
            // With nullable = true and a null default, the route can omit nationality or carry it
            // as null, and argsFrom then returns null instead of throwing.
            nullable = true
            defaultValue = null
        },
    )

    /**
     * Each value goes through its nav type's serializeValue and is never inserted as raw text. The
     * segments must follow route exactly, or values land in the wrong arguments. isTourist is the
     * last path segment, so the query part starts right after it.
     */
    operator fun invoke(phoneNumber: String, name: String, email: String, isTourist: Boolean, nationality: String? = null): Direction {
        return Direction(
            "$baseRoute/${DestinationsStringNavType.serializeValue("phoneNumber", phoneNumber)}/${DestinationsStringNavType.serializeValue("name", name)}/${DestinationsStringNavType.serializeValue("email", email)}/${DestinationsBooleanNavType.serializeValue(isTourist)}" +
                "?nationality=${DestinationsStringNavType.serializeValue("nationality", nationality)}"
        )
    }

    /**
     * Delegates to the parameter form, so only one place builds the route text.
     */
    override operator fun invoke(navArgs: NavArgs) = invoke(
        phoneNumber = navArgs.phoneNumber,
        name = navArgs.name,
        email = navArgs.email,
        isTourist = navArgs.isTourist,
        nationality = navArgs.nationality,
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        SignUpDOBScreen(
            phoneNumber = navArgs.phoneNumber,
            name = navArgs.name,
            email = navArgs.email,
            isTourist = navArgs.isTourist,
            nationality = navArgs.nationality,
            navigator = destinationsNavigator
        )
    }

    /**
     * Only nationality has a default, which matches its optional query argument. The other four
     * fields are mandatory in route.
     */
    data class NavArgs(
        val phoneNumber: String,
        val name: String,
        val email: String,
        val isTourist: Boolean,
        val nationality: String? = null
    )

    /**
     * An absent mandatory key throws RuntimeException that names the key. nationality is read with
     * no fallback, so an absent value becomes null.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            phoneNumber = DestinationsStringNavType.safeGet(bundle, "phoneNumber")
                ?: throw RuntimeException("'phoneNumber' argument is mandatory, but was not present!"),
            name = DestinationsStringNavType.safeGet(bundle, "name")
                ?: throw RuntimeException("'name' argument is mandatory, but was not present!"),
            email = DestinationsStringNavType.safeGet(bundle, "email")
                ?: throw RuntimeException("'email' argument is mandatory, but was not present!"),
            isTourist = DestinationsBooleanNavType.safeGet(bundle, "isTourist")
                ?: throw RuntimeException("'isTourist' argument is mandatory, but was not present!"),
            nationality = DestinationsStringNavType.safeGet(bundle, "nationality")
        )
    }

    /**
     * Mirrors the Bundle form key for key; the two must be changed together.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            phoneNumber = DestinationsStringNavType.get(savedStateHandle, "phoneNumber")
                ?: throw RuntimeException("'phoneNumber' argument is mandatory, but was not present!"),
            name = DestinationsStringNavType.get(savedStateHandle, "name")
                ?: throw RuntimeException("'name' argument is mandatory, but was not present!"),
            email = DestinationsStringNavType.get(savedStateHandle, "email")
                ?: throw RuntimeException("'email' argument is mandatory, but was not present!"),
            isTourist = DestinationsBooleanNavType.get(savedStateHandle, "isTourist")
                ?: throw RuntimeException("'isTourist' argument is mandatory, but was not present!"),
            nationality = DestinationsStringNavType.get(savedStateHandle, "nationality")
        )
    }
}
