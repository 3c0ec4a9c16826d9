package com.norlelio.mall.sunway.screen.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.norlelio.mall.sunway.screen.amenity.AmenitiesScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

/**
 * Builds routes to AmenitiesScreen.
 */
object AmenitiesScreenDestination : TypedDestination<AmenitiesScreenDestination.NavArgs> {

    override val baseRoute: String = "amenities_screen"

    /**
     * mallId may be null, so it is a query parameter. The placeholder name must match the
     * navArgument name and the keys read in both argsFrom overloads.
     */
    override val route: String = "$baseRoute?mallId={mallId}"

    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("mallId") {
            type = DestinationsIntNavType
            // Nullable with a null default, matching NavArgs, so the screen opens without a mall.
            nullable = true
            defaultValue = null
        }
    )

    /**
     * Builds the concrete route for one navigation, e.g. mallId 7 gives "amenities_screen?mallId=7".
     */
    operator fun invoke(mallId: Int?): Direction =
        Direction("$baseRoute?mallId=${DestinationsIntNavType.serializeValue(mallId)}")

    override operator fun invoke(navArgs: NavArgs): Direction = invoke(mallId = navArgs.mallId)

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        AmenitiesScreen(
            mallId = navArgs.mallId,
            navigator = destinationsNavigator
        )
    }

    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
        mallId = DestinationsIntNavType.safeGet(bundle, "mallId")
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        mallId = DestinationsIntNavType.get(savedStateHandle, "mallId")
    )

    /**
     * Class containing all the navigation arguments of the [AmenitiesScreenDestination] destination.
     * Does not include your screen's DestinationsNavigator.
     */
    data class NavArgs(
        val mallId: Int? = null
    )
}
