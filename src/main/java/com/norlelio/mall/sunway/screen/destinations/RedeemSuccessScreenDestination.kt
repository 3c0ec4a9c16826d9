package com.norlelio.mall.sunway.screen.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.norlelio.mall.sunway.screen.reward.RedeemSuccessScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

/**
 * Builds routes to RedeemSuccessScreen.
 */
object RedeemSuccessScreenDestination : TypedDestination<RedeemSuccessScreenDestination.NavArgs> {

    override val baseRoute: String = "redeem_success_screen"

    /**
     * voucherCode is mandatory, so it travels as a path segment. The placeholder name must match the
     * navArgument name and the keys read in both argsFrom overloads.
     */
    override val route: String = "$baseRoute/{voucherCode}"

    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("voucherCode") { type = DestinationsStringNavType }
    )

    /**
     * Serializes with the same nav type that argsFrom reads back.
     */
    operator fun invoke(voucherCode: String): Direction =
        Direction("$baseRoute/${DestinationsStringNavType.serializeValue("voucherCode", voucherCode)}")

    override operator fun invoke(navArgs: NavArgs): Direction = invoke(voucherCode = navArgs.voucherCode)

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        RedeemSuccessScreen(
            voucherCode = navArgs.voucherCode,
            navigator = destinationsNavigator
        )
    }

    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
        voucherCode = DestinationsStringNavType.safeGet(bundle, "voucherCode")
            ?: throw RuntimeException("'voucherCode' argument is mandatory, but was not present!")
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        voucherCode = DestinationsStringNavType.get(savedStateHandle, "voucherCode")
            ?: throw RuntimeException("'voucherCode' argument is mandatory, but was not present!")
    )

    /**
     * Class containing all the navigation arguments of the [RedeemSuccessScreenDestination] destination.
     * Does not include your screen's DestinationsNavigator.
     */
    data class NavArgs(
        val voucherCode: String
    )
}
