/*
 * Routes to the screen that edits one car plate. invoke encodes the plate number as a single path
 * segment, and arguments declares it as a string nav argument. The argsFrom overloads read it back
 * under the same "carPlateNumber" key from a Bundle or a SavedStateHandle before Content hands it
 * to EditCarPlateScreen.
 */
package com.norlelio.mall.sunway.screen.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.norlelio.mall.sunway.screen.account.EditCarPlateScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

/**
 * Builds routes to EditCarPlateScreen for one registered plate.
 */
object EditCarPlateScreenDestination : TypedDestination<EditCarPlateScreenDestination.NavArgs> {

    override val baseRoute = "edit_car_plate_screen"

    /**
     * Every argument is mandatory, so each is a path segment.
     */
    override val route = "$baseRoute/{carPlateNumber}"

    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("carPlateNumber") {
            type = DestinationsStringNavType
        },
    )

    operator fun invoke(carPlateNumber: String): Direction {
        // The plate goes through serializeValue together with its argument name instead of being
        // inserted raw, so the route string stays in the format that argsFrom reads back.
        return Direction(
            "$baseRoute/${DestinationsStringNavType.serializeValue("carPlateNumber", carPlateNumber)}"
        )
    }

    override operator fun invoke(navArgs: NavArgs) = invoke(
        carPlateNumber = navArgs.carPlateNumber,
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        EditCarPlateScreen(
            carPlateNumber = navArgs.carPlateNumber,
            navigator = destinationsNavigator
        )
    }

    data class NavArgs(
        val carPlateNumber: String
    )

    /**
     * A missing key throws a RuntimeException; no empty or default plate is substituted.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            carPlateNumber = DestinationsStringNavType.safeGet(bundle, "carPlateNumber")
                ?: throw RuntimeException("'carPlateNumber' argument is mandatory, but was not present!")
        )
    }

    /**
     * Applies the same mandatory rule as the Bundle overload, but reads from the SavedStateHandle,
     * whose values survive process recreation.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            carPlateNumber = DestinationsStringNavType.get(savedStateHandle, "carPlateNumber")
                ?: throw RuntimeException("'carPlateNumber' argument is mandatory, but was not present!")
        )
    }
}
