/*
 * Carries a required QRCodeScreenType as a path segment and an optional String code as a query
 * value. invoke serializes both with the nav types declared in arguments, and the argsFrom
 * overloads read them back so Content can pass them, with the navigator, to QRCodeScreen.
 */
package com.norlelio.mall.sunway.screen.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.norlelio.mall.sunway.screen.general.QRCodeScreen
import com.norlelio.mall.sunway.screen.general.QRCodeScreenType
import com.norlelio.mall.sunway.screen.navtype.qRCodeScreenTypeEnumNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object QRCodeScreenDestination : TypedDestination<QRCodeScreenDestination.NavArgs> {

    override val baseRoute = "q_r_code_screen"

    /**
     * The type is mandatory (a path segment); the code is optional (a query value).
     */
    override val route = "$baseRoute/{type}?qrCode={qrCode}"

    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("type") {
            // The enum nav type both writes the path segment in invoke and parses it when the
            // route is matched.
            type = qRCodeScreenTypeEnumNavType
        },
        navArgument("qrCode") {
            // Nullable with a null default, so a route whose qrCode value is absent still
            // resolves.
            type = DestinationsStringNavType
            nullable = true
            defaultValue = null
        },
    )

    /**
     * The qrCode key is always appended, with whatever DestinationsStringNavType produces for the
     * value, including for null.
     */
    operator fun invoke(type: QRCodeScreenType, qrCode: String? = null): Direction {
        return Direction(
            "$baseRoute/${qRCodeScreenTypeEnumNavType.serializeValue(type)}" +
                "?qrCode=${DestinationsStringNavType.serializeValue("qrCode", qrCode)}"
        )
    }

    override operator fun invoke(navArgs: NavArgs) = invoke(
        type = navArgs.type,
        qrCode = navArgs.qrCode,
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        QRCodeScreen(
            type = navArgs.type,
            qrCode = navArgs.qrCode,
            navigator = destinationsNavigator
        )
    }

    data class NavArgs(
        val type: QRCodeScreenType,
        val qrCode: String? = null
    )

    /**
     * A missing type throws RuntimeException; a missing qrCode is left null without error,
     * matching its NavArgs default.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            type = qRCodeScreenTypeEnumNavType.safeGet(bundle, "type")
                ?: throw RuntimeException("'type' argument is mandatory, but was not present!"),
            qrCode = DestinationsStringNavType.safeGet(bundle, "qrCode")
        )
    }

    /**
     * Mirrors the Bundle overload for a SavedStateHandle, with the same keys and the same null
     * handling.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            type = qRCodeScreenTypeEnumNavType.get(savedStateHandle, "type")
                ?: throw RuntimeException("'type' argument is mandatory, but was not present!"),
            qrCode = DestinationsStringNavType.get(savedStateHandle, "qrCode")
        )
    }
}
