/*
 * Holds the four spacing steps, as Dp values, that components read for padding and gaps.
 */
package com.norlelio.mall.sunway.ui.theme

import androidx.compose.ui.unit.Dp

class Dimensions(val extraSmall: Dp,
                 val small: Dp,
                 val medium: Dp,
                 val large: Dp)
