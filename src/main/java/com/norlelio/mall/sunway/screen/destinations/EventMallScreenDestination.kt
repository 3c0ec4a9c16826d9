/*
 * Connects the event mall screen to navigation through one optional integer query argument. The
 * route template declares the placeholder, and invoke fills it in to build a Direction. argsFrom
 * reads the value back from a Bundle or SavedStateHandle into NavArgs, and Content passes it with
 * the navigator to EventMallScreen. The key "eventMallId" must match in the route, arguments,
 * invoke and both argsFrom methods.
 */
package com.norlelio.mall.sunway.screen.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.norlelio.mall.sunway.screen.event_mall.EventMallScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object EventMallScreenDestination : TypedDestination<EventMallScreenDestination.NavArgs> {

    override val route = "event_mall_screen?eventMallId={eventMallId}"

    override val baseRoute = "event_mall_screen"

    /**
     * The argument is nullable with a null default, so the route still resolves when no id is
     * given.
     */
    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("eventMallId") { 
            nullable = true
            type = DestinationsIntNavType
            defaultValue = null 
        },
    )

    operator fun invoke(eventMallId: Int? = null): Direction {
        // Serializes with the same nav type that argsFrom decodes with, so an id such as 7 comes
        // back as 7.
        return Direction("event_mall_screen?eventMallId=${DestinationsIntNavType.serializeValue(eventMallId)}")
    }

    override operator fun invoke(navArgs: NavArgs) = invoke(
        eventMallId = navArgs.eventMallId,
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        EventMallScreen(
            eventMallId = navArgs.eventMallId,
            navigator = destinationsNavigator
        )
    }

    data class NavArgs(
        val eventMallId: Int? = null
    )

    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            eventMallId = DestinationsIntNavType.safeGet(bundle, "eventMallId")
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            eventMallId = DestinationsIntNavType.get(savedStateHandle, "eventMallId")
        )
    }
}
