/*
 * Connects the preferred-club selection screen to Compose Destinations navigation, carrying one
 * optional string argument, selectedCode. invoke builds a route with the argument as a query
 * parameter. arguments declares that parameter as a nullable string so the navigation library can
 * read it back. argsFrom rebuilds NavArgs from a SavedStateHandle or Bundle, and Content unpacks
 * NavArgs to render the screen with a result-back navigator.
 */
package com.norlelio.mall.sunway.screen.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.navArgument
import com.norlelio.mall.sunway.screen.kiddie.PreferredClubEnumResultNavArgs
import com.norlelio.mall.sunway.screen.kiddie.PreferredClubEnumSelectionScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.DestinationScopeWithNoDependencies
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.Direction

/*
* Screen name: preferred_club_enum_selection_screen
* Composable: PreferredClubEnumSelectionScreen
* Whether takes no args and the destination invoke does not require args: false
*/
object PreferredClubEnumSelectionScreenDestination : TypedDestination<PreferredClubEnumSelectionScreenDestination.NavArgs> {
    /**
     * The placeholder name must match the key in arguments and in both argsFrom methods, or the
     * value would not be carried to the screen.
     */
    override val route = "preferred_club_enum_selection_screen?selectedCode={selectedCode}"
    override val baseRoute = "preferred_club_enum_selection_screen"

    data class NavArgs(
    val selectedCode: String? = null
    )

    operator fun invoke(
            selectedCode: String? = null,
            ): Direction {
        /**
         * The value, including null, is encoded by DestinationsStringNavType. For example,
         * invoke("A1") gives baseRoute + "?selectedCode=" + the serialized "A1".
         */
        return Direction(
            baseRoute + "?selectedCode=" +
                DestinationsStringNavType.serializeValue("selectedCode", selectedCode)
        )
    }

    override operator fun invoke(navArgs: NavArgs): Direction {
        return invoke(
            navArgs.selectedCode,
           )
    }

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val (selectedCode) = navArgs
        // The cast lets resultBackNavigator send a PreferredClubEnumResultNavArgs back to
        // whichever screen opened this one.
        val dependencies = this as DestinationScopeWithNoDependencies<NavArgs>
        PreferredClubEnumSelectionScreen(
            selectedCode = selectedCode,
            navigator = dependencies.resultBackNavigator<PreferredClubEnumResultNavArgs>()
        )
    }

    override val arguments get() = listOf(
        navArgument("selectedCode") {
            type = DestinationsStringNavType
            nullable = true
            defaultValue = null
        },
       )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            selectedCode = DestinationsStringNavType.get(savedStateHandle, "selectedCode"))
        }

    /**
     * The nullable bundle is passed straight to safeGet.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            selectedCode = DestinationsStringNavType.safeGet(bundle, "selectedCode")
       )
    }
}
