/*
 * Describes a navigation graph's route, start route, destinations and nested graphs.
 */
package com.norlelio.mall.sunway.screen

import com.norlelio.mall.sunway.screen.destinations.TypedDestination
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route

data class NavGraph(
  override val route: String,
  override val startRoute: Route,
  val destinations: List<TypedDestination<*>>,
  override val nestedNavGraphs: List<NavGraph> = emptyList()
) : NavGraphSpec {
  /**
   * Built once at construction; if two destinations share a route, associateBy keeps the later
   * one.
   */
  override val destinationsByRoute: Map<String, TypedDestination<*>>
    = destinations.associateBy { it.route }
}
