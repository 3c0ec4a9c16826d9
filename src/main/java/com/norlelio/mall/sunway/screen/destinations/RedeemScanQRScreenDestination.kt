package com.norlelio.mall.sunway.screen.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.norlelio.mall.sunway.screen.navtype.collectedRewardNavArgsNavType
import com.norlelio.mall.sunway.screen.reward.CollectedRewardNavArgs
import com.norlelio.mall.sunway.screen.reward.RedeemScanQRScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.DestinationScopeWithNoDependencies
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.Direction

/**
 * Builds routes to RedeemScanQRScreen. It returns a String to its caller and receives the camera scanner's String.
 */
object RedeemScanQRScreenDestination : TypedDestination<RedeemScanQRScreenDestination.NavArgs> {

    override val baseRoute: String = "redeem_scan_q_r_screen"

    /**
     * args is mandatory, so it travels as a path segment. The placeholder name must match the
     * navArgument name and the keys read in both argsFrom overloads.
     */
    override val route: String = "$baseRoute/{args}"

    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("args") { type = collectedRewardNavArgsNavType }
    )

    /**
     * Serializes with the same nav type that argsFrom reads back.
     */
    operator fun invoke(args: CollectedRewardNavArgs): Direction =
        Direction("$baseRoute/${collectedRewardNavArgsNavType.serializeValue(args)}")

    override operator fun invoke(navArgs: NavArgs): Direction = invoke(args = navArgs.args)

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        RedeemScanQRScreen(
            args = navArgs.args,
            navigator = destinationsNavigator,
            resultNavigator = (this as DestinationScopeWithNoDependencies<*>).resultBackNavigator<String>(),
            recipient = (this as DestinationScopeWithNoDependencies<*>).resultRecipient<CameraScannerScreenDestination, String>()
        )
    }

    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
        args = collectedRewardNavArgsNavType.safeGet(bundle, "args")
            ?: throw RuntimeException("'args' argument is mandatory, but was not present!")
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        args = collectedRewardNavArgsNavType.get(savedStateHandle, "args")
            ?: throw RuntimeException("'args' argument is mandatory, but was not present!")
    )

    /**
     * Class containing all the navigation arguments of the [RedeemScanQRScreenDestination] destination.
     * Does not include your screen's DestinationsNavigator.
     */
    data class NavArgs(
        val args: CollectedRewardNavArgs
    )
}
