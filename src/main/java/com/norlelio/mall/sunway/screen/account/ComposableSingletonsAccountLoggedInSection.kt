package com.norlelio.mall.sunway.screen.account

import androidx.compose.runtime.Composable
import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.ui.component.Icon
import com.norlelio.mall.sunway.ui.theme.barley

/**
 * A single shared lambda drawing the right arrow icon in barley.
 */
object `ComposableSingletons$AccountLoggedInSectionKt` {
    internal val lambda_1: @Composable () -> Unit = {
        Icon(iconResId = R.drawable.ic_right_arrow, tint = barley)
    }
}
