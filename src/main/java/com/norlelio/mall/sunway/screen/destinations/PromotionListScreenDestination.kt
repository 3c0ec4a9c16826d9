/*
 * Defines the navigation destination for the promotion list. A caller builds a Direction from up
 * to three optional values, and the navigation library parses them back with the types declared in
 * arguments. argsFrom rebuilds NavArgs from a Bundle or SavedStateHandle, and Content passes those
 * values and the navigator to PromotionListScreen. The keys bannerId, sectionId and promotionIds
 * are repeated in the route, the built string, the argument list and both argsFrom methods, so
 * renaming one means renaming all of them.
 */
package com.norlelio.mall.sunway.screen.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.norlelio.mall.sunway.screen.promotion.PromotionListScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.navargs.primitives.array.DestinationsIntArrayNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object PromotionListScreenDestination : TypedDestination<PromotionListScreenDestination.NavArgs> {

    /**
     * All three arguments are query parameters rather than path segments, so the route still
     * matches when any of them is absent.
     */
    override val route = "promotion_list_screen?bannerId={bannerId}&sectionId={sectionId}&promotionIds={promotionIds}"
    override val baseRoute = "promotion_list_screen"

    operator fun invoke(
        bannerId: Int? = null,
        sectionId: Int? = null,
        promotionIds: IntArray? = null,
    ): Direction {
        // Each value is serialized by the same nav type declared for it in arguments, so the text
        // written here parses back to the same Int or IntArray. Every key is appended, even when
        // its value is null.
        return Direction(
            baseRoute + "?bannerId=" + DestinationsIntNavType.serializeValue(bannerId) +
                "&sectionId=" + DestinationsIntNavType.serializeValue(sectionId) +
                "&promotionIds=" + DestinationsIntArrayNavType.serializeValue(promotionIds)
        )
    }

    /**
     * Marking each argument nullable with a null default lets callers leave any of them out. The
     * getter builds a new list on each read.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("bannerId") {
                nullable = true
                type = DestinationsIntNavType
                this.defaultValue = null
            },
            navArgument("sectionId") {
                nullable = true
                type = DestinationsIntNavType
                this.defaultValue = null
            },
            navArgument("promotionIds") {
                nullable = true
                type = DestinationsIntArrayNavType
                this.defaultValue = null
            }
        )

    data class NavArgs(
        val bannerId: Int? = null,
        val sectionId: Int? = null,
        val promotionIds: IntArray? = null,
    )

    override fun invoke(navArgs: NavArgs): Direction =
        invoke(
            bannerId = navArgs.bannerId,
            sectionId = navArgs.sectionId,
            promotionIds = navArgs.promotionIds
        )

    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
        bannerId = DestinationsIntNavType.safeGet(bundle, "bannerId"),
        sectionId = DestinationsIntNavType.safeGet(bundle, "sectionId"),
        promotionIds = DestinationsIntArrayNavType.safeGet(bundle, "promotionIds")
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        bannerId = DestinationsIntNavType.get(savedStateHandle, "bannerId"),
        sectionId = DestinationsIntNavType.get(savedStateHandle, "sectionId"),
        promotionIds = DestinationsIntArrayNavType.get(savedStateHandle, "promotionIds")
    )

    @Composable
    override fun DestinationScope<PromotionListScreenDestination.NavArgs>.Content() {
        // Destructuring follows the NavArgs constructor order, so reordering its properties would
        // silently swap bannerId and sectionId.
        val (bannerId, sectionId, promotionIds) = navArgs
        PromotionListScreen(
            bannerId,
            sectionId,
            promotionIds,
            destinationsNavigator,
        )
    }
}
