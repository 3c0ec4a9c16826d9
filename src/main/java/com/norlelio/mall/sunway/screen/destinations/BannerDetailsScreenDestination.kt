/*
 * Links BannerDetailsScreen into the navigation graph with one mandatory Int, bannerId. invoke
 * writes the id into the path, argsFrom reads it back from a Bundle or SavedStateHandle, and
 * Content passes it with the navigator to the screen. The name bannerId must agree across the
 * route, the arguments, invoke and both argsFrom overloads, or argsFrom throws.
 */
package com.norlelio.mall.sunway.screen.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.norlelio.mall.sunway.screen.banner.BannerDetailsScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object BannerDetailsScreenDestination : TypedDestination<BannerDetailsScreenDestination.NavArgs> {

    override val baseRoute = "banner_details_screen"

    /**
     * The id is mandatory, so it is a path segment rather than a query value.
     */
    override val route = "$baseRoute/{bannerId}"

    /**
     * Typed as Int, so the graph parses the path segment as a number before argsFrom reads it.
     */
    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("bannerId") {
            type = DestinationsIntNavType
        },
    )

    /**
     * For example, bannerId 42 gives the route banner_details_screen/42.
     */
    operator fun invoke(bannerId: Int): Direction {
        return Direction("$baseRoute/${DestinationsIntNavType.serializeValue(bannerId)}")
    }

    override operator fun invoke(navArgs: NavArgs) = invoke(
        bannerId = navArgs.bannerId,
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        BannerDetailsScreen(
            bannerId = navArgs.bannerId,
            navigator = destinationsNavigator
        )
    }

    data class NavArgs(
        val bannerId: Int
    )

    /**
     * A null from safeGet becomes a RuntimeException, so the screen never gets a NavArgs without
     * an id.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            bannerId = DestinationsIntNavType.safeGet(bundle, "bannerId")
                ?: throw RuntimeException("'bannerId' argument is mandatory, but was not present!")
        )
    }

    /**
     * Same rule as the Bundle overload, but the id is read from a SavedStateHandle.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            bannerId = DestinationsIntNavType.get(savedStateHandle, "bannerId")
                ?: throw RuntimeException("'bannerId' argument is mandatory, but was not present!")
        )
    }
}
