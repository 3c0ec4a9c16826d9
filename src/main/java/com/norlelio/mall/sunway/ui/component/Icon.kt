/*
 * Wraps the Material3 Icon so callers pass a drawable resource id instead of a painter, with a
 * white tint and an optional fixed size.
 */
package com.norlelio.mall.sunway.ui.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.ui.theme.pureWhite

@Composable
fun Icon(
    @DrawableRes iconResId: Int,
    tint: Color = pureWhite,
    contentDescription: String? = null,
    size: Dp = Dp.Unspecified,
    modifier: Modifier = Modifier
) {
    // With the default Dp.Unspecified, size() adds no constraint, so the icon keeps the painter's
    // own size.
    Icon(
        painter = painterResource(id = iconResId),
        contentDescription = contentDescription,
        modifier = modifier.size(size),
        tint = tint
    )
}

/**
 * Shows the home tab drawable with the default white tint.
 */
@Preview
@Composable
fun IconPreview() {
    Icon(
        iconResId = R.drawable.ic_tab_home
    )
}
