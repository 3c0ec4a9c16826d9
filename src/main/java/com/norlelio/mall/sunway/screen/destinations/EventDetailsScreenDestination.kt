package com.norlelio.mall.sunway.screen.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.norlelio.mall.sunway.screen.event.EventDetailsScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

/**
 * Builds routes to EventDetailsScreen and rebuilds its NavArgs from a Bundle or a
 * SavedStateHandle.
 */
object EventDetailsScreenDestination : TypedDestination<EventDetailsScreenDestination.NavArgs> {

    override val baseRoute: String = "event_details_screen"

    /**
     * eventId is mandatory, so it travels as a path segment. The placeholder name must match the
     * navArgument name and the keys read in both argsFrom overloads.
     */
    override val route: String = "$baseRoute/{eventId}"

    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("eventId") { type = DestinationsIntNavType }
    )

    /**
     * Serializes with the same nav type that argsFrom reads back.
     */
    operator fun invoke(eventId: Int): Direction =
        Direction("$baseRoute/${DestinationsIntNavType.serializeValue(eventId)}")

    override operator fun invoke(navArgs: NavArgs): Direction = invoke(eventId = navArgs.eventId)

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        EventDetailsScreen(
            eventId = navArgs.eventId,
            navigator = destinationsNavigator
        )
    }

    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
        eventId = DestinationsIntNavType.safeGet(bundle, "eventId")
            ?: throw RuntimeException("'eventId' argument is mandatory, but was not present!")
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        eventId = DestinationsIntNavType.get(savedStateHandle, "eventId")
            ?: throw RuntimeException("'eventId' argument is mandatory, but was not present!")
    )

    /**
     * Class containing all the navigation arguments of the [EventDetailsScreenDestination] destination.
     * Does not include your screen's DestinationsNavigator.
     */
    data class NavArgs(
        val eventId: Int
    )
}
