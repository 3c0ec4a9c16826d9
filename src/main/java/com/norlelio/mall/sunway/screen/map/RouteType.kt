/*
 * Defines the two route types, each pairing a display label with a drawable icon resource id.
 */
package com.norlelio.mall.sunway.screen.map

import androidx.annotation.DrawableRes
import com.norlelio.mall.sunway.R

enum class RouteType(
    val label: String,
    @DrawableRes val iconResId: Int
) {
    ESCALATOR(label = "Escalator", iconResId = R.drawable.ic_escalator),
    LIFT(label = "Lift", iconResId = R.drawable.ic_lift)
}
