/*
 * Defines the destination for InboxDetailsScreen, which carries one optional InboxDetailsNavArgs
 * value in the route's "args" query parameter. invoke writes that value into the route and
 * argsFrom reads it back, both through inboxDetailsNavArgsNavType, before Content passes it to the
 * screen.
 */
package com.norlelio.mall.sunway.screen.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.norlelio.mall.sunway.screen.inbox.InboxDetailsNavArgs
import com.norlelio.mall.sunway.screen.inbox.InboxDetailsScreen
import com.norlelio.mall.sunway.screen.navtype.inboxDetailsNavArgsNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object InboxDetailsScreenDestination : TypedDestination<InboxDetailsScreenDestination.NavArgs> {
    /**
     * invoke fills the {args} placeholder, while baseRoute leaves out the query part so that it
     * names the screen alone.
     */
    override val route = "inbox_details_screen?args={args}"
    override val baseRoute = "inbox_details_screen"

    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(inboxDetailsNavArgsNavType.safeGet(bundle, "args"))
    }
    
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(inboxDetailsNavArgsNavType.get(savedStateHandle, "args"))
    }

    override fun invoke(navArgs: NavArgs): Direction {
        return invoke(args = navArgs.args)
    }

    /**
     * This uses the same nav type as argsFrom, so what is encoded here matches what is decoded
     * there, and its null default matches the nullable argument declared below.
     */
    operator fun invoke(args: InboxDetailsNavArgs? = null): Direction =
        Direction(
            "inbox_details_screen" +
                "?args=${inboxDetailsNavArgsNavType.serializeValue(args)}"
    )


    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("args") { type = inboxDetailsNavArgsNavType; nullable = true; defaultValue = null }
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val args = navArgs
        InboxDetailsScreen(
            args.args,
        destinationsNavigator
        )
    }

    data class NavArgs(
        val args: InboxDetailsNavArgs? = null,
    )
}
