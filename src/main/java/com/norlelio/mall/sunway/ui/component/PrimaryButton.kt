/*
 * Draws a themed Material 3 button whose colors come either from explicit overrides or from the
 * dark/light flag, and which shows a spinner in place of its label while loading. Parameters drive
 * the enabled state, elevation, width and padding. The label can be uppercased and followed by a
 * spaced trailing icon. A preview renders the default configuration.
 */
package com.norlelio.mall.sunway.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.darkGrey
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.mainBlack
import com.norlelio.mall.sunway.ui.theme.midGrey
import com.norlelio.mall.sunway.ui.theme.shapes

@Composable
fun PrimaryButton(
    label: String = "Save Event",
    onClick: () -> Unit,
    isEnabled: Boolean = true,
    isLoading: Boolean = false,
    trailingIcon: (@Composable () -> Unit)? = null,
    paddingValues: PaddingValues = PaddingValues(defaultDimensions.medium, defaultDimensions.small + 3.dp),
    textStyle: TextStyle = Font.button1(),
    isDarkColor: Boolean = true,
    isDropShadow: Boolean = false,
    customBackgroundColor: Color? = null,
    customTextColor: Color? = null,
    isCapitalize: Boolean = true,
    isFullWidth: Boolean = true
) {
    // An override color always wins over the flag, and the flag swaps the pair: dark gives a
    // mainBlack button with barley text, and light gives the inverse.
    val textColor = customTextColor ?: if (isDarkColor) barley else mainBlack
    val backgroundColor = customBackgroundColor ?: if (isDarkColor) mainBlack else barley

    // Loading also disables the button, so it takes no clicks while the spinner shows. Disabled
    // buttons use a midGrey container with darkGrey content.
    Button(
        onClick = onClick,
        modifier = Modifier
            .then(if (isFullWidth) Modifier.fillMaxWidth() else Modifier),
        enabled = isEnabled && !isLoading,
        shape = shapes.medium,
        colors = ButtonDefaults.buttonColors(
            containerColor = backgroundColor,
            disabledContainerColor = midGrey,
            disabledContentColor = darkGrey
        ),
        elevation = if (isDropShadow) {
            // Only the resting elevation is raised to 3.dp; pressed, focused and disabled
            // elevations keep the library defaults.
            ButtonDefaults.buttonElevation(
                defaultElevation = 3.dp
            )
        } else {
            ButtonDefaults.buttonElevation()
        },
        contentPadding = paddingValues
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // While loading, the label and trailing icon are left out entirely, so only the 17.dp
            // spinner, tinted with the text color, is drawn.
            if (isLoading) {
                Box(
                    modifier = Modifier.size(17.dp).padding(end = 0.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    CircularProgressIndicator(color = textColor, strokeWidth = 2.dp)
                }
            } else {
                val finalLabel = if (isCapitalize) label.uppercase() else label
                // The text color is passed explicitly and follows isEnabled alone, so a disabled
                // label turns darkGrey.
                CustomText(
                    text = finalLabel,
                    textStyle = textStyle,
                    color = if (isEnabled) textColor else darkGrey
                )
                // The spacer is added only with an icon, so a plain label has no trailing gap.
                if (trailingIcon != null) {
                    Spacer(Modifier.width(defaultDimensions.small))
                    trailingIcon()
                }
            }
        }
    }
}

@Preview
@Composable
fun PrimaryButtonPreview() {
    // Since isCapitalize defaults to true, this preview shows "SAVE EVENT".
    PrimaryButton(
        label = "Save Event",
        onClick = {},
        isEnabled = true,
        isLoading = false,
        trailingIcon = null
    )
}
