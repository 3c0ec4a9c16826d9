/*
 * Defines the navigation destination for the shop list screen, which takes three optional
 * arguments: a banner id, a section id and an array of shop ids. Invoking the object serializes
 * these values into the query part of the route to build a Direction. The route pattern and the
 * argument list describe the same three keys. argsFrom rebuilds NavArgs from a Bundle or a
 * SavedStateHandle. Content destructures NavArgs and passes the values, with the navigator, to
 * ShopListScreen.
 */
package com.norlelio.mall.sunway.screen.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.norlelio.mall.sunway.screen.shop.ShopListScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.navargs.primitives.array.DestinationsIntArrayNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object ShopListScreenDestination : TypedDestination<ShopListScreenDestination.NavArgs> {

    override fun invoke(navArgs: NavArgs): Direction =
        invoke(navArgs.bannerId, navArgs.sectionId, navArgs.shopIds)

    /**
     * Every key is appended even when its value is null, so the built route always carries all
     * three query parameters in the same order as the route pattern.
     */
    operator fun invoke(
        bannerId: Int? = null,
        sectionId: Int? = null,
        shopIds: IntArray? = null,
    ): Direction = Direction(
        baseRoute +
            "?bannerId=" + DestinationsIntNavType.serializeValue(bannerId) +
            "&sectionId=" + DestinationsIntNavType.serializeValue(sectionId) +
            "&shopIds=" + DestinationsIntArrayNavType.serializeValue(shopIds)
    )

    override val baseRoute: String = "shop_list_screen"

    /**
     * The placeholder names must match the names in arguments and the keys read in argsFrom, so
     * renaming one of them alone breaks argument lookup.
     */
    override val route: String = "$baseRoute?bannerId={bannerId}&sectionId={sectionId}&shopIds={shopIds}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("bannerId") {
                type = DestinationsIntNavType
                nullable = true
                defaultValue = null
            },
            navArgument("sectionId") {
                type = DestinationsIntNavType
                nullable = true
                defaultValue = null
            },
            navArgument("shopIds") {
                type = DestinationsIntArrayNavType
                nullable = true
                defaultValue = null
            },
        )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // Destructuring follows the declaration order of NavArgs, so reordering that class would
        // silently swap bannerId and sectionId here, since both are Int?.
        val (bannerId, sectionId, shopIds) = navArgs
        ShopListScreen(
            bannerId,
            sectionId,
            shopIds,
            destinationsNavigator,
        )
    }

    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            bannerId = DestinationsIntNavType.safeGet(bundle, "bannerId"),
            sectionId = DestinationsIntNavType.safeGet(bundle, "sectionId"),
            shopIds = DestinationsIntArrayNavType.safeGet(bundle, "shopIds"),
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            bannerId = DestinationsIntNavType.get(savedStateHandle, "bannerId"),
            sectionId = DestinationsIntNavType.get(savedStateHandle, "sectionId"),
            shopIds = DestinationsIntArrayNavType.get(savedStateHandle, "shopIds"),
        )
    }

    data class NavArgs(
        val bannerId: Int? = null,
        val sectionId: Int? = null,
        val shopIds: IntArray? = null,
    )
}
