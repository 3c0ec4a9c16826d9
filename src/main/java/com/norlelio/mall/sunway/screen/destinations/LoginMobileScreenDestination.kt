/*
 * Declares the navigation destination for the mobile login screen, which takes no arguments;
 * Content renders the screen with the navigator.
 */
package com.norlelio.mall.sunway.screen.destinations

import androidx.compose.runtime.Composable
import com.norlelio.mall.sunway.screen.login.LoginMobileScreen

/**
 *  Navigation destination for LoginMobileScreen
 */
object LoginMobileScreenDestination : DirectionDestination {

    override val baseRoute: String = "login_mobile_screen"

    override val route: String = run {
        baseRoute
    }

    @Composable
    override fun com.ramcosta.composedestinations.scope.DestinationScope<Unit>.Content() {
        LoginMobileScreen(
            navigator = destinationsNavigator
		)
    }

    /**
     * Returns the object itself as the Direction, because without arguments the base route needs
     * nothing appended.
     */
    operator fun invoke(): com.ramcosta.composedestinations.spec.Direction =
            this
}
