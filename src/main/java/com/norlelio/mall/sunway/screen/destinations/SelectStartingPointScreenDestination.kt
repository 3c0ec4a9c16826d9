/*
 * Builds the navigation destination for choosing a starting point, which carries one optional
 * integer query argument, targetShopId. The invoke builders serialize the id with
 * DestinationsIntNavType. Both argsFrom readers get it back with the same type under the same key
 * from a Bundle or a SavedStateHandle. Content passes the id to SelectStartingPointScreen together
 * with a result back navigator typed to MapNavArgs, through which the screen returns a result to
 * the destination below it. The scope is cast to DestinationScopeWithNoDependencies because
 * resultBackNavigator is called on that type.
 */
package com.norlelio.mall.sunway.screen.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.norlelio.mall.sunway.screen.map.MapNavArgs
import com.norlelio.mall.sunway.screen.map.SelectStartingPointScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.DestinationScopeWithNoDependencies
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.Direction

object SelectStartingPointScreenDestination : TypedDestination<SelectStartingPointScreenDestination.NavArgs> {
    override val baseRoute: String = "select_starting_point_screen"
    override val route: String = "$baseRoute?targetShopId={targetShopId}"
    override operator fun invoke(navArgs: NavArgs): Direction =
            invoke(navArgs.targetShopId)

    /**
     * The default null matches the argument's null default, so a Direction built with no id yields
     * NavArgs whose targetShopId is null.
     */
    operator fun invoke(targetShopId: Int? = null): Direction =
        Direction("$baseRoute?targetShopId=${DestinationsIntNavType.serializeValue(targetShopId)}")

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("targetShopId") {
                type = DestinationsIntNavType
                // Nullable with a null default lets the route be reached without a targetShopId
                // value, in which case the screen receives null.
                nullable = true
                defaultValue = null
            }
        )

    data class NavArgs(val targetShopId: Int? = null)

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        SelectStartingPointScreen(
                targetShopId = navArgs.targetShopId,
                resultNavigator = (this as DestinationScopeWithNoDependencies<*>).resultBackNavigator<MapNavArgs>(),
        )
    }

    /**
     * The Bundle overload serves reads from navigation arguments, and the SavedStateHandle
     * overload serves reads from a ViewModel's saved state; both use the key "targetShopId".
     */
    override fun argsFrom(bundle: Bundle?): NavArgs =
            NavArgs(targetShopId = DestinationsIntNavType.safeGet(bundle, "targetShopId"))

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs =
            NavArgs(targetShopId = DestinationsIntNavType.get(savedStateHandle, "targetShopId"))
}
