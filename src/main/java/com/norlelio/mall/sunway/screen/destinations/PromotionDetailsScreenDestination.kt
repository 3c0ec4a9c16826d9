/*
 * Maps a single integer promotion id onto a route path and back, writing it with
 * DestinationsIntNavType in invoke and reading it with the same type in both argsFrom overloads
 * before Content passes the id and navigator to PromotionDetailsScreen.
 */
package com.norlelio.mall.sunway.screen.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.norlelio.mall.sunway.screen.promotion.PromotionDetailsScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object PromotionDetailsScreenDestination : TypedDestination<PromotionDetailsScreenDestination.NavArgs> {

    override val baseRoute: String = "promotion_details_screen"

    /**
     * promotionId is mandatory, so it is a path segment rather than a query parameter.
     */
    override val route: String = "$baseRoute/{promotionId}"

    /**
     * Delegates to the Int overload so both entry points build identical routes.
     */
    override operator fun invoke(navArgs: NavArgs): Direction = invoke(promotionId = navArgs.promotionId)

    operator fun invoke(promotionId: Int): Direction =
        Direction("$baseRoute/${DestinationsIntNavType.serializeValue(promotionId)}")

    /**
     * The name must equal the promotionId placeholder and the argsFrom keys; the Int type decides
     * how the segment is read back.
     */
    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("promotionId") {
            type = DestinationsIntNavType
        },
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        PromotionDetailsScreen(
            promotionId = navArgs.promotionId,
            navigator = destinationsNavigator
        )
    }

    /**
     * Int is not nullable and has no default, so a missing id throws RuntimeException; the
     * SavedStateHandle overload below follows the same rule.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
        promotionId = DestinationsIntNavType.safeGet(bundle, "promotionId")
            ?: throw RuntimeException("'promotionId' argument is mandatory, but was not present!"),
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        promotionId = DestinationsIntNavType.get(savedStateHandle, "promotionId")
            ?: throw RuntimeException("'promotionId' argument is mandatory, but was not present!"),
    )

    data class NavArgs(
        val promotionId: Int,
    )
}
