/*
 * Draws a compact outlined button with a label and an optional trailing icon, built on the
 * Material3 Button. The label and icon sit together in one vertically centred row, both in cocoa
 * to match the border. The preview shows the button with every default left in place.
 */
package com.norlelio.mall.sunway.ui.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.cocoa
import com.norlelio.mall.sunway.ui.theme.defaultDimensions

/**
 * Outlined tertiary button showing a label and an optional trailing icon.
 */
@Composable
fun TertiaryButton(
    label: String,
    onClick: () -> Unit,
    @DrawableRes iconResId: Int? = R.drawable.ic_chevron_right_16,
    backgroundColor: Color = barley,
    labelStyle: TextStyle = Font.body2()
) {
    // The height is fixed at 31.dp whatever labelStyle is, so a larger text style only gets the
    // space left after the extra-small vertical padding.
    Button(
        onClick = onClick,
        modifier = Modifier.height(31.dp),
        colors = ButtonDefaults
            .buttonColors(backgroundColor),
        border = BorderStroke(1.dp, cocoa),
        contentPadding = PaddingValues(horizontal = defaultDimensions.small, vertical = defaultDimensions.extraSmall)
    ) {
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            CustomText(label, labelStyle, color = cocoa)
            // When iconResId is null, both the spacer and the icon are left out and the label
            // stands alone; by default the chevron drawable is shown.
            iconResId?.let {
                HorizontalSpacer(defaultDimensions.extraSmall)
                Icon(it, cocoa, modifier = Modifier.size(11.dp))
            }
        }
    }
}

@Preview
@Composable
fun TertiaryButtonPreview() {
    // Only a label and a no-op click are passed, so the preview shows the barley background and
    // the default chevron.
    TertiaryButton("Input code manually", {})
}
