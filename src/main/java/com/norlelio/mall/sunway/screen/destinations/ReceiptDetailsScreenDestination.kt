package com.norlelio.mall.sunway.screen.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.norlelio.mall.sunway.screen.navtype.receiptDetailsNavArgsNavType
import com.norlelio.mall.sunway.screen.submit_receipt.ReceiptDetailsNavArgs
import com.norlelio.mall.sunway.screen.submit_receipt.ReceiptDetailsScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

/**
 * Builds routes to ReceiptDetailsScreen.
 */
object ReceiptDetailsScreenDestination : TypedDestination<ReceiptDetailsScreenDestination.NavArgs> {

    override val baseRoute: String = "receipt_details_screen"

    /**
     * args is mandatory, so it travels as a path segment. The placeholder name must match the
     * navArgument name and the keys read in both argsFrom overloads.
     */
    override val route: String = "$baseRoute/{args}"

    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("args") { type = receiptDetailsNavArgsNavType }
    )

    /**
     * Serializes with the same nav type that argsFrom reads back.
     */
    operator fun invoke(args: ReceiptDetailsNavArgs): Direction =
        Direction("$baseRoute/${receiptDetailsNavArgsNavType.serializeValue(args)}")

    override operator fun invoke(navArgs: NavArgs): Direction = invoke(args = navArgs.args)

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        ReceiptDetailsScreen(
            args = navArgs.args,
            navigator = destinationsNavigator
        )
    }

    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
        args = receiptDetailsNavArgsNavType.safeGet(bundle, "args")
            ?: throw RuntimeException("'args' argument is mandatory, but was not present!")
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        args = receiptDetailsNavArgsNavType.get(savedStateHandle, "args")
            ?: throw RuntimeException("'args' argument is mandatory, but was not present!")
    )

    /**
     * Class containing all the navigation arguments of the [ReceiptDetailsScreenDestination] destination.
     * Does not include your screen's DestinationsNavigator.
     */
    data class NavArgs(
        val args: ReceiptDetailsNavArgs
    )
}
