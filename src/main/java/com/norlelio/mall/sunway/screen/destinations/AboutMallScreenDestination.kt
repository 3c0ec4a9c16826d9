/*
 * Links the about-mall screen into the navigation graph with a single mandatory string argument,
 * mallCode. invoke writes the code into the path, and argsFrom reads it back from a Bundle or
 * SavedStateHandle into NavArgs. Content then passes it with the navigator to AboutMallScreen. The
 * name mallCode must match in the route, the navArgument, invoke and both argsFrom calls, or the
 * value is not found and argsFrom throws.
 */
package com.norlelio.mall.sunway.screen.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.norlelio.mall.sunway.screen.malls.AboutMallScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object AboutMallScreenDestination : TypedDestination<AboutMallScreenDestination.NavArgs> {

    override val baseRoute = "about_mall_screen"

    /**
     * The mall code (Mall.code, the same as MallType.value) is mandatory, so it is a path segment.
     */
    override val route = "$baseRoute/{mallCode}"

    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("mallCode") {
            type = DestinationsStringNavType
        },
    )

    operator fun invoke(mallCode: String): Direction {
        // The code goes through the same string nav type that argsFrom later reads it back with.
        return Direction("$baseRoute/${DestinationsStringNavType.serializeValue("mallCode", mallCode)}")
    }

    override operator fun invoke(navArgs: NavArgs) = invoke(
        mallCode = navArgs.mallCode,
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        AboutMallScreen(
            mallCode = navArgs.mallCode,
            navigator = destinationsNavigator
        )
    }

    data class NavArgs(
        val mallCode: String
    )

    /**
     * A null from safeGet becomes a RuntimeException, so the screen never gets a NavArgs without a
     * code.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            mallCode = DestinationsStringNavType.safeGet(bundle, "mallCode")
                ?: throw RuntimeException("'mallCode' argument is mandatory, but was not present!")
        )
    }

    /**
     * Same rule as the Bundle overload, but the code is read from a SavedStateHandle.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            mallCode = DestinationsStringNavType.get(savedStateHandle, "mallCode")
                ?: throw RuntimeException("'mallCode' argument is mandatory, but was not present!")
        )
    }
}
