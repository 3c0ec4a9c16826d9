package com.norlelio.mall.sunway.screen.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.norlelio.mall.sunway.screen.journey.JourneyInputCodeScreen
import com.norlelio.mall.sunway.screen.journey.JourneyScanQRNavArgs
import com.norlelio.mall.sunway.screen.navtype.journeyScanQRNavArgsNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

/**
 * Builds routes to JourneyInputCodeScreen, which takes the same JourneyScanQRNavArgs as the scan
 * screen.
 */
object JourneyInputCodeScreenDestination : TypedDestination<JourneyInputCodeScreenDestination.NavArgs> {

    override val baseRoute: String = "journey_input_code_screen"

    /**
     * args is mandatory, so it travels as a path segment. The placeholder name must match the
     * navArgument name and the keys read in both argsFrom overloads.
     */
    override val route: String = "$baseRoute/{args}"

    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("args") { type = journeyScanQRNavArgsNavType }
    )

    /**
     * Serializes with the same nav type that argsFrom reads back.
     */
    operator fun invoke(args: JourneyScanQRNavArgs): Direction =
        Direction("$baseRoute/${journeyScanQRNavArgsNavType.serializeValue(args)}")

    override operator fun invoke(navArgs: NavArgs): Direction = invoke(args = navArgs.args)

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        JourneyInputCodeScreen(
            args = navArgs.args,
            navigator = destinationsNavigator
        )
    }

    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
        args = journeyScanQRNavArgsNavType.safeGet(bundle, "args")
            ?: throw RuntimeException("'args' argument is mandatory, but was not present!")
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        args = journeyScanQRNavArgsNavType.get(savedStateHandle, "args")
            ?: throw RuntimeException("'args' argument is mandatory, but was not present!")
    )

    /**
     * Class containing all the navigation arguments of the [JourneyInputCodeScreenDestination] destination.
     * Does not include your screen's DestinationsNavigator.
     */
    data class NavArgs(
        val args: JourneyScanQRNavArgs
    )
}
