package com.norlelio.mall.sunway.screen.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.norlelio.mall.sunway.screen.event.EventTicketInputCodeScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

/**
 * Builds routes to EventTicketInputCodeScreen for one reservation.
 */
object EventTicketInputCodeScreenDestination : TypedDestination<EventTicketInputCodeScreenDestination.NavArgs> {

    override val baseRoute: String = "event_ticket_input_code_screen"

    /**
     * reservationId is mandatory, so it travels as a path segment. The placeholder name must match the
     * navArgument name and the keys read in both argsFrom overloads.
     */
    override val route: String = "$baseRoute/{reservationId}"

    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("reservationId") { type = DestinationsIntNavType }
    )

    /**
     * Serializes with the same nav type that argsFrom reads back.
     */
    operator fun invoke(reservationId: Int): Direction =
        Direction("$baseRoute/${DestinationsIntNavType.serializeValue(reservationId)}")

    override operator fun invoke(navArgs: NavArgs): Direction = invoke(reservationId = navArgs.reservationId)

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        EventTicketInputCodeScreen(
            reservationId = navArgs.reservationId,
            navigator = destinationsNavigator
        )
    }

    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
        reservationId = DestinationsIntNavType.safeGet(bundle, "reservationId")
            ?: throw RuntimeException("'reservationId' argument is mandatory, but was not present!")
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        reservationId = DestinationsIntNavType.get(savedStateHandle, "reservationId")
            ?: throw RuntimeException("'reservationId' argument is mandatory, but was not present!")
    )

    /**
     * Class containing all the navigation arguments of the [EventTicketInputCodeScreenDestination] destination.
     * Does not include your screen's DestinationsNavigator.
     */
    data class NavArgs(
        val reservationId: Int
    )
}
