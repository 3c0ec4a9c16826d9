/*
 * Draws a full-width bordered button for a secondary action, with its label in uppercase unless
 * told otherwise. A loading flag disables the button and swaps the label and trailing icon for a
 * small spinner. A drop-shadow flag raises the default elevation to 3.dp.
 */
package com.norlelio.mall.sunway.ui.component

import androidx.compose.foundation.BorderStroke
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.darkGrey
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.highlight
import com.norlelio.mall.sunway.ui.theme.midGrey
import com.norlelio.mall.sunway.ui.theme.shapes

/**
 * The default padding is the medium dimension horizontally and the small dimension plus 3.dp
 * vertically; callers can override it or the text style.
 */
@Composable
fun SecondaryButton(label: String = "Save Event", onClick: () -> Unit, isEnabled: Boolean = true, isLoading: Boolean = false, trailingIcon: (@Composable () -> Unit)? = null, paddingValues: PaddingValues = PaddingValues(defaultDimensions.medium, defaultDimensions.small + 3.dp), textStyle: TextStyle = Font.button1(), isDropShadow: Boolean = false, isCapitalize: Boolean = true) {
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        enabled = isEnabled && !isLoading,
        shape = shapes.medium,
        colors = ButtonDefaults.buttonColors(
            containerColor = barley,
            disabledContainerColor = midGrey,
            disabledContentColor = darkGrey
        ),
        elevation = if (isDropShadow) ButtonDefaults.buttonElevation(
        defaultElevation = 3.dp) else ButtonDefaults.buttonElevation(),
        border = BorderStroke(1.dp, highlight),
        contentPadding = paddingValues,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (isLoading) {
                // The 17.dp box bounds the spinner, which keeps the button's height close to that
                // of the text row.
                Box(Modifier.size(17.dp).padding(end = 0.dp)) {
                    CircularProgressIndicator(color = highlight, strokeWidth = 2.dp)
                }
            } else {
                // The label colour follows only isEnabled: highlight when enabled, darkGrey when
                // not.
                CustomText(if(isCapitalize) label.uppercase() else label, textStyle, color = if (isEnabled) highlight else darkGrey
                )
                // The spacer is added only with an icon, so a label alone has no trailing gap.
                trailingIcon?.let {
                    Spacer(modifier = Modifier.width(defaultDimensions.small))
                    it()
                }
            }
        }
    }

}
/**
 * The preview shows the enabled, idle state with no icon.
 */
@ThemeAndDevicePreviews
@Composable
fun SecondaryButtonPreview() {
    SecondaryButton(label = "Save Event", onClick = {  }, isEnabled = true, isLoading = false, trailingIcon = null)
}
