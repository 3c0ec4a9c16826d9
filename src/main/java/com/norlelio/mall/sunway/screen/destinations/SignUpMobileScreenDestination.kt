/*
 * Declares the navigation destination for the mobile sign-up screen, which takes one optional
 * string argument, preEnteredMobileNumber. Callers build a Direction through invoke, which appends
 * the serialized value to the base route. The navigation graph matches that against route and
 * arguments, argsFrom rebuilds NavArgs, and Content hands the number and the navigator to
 * SignUpMobileScreen.
 */
package com.norlelio.mall.sunway.screen.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.norlelio.mall.sunway.screen.signup.SignUpMobileScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object SignUpMobileScreenDestination : TypedDestination<SignUpMobileScreenDestination.NavArgs> {

    override val route = "sign_up_mobile_screen?preEnteredMobileNumber={preEnteredMobileNumber}"

    override val baseRoute = "sign_up_mobile_screen"

    operator fun invoke(
        preEnteredMobileNumber: String? = null,
    ) = invoke(
        NavArgs(
            preEnteredMobileNumber = preEnteredMobileNumber,
        )
    )

    /**
     * The value is serialized with the same nav type that arguments declares, so what argsFrom
     * reads back matches what was sent.
     */
    override operator fun invoke(navArgs: NavArgs) =
        Direction("${baseRoute}?preEnteredMobileNumber=${navArgs.preEnteredMobileNumber.let { DestinationsStringNavType.serializeValue("preEnteredMobileNumber", it) }}")


    @Composable
    override fun DestinationScope<NavArgs>.Content() {

        SignUpMobileScreen(
            preEnteredMobileNumber = navArgs.preEnteredMobileNumber,
            navigator = destinationsNavigator
        )
    }


    data class NavArgs(
        val preEnteredMobileNumber: String? = null,
    )


    /**
     * The argument is nullable with a null default, so navigating to the bare base route still
     * resolves and yields NavArgs with no number.
     */
    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument(name = "preEnteredMobileNumber")
        {
            type = DestinationsStringNavType
            nullable = true
            defaultValue = null
        },
    )

    override fun argsFrom(bundle: Bundle?) =
        NavArgs(
            preEnteredMobileNumber = DestinationsStringNavType.safeGet(bundle, "preEnteredMobileNumber"),
        )

    override fun argsFrom(savedStateHandle: SavedStateHandle) =
        NavArgs(
            preEnteredMobileNumber = DestinationsStringNavType.get(savedStateHandle, "preEnteredMobileNumber"),
        )
}
