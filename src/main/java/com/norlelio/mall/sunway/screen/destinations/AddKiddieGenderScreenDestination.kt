/*
 * Carries the child's name to AddKiddieGenderScreen as one mandatory path segment. invoke
 * serializes the name into the route, and argsFrom reads it back from a Bundle or SavedStateHandle
 * as NavArgs. Content then hands the name and the navigator to the screen. The key name must be
 * the same in the route, arguments, invoke and both argsFrom overloads.
 */
package com.norlelio.mall.sunway.screen.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.norlelio.mall.sunway.screen.kiddie.AddKiddieGenderScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

/**
 * Builds routes to AddKiddieGenderScreen with the child's name.
 */
object AddKiddieGenderScreenDestination : TypedDestination<AddKiddieGenderScreenDestination.NavArgs> {

    override val baseRoute = "add_kiddie_gender_screen"

    /**
     * Every argument is mandatory, so each is a path segment.
     */
    override val route = "$baseRoute/{name}"

    /**
     * Built anew on each read; the single string argument matches the one placeholder in the
     * route.
     */
    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("name") {
            type = DestinationsStringNavType
        },
    )

    /**
     * The name goes through the same string nav type that argsFrom uses to read it back.
     */
    operator fun invoke(name: String): Direction {
        return Direction(
            "$baseRoute/${DestinationsStringNavType.serializeValue("name", name)}"
        )
    }

    override operator fun invoke(navArgs: NavArgs) = invoke(
        name = navArgs.name,
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        AddKiddieGenderScreen(
            name = navArgs.name,
            navigator = destinationsNavigator
        )
    }

    data class NavArgs(
        val name: String
    )

    /**
     * A missing name throws a RuntimeException instead of opening the screen with no value.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            name = DestinationsStringNavType.safeGet(bundle, "name")
                ?: throw RuntimeException("'name' argument is mandatory, but was not present!")
        )
    }

    /**
     * Same check as the Bundle overload, but the name is read from a SavedStateHandle.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            name = DestinationsStringNavType.get(savedStateHandle, "name")
                ?: throw RuntimeException("'name' argument is mandatory, but was not present!")
        )
    }
}
