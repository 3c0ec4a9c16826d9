/*
 * Material 3 corner shapes for small, medium and large components, with radii of 4, 6 and 12 dp.
 */
package com.norlelio.mall.sunway.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

val shapes = Shapes(
    small = RoundedCornerShape(4.dp),
    medium = RoundedCornerShape(6.dp),
    large = RoundedCornerShape(12.dp)
)
