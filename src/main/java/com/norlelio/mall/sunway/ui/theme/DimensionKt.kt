/*
 * Supplies the shared spacing scale, with each step doubling from 5.dp to 40.dp.
 */
package com.norlelio.mall.sunway.ui.theme

import androidx.compose.ui.unit.dp

val defaultDimensions: Dimensions =
    Dimensions(extraSmall = 5.dp, small = 10.dp, medium = 20.dp, large = 40.dp)
