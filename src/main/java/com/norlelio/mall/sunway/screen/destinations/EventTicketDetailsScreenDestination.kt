package com.norlelio.mall.sunway.screen.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.norlelio.mall.sunway.screen.event.EventTicketDetailsNavArgs
import com.norlelio.mall.sunway.screen.event.EventTicketDetailsScreen
import com.norlelio.mall.sunway.screen.navtype.eventTicketDetailsNavArgsNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.DestinationScopeWithNoDependencies
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.Direction

/**
 * Builds routes to EventTicketDetailsScreen. The screen receives the string result of
 * EventTicketScanQRScreen.
 */
object EventTicketDetailsScreenDestination : TypedDestination<EventTicketDetailsScreenDestination.NavArgs> {

    override val baseRoute: String = "event_ticket_details_screen"

    /**
     * args is mandatory, so it travels as a path segment. The placeholder name must match the
     * navArgument name and the keys read in both argsFrom overloads.
     */
    override val route: String = "$baseRoute/{args}"

    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("args") { type = eventTicketDetailsNavArgsNavType }
    )

    /**
     * Serializes with the same nav type that argsFrom reads back.
     */
    operator fun invoke(args: EventTicketDetailsNavArgs): Direction =
        Direction("$baseRoute/${eventTicketDetailsNavArgsNavType.serializeValue(args)}")

    override operator fun invoke(navArgs: NavArgs): Direction = invoke(args = navArgs.args)

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        EventTicketDetailsScreen(
            args = navArgs.args,
            navigator = destinationsNavigator,
            resultRecipient = (this as DestinationScopeWithNoDependencies<*>).resultRecipient<EventTicketScanQRScreenDestination, String>()
        )
    }

    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
        args = eventTicketDetailsNavArgsNavType.safeGet(bundle, "args")
            ?: throw RuntimeException("'args' argument is mandatory, but was not present!")
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        args = eventTicketDetailsNavArgsNavType.get(savedStateHandle, "args")
            ?: throw RuntimeException("'args' argument is mandatory, but was not present!")
    )

    /**
     * Class containing all the navigation arguments of the [EventTicketDetailsScreenDestination] destination.
     * Does not include your screen's DestinationsNavigator.
     */
    data class NavArgs(
        val args: EventTicketDetailsNavArgs
    )
}
