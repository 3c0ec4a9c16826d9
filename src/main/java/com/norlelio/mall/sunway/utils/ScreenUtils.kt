package com.norlelio.mall.sunway.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/**
 * Screen width and height in dp from the current configuration, as whole numbers. Callers scale
 * them and read the result as dp, e.g. (getScreenWidth() * 0.5).dp.
 */
@Composable
fun getScreenWidth(): Int = LocalConfiguration.current.screenWidthDp

@Composable
fun getScreenHeight(): Int = LocalConfiguration.current.screenHeightDp

// The same values as properties. The JVM names keep their getters apart from the functions above.
val screenWidth: Int
    @JvmName("screenWidth") @Composable get() = getScreenWidth()

val screenHeight: Int
    @JvmName("screenHeight") @Composable get() = getScreenHeight()
