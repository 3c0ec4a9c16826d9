/*
 * Defines the banner mall screen destination, which carries one optional integer, bannerMallId.
 * Callers build a Direction through invoke, which writes the id into the query part of the route.
 * Navigation matches that route against the route pattern using the declared arguments, and
 * argsFrom reads the value back into NavArgs from a SavedStateHandle or a Bundle.
 */
package com.norlelio.mall.sunway.screen.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.norlelio.mall.sunway.screen.banner_mall.BannerMallScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object BannerMallScreenDestination : TypedDestination<BannerMallScreenDestination.NavArgs> {
    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        BannerMallScreen(
            bannerMallId = navArgs.bannerMallId,
            navigator = destinationsNavigator
        )
    }

    override val baseRoute: String
        get() = "banner_mall_screen"

    override fun invoke(navArgs: NavArgs): com.ramcosta.composedestinations.spec.Direction = this.invoke(
        bannerMallId = navArgs.bannerMallId
    )

    /**
     * For example, invoke(5) gives the route banner_mall_screen?bannerMallId=5, and the query form
     * keeps the argument optional.
     */
    operator fun invoke(bannerMallId: Int? = null): com.ramcosta.composedestinations.spec.Direction = Direction(
        "$baseRoute?bannerMallId=${DestinationsIntNavType.serializeValue(bannerMallId)}"
    )

    /**
     * The placeholder name must match the argument name used in arguments and argsFrom, or the
     * value is not found.
     */
    override val route: String = "banner_mall_screen?bannerMallId={bannerMallId}"

    data class NavArgs(
        val bannerMallId: Int? = null
    )
    override val arguments: List<NamedNavArgument>
        get() {
            return listOf(
                navArgument(
                    name = "bannerMallId"
                ) {
                    this.type = com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
                    // A nullable type with a null default lets the screen open without an id.
                    this.nullable = true
                    this.defaultValue = null
                },
            )
        }

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        bannerMallId = com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType.get(savedStateHandle, "bannerMallId")
    )
    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
        bannerMallId = com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType.safeGet(bundle, "bannerMallId")
    )
}
