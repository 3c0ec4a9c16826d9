/*
 * Maps the fixed route "inbox_list_screen" to InboxListScreen and passes it the scope's navigator.
 */
package com.norlelio.mall.sunway.screen.destinations

import androidx.compose.runtime.Composable
import com.norlelio.mall.sunway.screen.inbox.InboxListScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object InboxListScreenDestination : DirectionDestination {
    override val route = "inbox_list_screen"
    override val baseRoute = route

    @Composable
    override fun DestinationScope<Unit>.Content() {
        
        InboxListScreen(
            destinationsNavigator
        )
    }

    /**
     * The route takes no arguments, so it never changes and the object itself can serve as the
     * Direction to navigate with.
     */
    operator fun invoke(): Direction = this

}
