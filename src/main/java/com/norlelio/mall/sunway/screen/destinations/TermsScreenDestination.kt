/*
 * Defines the route to the terms screen, whose two arguments are both optional query values.
 * invoke writes them, argsFrom reads them back from a Bundle or SavedStateHandle, and Content
 * passes them to TermsScreen. Because nothing is mandatory, no read here throws: a missing terms
 * becomes null and a missing isHTML becomes false.
 */
package com.norlelio.mall.sunway.screen.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.norlelio.mall.sunway.screen.general.TermsScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

/**
 * Typed with its own NavArgs, so invoke(navArgs) and both argsFrom methods exchange that class.
 */
object TermsScreenDestination : TypedDestination<TermsScreenDestination.NavArgs> {

    /**
     * Shared prefix of the route pattern and the Direction built by invoke.
     */
    override val baseRoute = "terms_screen"

    /**
     * Both args are optional, so both are query values.
     */
    override val route = "$baseRoute?terms={terms}&isHTML={isHTML}"

    /**
     * A getter that builds a new list on each read; the keys must match the query placeholders in
     * route.
     */
    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("terms") {
            type = DestinationsStringNavType
            nullable = true
            defaultValue = null
        },
        navArgument("isHTML") {
            type = DestinationsBooleanNavType
            // isHTML cannot be null, and false is used when the query omits it.
            nullable = false
            defaultValue = false
        },
    )

    /**
     * Always writes both query values, even for the defaults; invoke() gives terms_screen?terms=
     * followed by the serialized null, then &isHTML= followed by the serialized false.
     */
    operator fun invoke(terms: String? = null, isHTML: Boolean = false): Direction {
        return Direction(
            "$baseRoute?terms=${DestinationsStringNavType.serializeValue("terms", terms)}" +
                "&isHTML=${DestinationsBooleanNavType.serializeValue(isHTML)}"
        )
    }

    /**
     * Rebuilds the Direction from a NavArgs by passing its two fields to the builder above.
     */
    override operator fun invoke(navArgs: NavArgs) = invoke(
        terms = navArgs.terms,
        isHTML = navArgs.isHTML,
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // Passes terms and isHTML to the screen unchanged, together with the scope's
        // destinationsNavigator.
        TermsScreen(
            terms = navArgs.terms,
            isHTML = navArgs.isHTML,
            navigator = destinationsNavigator
        )
    }

    /**
     * Defaults mirror the argument list: null terms and false isHTML.
     */
    data class NavArgs(
        val terms: String? = null,
        val isHTML: Boolean = false
    )

    /**
     * terms may come back null, and a missing isHTML falls back to false to match the declared
     * default.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            terms = DestinationsStringNavType.safeGet(bundle, "terms"),
            isHTML = DestinationsBooleanNavType.safeGet(bundle, "isHTML") ?: false
        )
    }

    /**
     * Does the same decoding from a SavedStateHandle, with the same null and false fallbacks.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            terms = DestinationsStringNavType.get(savedStateHandle, "terms"),
            isHTML = DestinationsBooleanNavType.get(savedStateHandle, "isHTML") ?: false
        )
    }
}
