/*
 * Registers the contest list screen as a navigation destination with three optional arguments. The
 * operator invoke builds a route string from them, and argsFrom reads them back from a
 * SavedStateHandle or a Bundle. Content passes those values and the navigator to
 * ContestListScreen. The route placeholders and every argument key come from the NavArgs property
 * names, so renaming a NavArgs field changes the query keys everywhere at once.
 */
package com.norlelio.mall.sunway.screen.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.norlelio.mall.sunway.screen.contest.ContestListScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.navargs.primitives.array.DestinationsIntArrayNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object ContestListScreenDestination : TypedDestination<ContestListScreenDestination.NavArgs> {

    /**
     * Forwards to the operator invoke so typed NavArgs and loose parameters produce the same route
     * string.
     */
    override fun invoke(navArgs: NavArgs): Direction = invoke(
        sectionId = navArgs.sectionId,
        bannerId = navArgs.bannerId,
        contestIds = navArgs.contestIds
        )

    /**
     * Each argument is written into the query even when null, and each nav type's serializeValue
     * chooses the null encoding. The keys must match the placeholders in route.
     */
    operator fun invoke(
        sectionId: Int? = null,
        bannerId: Int? = null,
        contestIds: IntArray? = null,
    ): Direction = Direction(
        "$baseRoute?sectionId=${DestinationsIntNavType.serializeValue(sectionId)}&bannerId=${DestinationsIntNavType.serializeValue(bannerId)}&contestIds=${DestinationsIntArrayNavType.serializeValue(contestIds)}"
    )

    override val baseRoute: String = "contest_list_screen"

    /**
     * Placeholder names must equal the NavArgs property names that arguments and both argsFrom
     * overloads use as keys.
     */
    override val route: String = "$baseRoute?sectionId={sectionId}&bannerId={bannerId}&contestIds={contestIds}"

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        sectionId = DestinationsIntNavType.get(savedStateHandle, key = NavArgs::sectionId.name),
        bannerId = DestinationsIntNavType.get(savedStateHandle, key = NavArgs::bannerId.name),
        contestIds = DestinationsIntArrayNavType.get(savedStateHandle, key = NavArgs::contestIds.name)
    )

    /**
     * Bundle counterpart of the SavedStateHandle reader, using the same keys and nav types so both
     * paths yield matching NavArgs.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            sectionId = DestinationsIntNavType.safeGet(bundle, key = NavArgs::sectionId.name),
            bannerId = DestinationsIntNavType.safeGet(bundle, key = NavArgs::bannerId.name),
            contestIds = DestinationsIntArrayNavType.safeGet(bundle, key = NavArgs::contestIds.name)
        )
    }

    /**
     * All three arguments are nullable with a null default, so the query parameters may be left
     * out.
     */
    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument(name = NavArgs::sectionId.name) {
            type = DestinationsIntNavType
            nullable = true
            defaultValue = null
        },
        navArgument(name = NavArgs::bannerId.name) {
            type = DestinationsIntNavType
            nullable = true
            defaultValue = null
        },
        navArgument(name = NavArgs::contestIds.name) {
            type = DestinationsIntArrayNavType
            nullable = true
            defaultValue = null
        }
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val navArgs = this.navArgs
        ContestListScreen(
            sectionId = navArgs.sectionId,
            bannerId = navArgs.bannerId,
            contestIds = navArgs.contestIds,
            navigator = destinationsNavigator
        )
    }

    /**
     * Because contestIds is an IntArray, the generated equals and hashCode compare it by
     * reference, not by its contents.
     */
    data class NavArgs(
        val sectionId: Int? = null,
        val bannerId: Int? = null,
        val contestIds: IntArray? = null,
    )
}
