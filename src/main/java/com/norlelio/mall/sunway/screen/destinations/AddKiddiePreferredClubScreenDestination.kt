/*
 * Carries the child's name, date of birth and gender to AddKiddiePreferredClubScreen through three
 * mandatory path segments. The two strings use the library's string nav type and the Date uses the
 * app's dateNavType, both when invoke writes them and when argsFrom reads them back. argsFrom
 * builds NavArgs from a Bundle or SavedStateHandle, and Content passes every field with the
 * navigator to the screen. A name mismatch between the route, arguments, invoke and argsFrom
 * leaves a value unread and makes argsFrom throw.
 */
package com.norlelio.mall.sunway.screen.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.norlelio.mall.sunway.screen.kiddie.AddKiddiePreferredClubScreen
import com.norlelio.mall.sunway.screen.navtype.dateNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import java.util.Date

/**
 * Builds routes to AddKiddiePreferredClubScreen with the child's name, date of birth and gender.
 */
object AddKiddiePreferredClubScreenDestination : TypedDestination<AddKiddiePreferredClubScreenDestination.NavArgs> {

    override val baseRoute = "add_kiddie_preferred_club_screen"

    /**
     * Every argument is mandatory, so each is a path segment.
     */
    override val route = "$baseRoute/{name}/{dob}/{gender}"

    /**
     * The order here need not match the route, but each name must match a placeholder; dob is the
     * only non-string argument.
     */
    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("name") {
            type = DestinationsStringNavType
        },
        navArgument("dob") {
            type = dateNavType
        },
        navArgument("gender") {
            type = DestinationsStringNavType
        },
    )

    /**
     * Segments are written in route order, name, dob, gender. A different order would hand, for
     * example, the gender to the dob type to parse.
     */
    operator fun invoke(name: String, dob: Date, gender: String): Direction {
        return Direction(
            "$baseRoute/${DestinationsStringNavType.serializeValue("name", name)}/${dateNavType.serializeValue(dob)}/${DestinationsStringNavType.serializeValue("gender", gender)}"
        )
    }

    override operator fun invoke(navArgs: NavArgs) = invoke(
        name = navArgs.name,
        dob = navArgs.dob,
        gender = navArgs.gender,
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        AddKiddiePreferredClubScreen(
            name = navArgs.name,
            dob = navArgs.dob,
            gender = navArgs.gender,
            navigator = destinationsNavigator
        )
    }

    /**
     * All three fields are non-null, which the argsFrom checks ensure.
     */
    data class NavArgs(
        val name: String,
        val dob: Date,
        val gender: String
    )

    /**
     * Checks run in field order, so the first missing value, name before dob before gender, is the
     * one reported.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            name = DestinationsStringNavType.safeGet(bundle, "name")
                ?: throw RuntimeException("'name' argument is mandatory, but was not present!"),
            dob = dateNavType.safeGet(bundle, "dob")
                ?: throw RuntimeException("'dob' argument is mandatory, but was not present!"),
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
            dob = dateNavType.get(savedStateHandle, "dob")
                ?: throw RuntimeException("'dob' argument is mandatory, but was not present!"),
            gender = DestinationsStringNavType.get(savedStateHandle, "gender")
                ?: throw RuntimeException("'gender' argument is mandatory, but was not present!")
        )
    }
}
