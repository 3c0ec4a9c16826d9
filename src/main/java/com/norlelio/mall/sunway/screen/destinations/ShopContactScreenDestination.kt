/*
 * Routes to ShopContactScreen with one integer shop id in the path, written by invoke with
 * DestinationsIntNavType and read back by the argsFrom overloads that Content relies on.
 */
package com.norlelio.mall.sunway.screen.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.norlelio.mall.sunway.screen.shop.ShopContactScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object ShopContactScreenDestination : TypedDestination<ShopContactScreenDestination.NavArgs> {

    /**
     * Only this prefix separates the route from other destinations shaped as prefix/{shopId}, so
     * it must stay unique.
     */
    override val baseRoute: String = "shop_contact_screen"

    /**
     * shopId is mandatory, so it is a path segment rather than a query parameter.
     */
    override val route: String = "$baseRoute/{shopId}"

    /**
     * Forwards to the Int overload, keeping one place that formats the route.
     */
    override operator fun invoke(navArgs: NavArgs): Direction = invoke(shopId = navArgs.shopId)

    operator fun invoke(shopId: Int): Direction =
        Direction("$baseRoute/${DestinationsIntNavType.serializeValue(shopId)}")

    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("shopId") {
            type = DestinationsIntNavType
        },
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        ShopContactScreen(
            shopId = navArgs.shopId,
            navigator = destinationsNavigator
        )
    }

    /**
     * No default exists for shopId, so an absent key throws RuntimeException rather than yielding
     * a value; the SavedStateHandle version applies the same rule.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
        shopId = DestinationsIntNavType.safeGet(bundle, "shopId")
            ?: throw RuntimeException("'shopId' argument is mandatory, but was not present!"),
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        shopId = DestinationsIntNavType.get(savedStateHandle, "shopId")
            ?: throw RuntimeException("'shopId' argument is mandatory, but was not present!"),
    )

    /**
     * Holds only the id; the navigator reaches the screen through the scope instead.
     */
    data class NavArgs(
        val shopId: Int,
    )
}
