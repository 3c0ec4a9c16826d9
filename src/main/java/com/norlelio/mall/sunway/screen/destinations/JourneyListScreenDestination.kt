/*
 * Declares the navigation destination for the journey list screen, carrying three optional
 * arguments: two integer ids and an integer array. The route template and argument list describe
 * how those values appear as query parameters, and the two argsFrom overloads read them back from
 * a Bundle or a SavedStateHandle under the same keys. Callers build a concrete Direction through
 * invoke, and Content unpacks the parsed NavArgs and hands them to JourneyListScreen with the
 * navigator.
 */
package com.norlelio.mall.sunway.screen.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import com.norlelio.mall.sunway.screen.journey.JourneyListScreen

/**
 *  Navigation destination for JourneyListScreen
 */
object JourneyListScreenDestination : TypedDestination<JourneyListScreenDestination.NavArgs> {

    override val baseRoute: String = "journey_list_screen"

    /**
     * Every placeholder here must match a navArgument name below and a key used in argsFrom.
     * Because all three are query parameters, the route still matches when none of them is
     * supplied.
     */
    override val route: String = run {
        baseRoute + "?bannerId={bannerId}&sectionId={sectionId}&journeyIds={journeyIds}"
    }

    /**
     * Each argument is nullable with a null default, so a missing query parameter resolves to null
     * instead of failing the match.
     */
    override val arguments: List<androidx.navigation.NamedNavArgument> = listOf(
        androidx.navigation.navArgument("bannerId"){ type = com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType; nullable = true; defaultValue = null},
        androidx.navigation.navArgument("sectionId"){ type = com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType; nullable = true; defaultValue = null},
        androidx.navigation.navArgument("journeyIds"){ type = com.ramcosta.composedestinations.navargs.primitives.array.DestinationsIntArrayNavType; nullable = true; defaultValue = null}
    )

    /**
     * Reads the arguments from a Bundle using the same keys as the route template.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            bannerId = com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType.safeGet(bundle, "bannerId"),
            sectionId = com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType.safeGet(bundle, "sectionId"),
            journeyIds = com.ramcosta.composedestinations.navargs.primitives.array.DestinationsIntArrayNavType.safeGet(bundle, "journeyIds")
        )
    }

    /**
     * Reads the arguments from a SavedStateHandle, for example in a ViewModel, using the same keys
     * as the Bundle variant.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            bannerId = com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType.get(savedStateHandle, "bannerId"),
            sectionId = com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType.get(savedStateHandle, "sectionId"),
            journeyIds = com.ramcosta.composedestinations.navargs.primitives.array.DestinationsIntArrayNavType.get(savedStateHandle, "journeyIds")
        )
    }

    /**
     * JourneyListScreen arguments
     */
    data class NavArgs(
        val bannerId: Int? = null,
        val sectionId: Int? = null,
        val journeyIds: IntArray? = null
    )

    @Composable
    override fun com.ramcosta.composedestinations.scope.DestinationScope<NavArgs>.Content() {
        /**
         * The destructuring follows NavArgs declaration order, so reordering the data class
         * properties would silently swap bannerId and sectionId, since both are Int?.
         */
        val (bannerId, sectionId, journeyIds) = navArgs
        JourneyListScreen(
            bannerId = bannerId,
            sectionId = sectionId,
            journeyIds = journeyIds,
            navigator = destinationsNavigator
		)
    }

    /**
     * Builds the concrete route by replacing each placeholder with its serialized value, keeping
     * the parameter order of the template above.
     */
    operator fun invoke(
        bannerId: Int? = null,
        sectionId: Int? = null,
        journeyIds: IntArray? = null
    ): com.ramcosta.composedestinations.spec.Direction {
        return com.ramcosta.composedestinations.spec.Direction(
            route = baseRoute + "?bannerId=" + com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType.serializeValue(bannerId) + "&sectionId=" + com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType.serializeValue(sectionId) + "&journeyIds=" + com.ramcosta.composedestinations.navargs.primitives.array.DestinationsIntArrayNavType.serializeValue(journeyIds)
        )
    }

    /**
     * Delegates to the operator overload so that both entry points produce the same route string.
     */
    override fun invoke(
        navArgs: NavArgs
    ): com.ramcosta.composedestinations.spec.Direction = with(navArgs) {
        invoke(bannerId, sectionId, journeyIds)
    }
}
