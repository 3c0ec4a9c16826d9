/*
 * Builds the navigation destination for the search dialog, which carries one optional "kind" query
 * argument. The invoke builders turn a SearchKind into a route string with searchKindEnumNavType.
 * Both argsFrom readers decode it with the same type under the key "kind", so the encoding and the
 * key must stay the same in all places. Content hands the decoded kind and the destination
 * navigator to SearchDialog.
 */
package com.norlelio.mall.sunway.screen.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.norlelio.mall.sunway.screen.home.SearchDialog
import com.norlelio.mall.sunway.screen.home.SearchKind
import com.norlelio.mall.sunway.screen.navtype.searchKindEnumNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object SearchDialogDestination : TypedDestination<SearchDialogDestination.NavArgs> {
    override val baseRoute: String = "search_dialog"
    /**
     * The {kind} placeholder must match the navArgument name and the key that both argsFrom
     * overloads read, or the value is not found.
     */
    override val route: String = "$baseRoute?kind={kind}"
    override operator fun invoke(navArgs: NavArgs): Direction =
            invoke(navArgs.kind)

    /**
     * With the default null, callers can open the dialog without a kind, and the null still passes
     * through the nav type's serializeValue.
     */
    operator fun invoke(kind: SearchKind? = null): Direction =
        Direction("$baseRoute?kind=${searchKindEnumNavType.serializeValue(kind)}")

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("kind") {
                type = searchKindEnumNavType
                // With a null default, a route without the query value gives NavArgs with
                // kind null.
                nullable = true
                defaultValue = null
            }
        )

    data class NavArgs(val kind: SearchKind? = null)

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        SearchDialog(
                kind = navArgs.kind,
                navigator = destinationsNavigator,
        )
    }

    override fun argsFrom(bundle: Bundle?): NavArgs =
            NavArgs(kind = searchKindEnumNavType.safeGet(bundle, "kind"))

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs =
            NavArgs(kind = searchKindEnumNavType.get(savedStateHandle, "kind"))
}
