package com.norlelio.mall.sunway.utils

import androidx.navigation.NavBackStackEntry

import kotlin.text.Regex

/**
 * Builds a route from the part of [preLoginRoute] before its first placeholder,
 * followed by the values of its placeholder arguments taken from the back stack
 * entry at [preLoginRouteIndex].
 */
fun getRouteWithParams(
    preLoginRoute: String?,
    preLoginRouteIndex: Int,
    backQueue: ArrayDeque<NavBackStackEntry>
): String? {
    // A segment is a parameter only if the whole segment is braced, e.g. "{id}".
    val pattern = Regex("\\{.*\\}")
    val paramNames = preLoginRoute?.split("/")
        ?.filter {
            it.matches(pattern)
        }?.map {
            it.replace("{", "")
                .replace("}", "")
        }

    val arguments = backQueue[preLoginRouteIndex].arguments
    // For "detail/{id}" with id "5" this gives "detail/5". Values are appended directly, so any
    // literal text after the first brace is dropped.
    var route = preLoginRoute?.split("{")?.first()
    paramNames?.forEach { param ->
        route += arguments?.getString(param)
    }

    return route
}
