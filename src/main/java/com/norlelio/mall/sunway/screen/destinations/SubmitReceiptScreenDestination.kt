/*
 * Registers the receipt submission screen as a destination with no arguments. The route doubles as
 * the base route, invoke returns the object itself as its Direction, and Content renders
 * SubmitReceiptScreen with the navigator.
 */
package com.norlelio.mall.sunway.screen.destinations

import androidx.compose.runtime.Composable
import com.norlelio.mall.sunway.screen.submit_receipt.SubmitReceiptScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object SubmitReceiptScreenDestination : DirectionDestination {

    override val route = "submit_receipt_screen"

    override val baseRoute = route

    operator fun invoke(): Direction = this


    @Composable
    override fun DestinationScope<Unit>.Content() {

        SubmitReceiptScreen(
            navigator = destinationsNavigator
        )
    }
}
