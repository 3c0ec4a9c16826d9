/*
 * Builds routes to MapScreen with two optional query arguments, a nullable MapNavArgs and an
 * isGoNow flag. invoke writes both parameters through their nav types, and arguments declares the
 * same types with their defaults. The argsFrom overloads read them back and substitute false for
 * an absent flag. Content also wires a result recipient, so the map receives the MapNavArgs that
 * SelectStartingPointScreenDestination returns.
 */
package com.norlelio.mall.sunway.screen.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.norlelio.mall.sunway.screen.map.MapNavArgs
import com.norlelio.mall.sunway.screen.map.MapScreen
import com.norlelio.mall.sunway.screen.navtype.mapNavArgsNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.DestinationScopeWithNoDependencies
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.Direction

/**
 * Every argument has a default, so this destination can be reached with no arguments at all.
 */
object MapScreenDestination : TypedDestination<MapScreenDestination.NavArgs> {

    override val baseRoute: String = "map_screen"

    /**
     * Both arguments are query parameters: mapNav may be null and isGoNow defaults to false.
     */
    override val route: String = "$baseRoute?mapNav={mapNav}&isGoNow={isGoNow}"

    override operator fun invoke(navArgs: NavArgs): Direction = invoke(
        mapNav = navArgs.mapNav,
        isGoNow = navArgs.isGoNow,
    )

    /**
     * Both query parameters are always written, even when mapNav is null and isGoNow is false, so
     * the path always has the same shape. For example, invoke() and invoke(null, false) produce
     * the same Direction.
     */
    operator fun invoke(mapNav: MapNavArgs? = null, isGoNow: Boolean = false): Direction = Direction(
        "$baseRoute?mapNav=${mapNavArgsNavType.serializeValue(mapNav)}&isGoNow=${DestinationsBooleanNavType.serializeValue(isGoNow)}"
    )

    /**
     * The nullable flag and the null default on mapNav let Navigation accept a route without a
     * usable mapNav. The default of false on isGoNow must agree with the fallback in argsFrom and
     * the default in NavArgs.
     */
    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("mapNav") {
            type = mapNavArgsNavType
            nullable = true
            defaultValue = null
        },
        navArgument("isGoNow") {
            type = DestinationsBooleanNavType
            defaultValue = false
        },
    )

    /**
     * resultRecipient is an extension on DestinationScopeWithNoDependencies, so the cast is needed
     * to call it. The cast throws ClassCastException if the scope is any other DestinationScope.
     */
    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // The recipient receives the MapNavArgs that SelectStartingPointScreen sends back.
        MapScreen(
            mapNav = navArgs.mapNav,
            isGoNow = navArgs.isGoNow,
            navigator = destinationsNavigator,
            resultRecipient = (this as DestinationScopeWithNoDependencies<*>).resultRecipient<SelectStartingPointScreenDestination, MapNavArgs>(),
        )
    }

    /**
     * mapNav has no fallback and may come back null. isGoNow falls back to false, so a missing
     * flag reads the same as invoke's default.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
        mapNav = mapNavArgsNavType.safeGet(bundle, "mapNav"),
        isGoNow = DestinationsBooleanNavType.safeGet(bundle, "isGoNow") ?: false,
    )

    /**
     * This applies the same fallbacks as the Bundle overload, so both paths yield equal NavArgs
     * for the same input.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        mapNav = mapNavArgsNavType.get(savedStateHandle, "mapNav"),
        isGoNow = DestinationsBooleanNavType.get(savedStateHandle, "isGoNow") ?: false,
    )

    /**
     * These defaults repeat the ones in invoke and arguments, so all three must change together.
     */
    data class NavArgs(
        val mapNav: MapNavArgs? = null,
        val isGoNow: Boolean = false,
    )
}
