/*
 * Maps the shop details screen onto a navigation route that takes a required integer shopId and an
 * optional isModal flag. A caller builds a Direction with either invoke, and both write the values
 * into the route text. The navigation library matches that text against route and arguments.
 * argsFrom then turns the stored values back into NavArgs, and Content passes them with the
 * navigator to ShopDetailsScreen. The placeholder names in route, the navArgument names and the
 * keys read in argsFrom must all be the same strings.
 */
package com.norlelio.mall.sunway.screen.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.norlelio.mall.sunway.screen.shop.ShopDetailsScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object ShopDetailsScreenDestination : TypedDestination<ShopDetailsScreenDestination.NavArgs> {

    override val baseRoute: String = "shop_details_screen"

    /**
     * shopId is mandatory, so it is a path segment; isModal has a default, so it is a query
     * parameter.
     */
    override val route: String = "$baseRoute/{shopId}?isModal={isModal}"

    /**
     * Delegates to the parameter form, so the route text is built in only one place.
     */
    override operator fun invoke(navArgs: NavArgs): Direction = invoke(
        shopId = navArgs.shopId,
        isModal = navArgs.isModal,
    )

    /**
     * Example: invoke(42) yields "shop_details_screen/42?isModal=false" and invoke(42, true) ends
     * in isModal=true. The order of the parts here must follow route.
     */
    operator fun invoke(shopId: Int, isModal: Boolean = false): Direction = Direction(
        "$baseRoute/${DestinationsIntNavType.serializeValue(shopId)}?isModal=${DestinationsBooleanNavType.serializeValue(isModal)}"
    )

    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("shopId") {
            type = DestinationsIntNavType
        },
        navArgument("isModal") {
            type = DestinationsBooleanNavType
            // This default lets a route without the isModal query still match, and the value then
            // reads as false.
            defaultValue = false
        },
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        ShopDetailsScreen(
            shopId = navArgs.shopId,
            isModal = navArgs.isModal,
            navigator = destinationsNavigator
        )
    }

    /**
     * A missing shopId throws RuntimeException rather than inventing an id. A missing isModal
     * falls back to false, which matches the argument default.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
        shopId = DestinationsIntNavType.safeGet(bundle, "shopId")
            ?: throw RuntimeException("'shopId' argument is mandatory, but was not present!"),
        isModal = DestinationsBooleanNavType.safeGet(bundle, "isModal") ?: false,
    )

    /**
     * Applies the same rules as the Bundle form, with values read from a SavedStateHandle; change
     * the two together.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        shopId = DestinationsIntNavType.get(savedStateHandle, "shopId")
            ?: throw RuntimeException("'shopId' argument is mandatory, but was not present!"),
        isModal = DestinationsBooleanNavType.get(savedStateHandle, "isModal") ?: false,
    )

    data class NavArgs(
        val shopId: Int,
        val isModal: Boolean = false,
    )
}
