package com.norlelio.mall.sunway.screen.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.norlelio.mall.sunway.screen.event.EventTicketScanQRScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.DestinationScopeWithNoDependencies
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.Direction

/**
 * Builds routes to EventTicketScanQRScreen. It returns a String to its caller and receives the
 * camera scanner's String.
 */
object EventTicketScanQRScreenDestination : TypedDestination<EventTicketScanQRScreenDestination.NavArgs> {

    override val baseRoute: String = "event_ticket_scan_q_r_screen"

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
        EventTicketScanQRScreen(
            reservationId = navArgs.reservationId,
            navigator = destinationsNavigator,
            resultNavigator = (this as DestinationScopeWithNoDependencies<*>).resultBackNavigator<String>(),
            resultRecipient = (this as DestinationScopeWithNoDependencies<*>).resultRecipient<CameraScannerScreenDestination, String>()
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
     * Class containing all the navigation arguments of the [EventTicketScanQRScreenDestination] destination.
     * Does not include your screen's DestinationsNavigator.
     */
    data class NavArgs(
        val reservationId: Int
    )
}
