/*
 * Carries the child's name and gender to AddKiddieDOBScreen through the route. invoke writes both
 * strings as path segments, the arguments list types each segment as a string, and argsFrom
 * rebuilds NavArgs from a Bundle or SavedStateHandle. Content passes both values with the
 * navigator to the screen. Each of the two names appears in the route, arguments, invoke and
 * argsFrom, and all of these places must agree.
 */
package com.norlelio.mall.sunway.screen.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.norlelio.mall.sunway.screen.kiddie.AddKiddieDOBScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

/**
 * Builds routes to AddKiddieDOBScreen with the child's name and gender.
 */
object AddKiddieDOBScreenDestination : TypedDestination<AddKiddieDOBScreenDestination.NavArgs> {

    override val baseRoute = "add_kiddie_d_o_b_screen"

    /**
     * Every argument is mandatory, so each is a path segment.
     */
    override val route = "$baseRoute/{name}/{gender}"

    /**
     * Built anew on each read. The names here must match the route placeholders and the keys read
     * in argsFrom.
     */
    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("name") {
            type = DestinationsStringNavType
        },
        navArgument("gender") {
            type = DestinationsStringNavType
        },
    )

    /**
     * Segments follow the route order, name then gender; swapping them would give the screen the
     * gender as its name.
     */
    operator fun invoke(name: String, gender: String): Direction {
        return Direction(
            "$baseRoute/${DestinationsStringNavType.serializeValue("name", name)}/${DestinationsStringNavType.serializeValue("gender", gender)}"
        )
    }

    override operator fun invoke(navArgs: NavArgs) = invoke(
        name = navArgs.name,
        gender = navArgs.gender,
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        AddKiddieDOBScreen(
            name = navArgs.name,
            gender = navArgs.gender,
            navigator = destinationsNavigator
        )
    }

    data class NavArgs(
        val name: String,
        val gender: String
    )

    /**
     * The values are checked in turn, so a missing name throws before gender is read, and NavArgs
     * is never partly filled.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            name = DestinationsStringNavType.safeGet(bundle, "name")
                ?: throw RuntimeException("'name' argument is mandatory, but was not present!"),
            gender = DestinationsStringNavType.safeGet(bundle, "gender")
                ?: throw RuntimeException("'gender' argument is mandatory, but was not present!")
        )
    }

    /**
     * Same checks as the Bundle overload, but the values are read from a SavedStateHandle.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            name = DestinationsStringNavType.get(savedStateHandle, "name")
                ?: throw RuntimeException("'name' argument is mandatory, but was not present!"),
            gender = DestinationsStringNavType.get(savedStateHandle, "gender")
                ?: throw RuntimeException("'gender' argument is mandatory, but was not present!")
        )
    }
}
