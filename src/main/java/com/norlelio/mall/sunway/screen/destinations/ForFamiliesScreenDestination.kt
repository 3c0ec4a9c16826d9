/*
 * Maps the fixed route "for_families_screen" to ForFamiliesScreen and passes it the scope's
 * navigator.
 */
package com.norlelio.mall.sunway.screen.destinations

import androidx.compose.runtime.Composable
import com.norlelio.mall.sunway.screen.home.ForFamiliesScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object ForFamiliesScreenDestination : DirectionDestination {
    override val route = "for_families_screen"
    override val baseRoute = route

    @Composable
    override fun DestinationScope<Unit>.Content() {
        
        ForFamiliesScreen(
            destinationsNavigator
        )
    }

    /**
     * The route takes no arguments, so it never changes and the object itself can serve as the
     * Direction to navigate with.
     */
    operator fun invoke(): Direction = this

}
