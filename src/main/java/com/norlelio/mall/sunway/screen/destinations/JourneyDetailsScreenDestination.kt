package com.norlelio.mall.sunway.screen.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.norlelio.mall.sunway.screen.journey.JourneyDetailsNavArgs
import com.norlelio.mall.sunway.screen.journey.JourneyDetailsScreen
import com.norlelio.mall.sunway.screen.journey.JourneyScanQRNavResultsArgs
import com.norlelio.mall.sunway.screen.navtype.journeyDetailsNavArgsNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.DestinationScopeWithNoDependencies
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.Direction

/**
 * Builds routes to JourneyDetailsScreen. The screen receives the JourneyScanQRNavResultsArgs
 * result of JourneyScanQRScreen.
 */
object JourneyDetailsScreenDestination : TypedDestination<JourneyDetailsScreenDestination.NavArgs> {

    override val baseRoute: String = "journey_details_screen"

    /**
     * args is mandatory, so it travels as a path segment. The placeholder name must match the
     * navArgument name and the keys read in both argsFrom overloads.
     */
    override val route: String = "$baseRoute/{args}"

    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("args") { type = journeyDetailsNavArgsNavType }
    )

    /**
     * Serializes with the same nav type that argsFrom reads back.
     */
    operator fun invoke(args: JourneyDetailsNavArgs): Direction =
        Direction("$baseRoute/${journeyDetailsNavArgsNavType.serializeValue(args)}")

    override operator fun invoke(navArgs: NavArgs): Direction = invoke(args = navArgs.args)

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        JourneyDetailsScreen(
            args = navArgs.args,
            navigator = destinationsNavigator,
            recipient = (this as DestinationScopeWithNoDependencies<*>).resultRecipient<JourneyScanQRScreenDestination, JourneyScanQRNavResultsArgs>()
        )
    }

    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
        args = journeyDetailsNavArgsNavType.safeGet(bundle, "args")
            ?: throw RuntimeException("'args' argument is mandatory, but was not present!")
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        args = journeyDetailsNavArgsNavType.get(savedStateHandle, "args")
            ?: throw RuntimeException("'args' argument is mandatory, but was not present!")
    )

    /**
     * Class containing all the navigation arguments of the [JourneyDetailsScreenDestination] destination.
     * Does not include your screen's DestinationsNavigator.
     */
    data class NavArgs(
        val args: JourneyDetailsNavArgs
    )
}
