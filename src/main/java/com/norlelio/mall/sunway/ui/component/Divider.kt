package com.norlelio.mall.sunway.ui.component

import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norlelio.mall.sunway.ui.theme.cocoa

@Composable
fun HorizontalDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = 0.5.dp,
    color: Color = cocoa
) {
    // modifier is passed by position as Divider's first parameter. By default this draws a 0.5 dp
    // line in cocoa.
    Divider(modifier, thickness = thickness, color = color)
}

@Preview
@Composable
fun DividerPreview() {
    HorizontalDivider()
}
