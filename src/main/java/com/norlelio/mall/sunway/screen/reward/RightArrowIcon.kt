/*
 * Draws the right-arrow drawable in the barley color through the app's Icon composable.
 */
package com.norlelio.mall.sunway.screen.reward

import androidx.compose.runtime.Composable

import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.ui.component.Icon
import com.norlelio.mall.sunway.ui.theme.barley

@Composable
fun RightArrowIcon() {
    Icon(R.drawable.ic_right_arrow, barley)
}
