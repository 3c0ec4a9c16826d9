/*
 * Maps the selection screen's arguments onto one route and back: invoke turns typed values into a
 * Direction, arguments tells the navigation library how to parse each placeholder, and the
 * argsFrom overloads rebuild NavArgs from a Bundle or SavedStateHandle. Content passes the parsed
 * values to the screen with a navigator that returns a ProfileEnumNavResultsArgs to the caller.
 * The defaults for code, selectedCode and isCountryState appear in invoke, NavArgs, arguments and
 * argsFrom, so they must be changed together.
 */
package com.norlelio.mall.sunway.screen.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.melviren.sunwaymalls.models.CodeEnum
import com.norlelio.mall.sunway.screen.navtype.codeEnumEnumNavType
import com.norlelio.mall.sunway.screen.profile.ProfileEnumNavResultsArgs
import com.norlelio.mall.sunway.screen.profile.ProfileEnumSelectionScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.DestinationScopeWithNoDependencies
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.Direction

/**
 * Builds routes to ProfileEnumSelectionScreen, which sends the picked entry back as ProfileEnumNavResultsArgs.
 */
object ProfileEnumSelectionScreenDestination : TypedDestination<ProfileEnumSelectionScreenDestination.NavArgs> {

    /**
     * Prefix shared by route and invoke; the pattern and every built Direction must start with the
     * same text to match.
     */
    override val baseRoute = "profile_enum_selection_screen"

    /**
     * Mandatory arguments are path segments; arguments with a default are query values.
     */
    override val route = "$baseRoute/{screenTitle}?code={code}&selectedCode={selectedCode}&isCountryState={isCountryState}"

    /**
     * Declared with a getter, so each read builds a new list.
     */
    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("screenTitle") {
            type = DestinationsStringNavType
        },
        navArgument("code") {
            // Nullable with a null default, so a route without a usable code still parses and
            // argsFrom then yields null.
            type = codeEnumEnumNavType
            nullable = true
            defaultValue = null
        },
        navArgument("selectedCode") {
            type = DestinationsStringNavType
            nullable = true
            defaultValue = null
        },
        navArgument("isCountryState") {
            type = DestinationsBooleanNavType
            // Not nullable; a missing value falls back to false here and through the elvis in both
            // argsFrom overloads.
            defaultValue = false
        },
    )

    /**
     * Every query key is written, even when its value is null or false, and each value is
     * serialized by the same nav type that argsFrom reads it back with.
     */
    operator fun invoke(screenTitle: String, code: CodeEnum? = null, selectedCode: String? = null, isCountryState: Boolean = false): Direction {
        return Direction(
            "$baseRoute/${DestinationsStringNavType.serializeValue("screenTitle", screenTitle)}" +
                "?code=${codeEnumEnumNavType.serializeValue(code)}&selectedCode=${DestinationsStringNavType.serializeValue("selectedCode", selectedCode)}&isCountryState=${DestinationsBooleanNavType.serializeValue(isCountryState)}"
        )
    }

    override operator fun invoke(navArgs: NavArgs) = invoke(
        screenTitle = navArgs.screenTitle,
        code = navArgs.code,
        selectedCode = navArgs.selectedCode,
        isCountryState = navArgs.isCountryState,
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // The scope is cast to DestinationScopeWithNoDependencies to get a result navigator typed
        // to ProfileEnumNavResultsArgs; if the scope is of another type, Kotlin throws
        // ClassCastException.
        ProfileEnumSelectionScreen(
            screenTitle = navArgs.screenTitle,
            code = navArgs.code,
            selectedCode = navArgs.selectedCode,
            isCountryState = navArgs.isCountryState,
            resultNavigator = (this as DestinationScopeWithNoDependencies<*>).resultBackNavigator<ProfileEnumNavResultsArgs>()
        )
    }

    data class NavArgs(
        val screenTitle: String,
        val code: CodeEnum? = null,
        val selectedCode: String? = null,
        val isCountryState: Boolean = false
    )

    /**
     * Only screenTitle is required: its absence throws RuntimeException, while missing optional
     * values become null or false.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            screenTitle = DestinationsStringNavType.safeGet(bundle, "screenTitle")
                ?: throw RuntimeException("'screenTitle' argument is mandatory, but was not present!"),
            code = codeEnumEnumNavType.safeGet(bundle, "code"),
            selectedCode = DestinationsStringNavType.safeGet(bundle, "selectedCode"),
            isCountryState = DestinationsBooleanNavType.safeGet(bundle, "isCountryState") ?: false
        )
    }

    /**
     * Same rules as the Bundle overload, applied to a SavedStateHandle; both must use the same
     * keys as arguments.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            screenTitle = DestinationsStringNavType.get(savedStateHandle, "screenTitle")
                ?: throw RuntimeException("'screenTitle' argument is mandatory, but was not present!"),
            code = codeEnumEnumNavType.get(savedStateHandle, "code"),
            selectedCode = DestinationsStringNavType.get(savedStateHandle, "selectedCode"),
            isCountryState = DestinationsBooleanNavType.get(savedStateHandle, "isCountryState") ?: false
        )
    }
}
