package com.norlelio.mall.sunway.ui.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.norlelio.mall.sunway.ui.theme.defaultDimensions

/**
 * Sets only the height, so the spacer takes no width; HorizontalSpacer below does the same on the
 * other axis.
 */
@Composable
fun VerticalSpacer(height: Dp = defaultDimensions.medium) { Spacer(Modifier.height(height)) }

@Composable
fun HorizontalSpacer(width: Dp = defaultDimensions.medium) { Spacer(Modifier.width(width)) }

@Preview
@Composable
fun SpacerPreview() { VerticalSpacer() }

/**
 * Ends a scrolling list with a large gap, so its last item can scroll clear of the screen's
 * bottom edge.
 */
@Composable
fun BottomSpacer() { VerticalSpacer(defaultDimensions.large) }
