/*
 * Connects the event RSVP success screen to navigation by carrying a whole EventRSVPSuccessNavArgs
 * object as one optional query argument named args. The custom eventRSVPSuccessNavArgsNavType
 * handles both directions: invoke serializes the object into the route string, and argsFrom
 * rebuilds it from a Bundle or SavedStateHandle. Content then hands the decoded args, which may be
 * null, to EventRSVPSuccessScreen along with the navigator.
 */
package com.norlelio.mall.sunway.screen.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.norlelio.mall.sunway.screen.event.EventRSVPSuccessNavArgs
import com.norlelio.mall.sunway.screen.event.EventRSVPSuccessScreen
import com.norlelio.mall.sunway.screen.navtype.eventRSVPSuccessNavArgsNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object EventRSVPSuccessScreenDestination : TypedDestination<EventRSVPSuccessScreenDestination.NavArgs> {

    override val route = "event_r_s_v_p_success_screen?args={args}"

    override val baseRoute = "event_r_s_v_p_success_screen"

    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("args") { 
            nullable = true
            // This must be the same nav type that invoke and argsFrom use, or the serialized text
            // could not be decoded back into the object.
            type = eventRSVPSuccessNavArgsNavType
            defaultValue = null 
        },
    )

    operator fun invoke(args: EventRSVPSuccessNavArgs? = null): Direction {
        return Direction("event_r_s_v_p_success_screen?args=${eventRSVPSuccessNavArgsNavType.serializeValue(args)}")
    }

    /**
     * Unwraps NavArgs so that both invoke overloads build the same route string.
     */
    override operator fun invoke(navArgs: NavArgs) = invoke(
        args = navArgs.args,
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        EventRSVPSuccessScreen(
            args = navArgs.args,
            navigator = destinationsNavigator
        )
    }

    data class NavArgs(
        val args: EventRSVPSuccessNavArgs? = null
    )

    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            args = eventRSVPSuccessNavArgsNavType.safeGet(bundle, "args")
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            args = eventRSVPSuccessNavArgsNavType.get(savedStateHandle, "args")
        )
    }
}
