/*
 * Maps the categories filter screen onto a navigation route. invoke turns a category id and an
 * optional mall id into a Direction string, and arguments tells the nav graph how to parse those
 * two values back. The argsFrom overloads rebuild NavArgs from a Bundle or a SavedStateHandle, and
 * Content passes them to CategoriesFilterScreen. The keys "categoryId" and "mallId" must stay
 * identical across route, arguments and both argsFrom methods.
 */
package com.norlelio.mall.sunway.screen.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.norlelio.mall.sunway.screen.directory.CategoriesFilterScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object CategoriesFilterScreenDestination : TypedDestination<CategoriesFilterScreenDestination.NavArgs> {

    override val baseRoute: String = "categories_filter_screen"

    /**
     * categoryId is mandatory, so it is a path segment; mallId may be null, so it is a query
     * parameter.
     */
    override val route: String = "$baseRoute/{categoryId}?mallId={mallId}"

    override operator fun invoke(navArgs: NavArgs): Direction = invoke(
        categoryId = navArgs.categoryId,
        mallId = navArgs.mallId,
    )

    /**
     * Builds the concrete route; for example categoryId = 5 and mallId = 3 give
     * "categories_filter_screen/5?mallId=3". Leaving out mallId passes null into the query value.
     */
    operator fun invoke(categoryId: Int, mallId: Int? = null): Direction = Direction(
        "$baseRoute/${DestinationsIntNavType.serializeValue(categoryId)}?mallId=${DestinationsIntNavType.serializeValue(mallId)}"
    )

    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("categoryId") {
            type = DestinationsIntNavType
        },
        navArgument("mallId") {
            type = DestinationsIntNavType
            // Marking mallId nullable with a null default lets the route resolve when mallId is
            // absent, and argsFrom then yields a null mallId.
            nullable = true
            defaultValue = null
        },
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        CategoriesFilterScreen(
            categoryId = navArgs.categoryId,
            mallId = navArgs.mallId,
            navigator = destinationsNavigator
        )
    }

    /**
     * A missing categoryId throws a RuntimeException instead of taking a default, while a missing
     * mallId simply stays null.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
        categoryId = DestinationsIntNavType.safeGet(bundle, "categoryId")
            ?: throw RuntimeException("'categoryId' argument is mandatory, but was not present!"),
        mallId = DestinationsIntNavType.safeGet(bundle, "mallId"),
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        categoryId = DestinationsIntNavType.get(savedStateHandle, "categoryId")
            ?: throw RuntimeException("'categoryId' argument is mandatory, but was not present!"),
        mallId = DestinationsIntNavType.get(savedStateHandle, "mallId"),
    )

    data class NavArgs(
        val categoryId: Int,
        val mallId: Int? = null,
    )
}
