/*
 * Wraps the compose-destinations navigation helpers so callers get destinations typed as
 * TypedDestination<*> rather than the library's generic destination type. Each accessor calls the
 * matching library function and casts its result. The flow and Compose state variants apply the
 * same cast to every emitted current destination.
 */
package com.norlelio.mall.sunway.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.norlelio.mall.sunway.screen.destinations.TypedDestination
import com.ramcosta.composedestinations.spec.Route
import com.ramcosta.composedestinations.utils.currentDestinationFlow
import com.ramcosta.composedestinations.utils.destination
import com.ramcosta.composedestinations.utils.startDestination
import kotlinx.coroutines.flow.map

@Deprecated("Api will be removed! Use `startAppDestination` instead.", ReplaceWith("startAppDestination"))
val Route.startDestination: TypedDestination<*>
    get() = this.startDestination as TypedDestination<*>

/**
 * The route's start destination, read through the library and cast to TypedDestination.
 */
val Route.startAppDestination: TypedDestination<*>
    get() = this.startDestination as TypedDestination<*>

/**
 * Uses the library's lookup that takes no nav graph, unlike the overloads below that default to
 * NavGraphs.root.
 */
fun NavBackStackEntry.appDestination(): TypedDestination<*> = destination() as TypedDestination<*>

@Deprecated("Api will be removed! Use `appDestination()` instead.", ReplaceWith("appDestination"))
fun NavBackStackEntry.navDestination(navGraph: NavGraph = NavGraphs.root):
    TypedDestination<*> = destination(navGraph = navGraph) as TypedDestination<*>

@Deprecated("Api will be removed! Use `appDestination()` instead.", ReplaceWith("appDestination"))
fun NavBackStackEntry.appDestination(navGraph: NavGraph = NavGraphs.root):
        TypedDestination<*> = destination(navGraph = navGraph) as TypedDestination<*>

@Deprecated("Api will be removed! Use `appDestination()` instead.", ReplaceWith("appDestination()"))
val NavBackStackEntry.navDestination
    get() = appDestination()

/**
 * Each read of this property builds a new mapped flow that casts every destination the controller
 * emits.
 */
val NavController.appCurrentDestinationFlow
    get() = currentDestinationFlow.map { it as TypedDestination<*> }

/**
 * The returned State holds null until the flow emits its first destination, so callers must handle
 * null.
 */
@Composable
fun NavController.appCurrentDestinationAsState() =
    appCurrentDestinationFlow.collectAsState(initial = null)
