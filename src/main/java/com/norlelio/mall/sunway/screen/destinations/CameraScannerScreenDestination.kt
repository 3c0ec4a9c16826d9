/*
 * Registers the camera scanner screen as a destination without arguments that hands a String
 * result back to the screen that opened it.
 */
package com.norlelio.mall.sunway.screen.destinations

import androidx.compose.runtime.Composable
import com.norlelio.mall.sunway.screen.common.CameraScannerScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.DestinationScopeWithNoDependencies
import com.ramcosta.composedestinations.scope.resultBackNavigator

object CameraScannerScreenDestination : DirectionDestination {
    @Composable
    override fun DestinationScope<Unit>.Content() {
        CameraScannerScreen(
            navigator = (this as DestinationScopeWithNoDependencies<*>).resultBackNavigator<String>()
        )
    }

    override val baseRoute: String
        get() = "camera_scanner_screen"

    override val route: String = baseRoute

    operator fun invoke(): com.ramcosta.composedestinations.spec.Direction = this
}
