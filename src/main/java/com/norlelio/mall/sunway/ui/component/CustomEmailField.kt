/*
 * Renders a single-line email input with an optional label above it, and reports each edit to the
 * caller together with a validity flag. The caller owns the text: the field shows only the `value`
 * passed in, and every keystroke goes out through `onValueChange`. A Material decoration box
 * supplies the placeholder, while the outer modifier chain draws the rounded background and
 * border. If `isFocused` is true, a one-shot effect asks for keyboard focus after the first
 * composition.
 */
package com.norlelio.mall.sunway.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.mainBlack
import com.norlelio.mall.sunway.ui.theme.midGrey
import com.norlelio.mall.sunway.ui.theme.shapes
import com.norlelio.mall.sunway.utils.isValidEmail

/**
 * Stateless field, so the displayed text changes only when the caller stores the new string and
 * recomposes with it. Border and text turn `midGrey` when `enabled` is false.
 */
@Composable
fun CustomEmailField(
    label: String? = null,
    value: String = "",
    placeholder: String = "e.g. name@email.com",
    onValueChange: (String, Boolean) -> Unit = { _, _ -> },
    enabled: Boolean = true,
    imeAction: ImeAction = ImeAction.Done,
    isFocused: Boolean = false,
    modifier: Modifier = Modifier
) {
    // The same source is handed to `BasicTextField` and to `TextFieldDefaults.DecorationBox`, so
    // the decoration reads the focus and press state of this exact field.
    val interactionSource = remember { MutableInteractionSource() }
    // Attached through the `focusRequester` modifier below and later used by the `LaunchedEffect`.
    // The effect runs after the composition that attaches it, so the request has a node to target.
    val focusRequester = FocusRequester()

    Column () {
        // A null or empty label skips both the label text and the spacer, so the field sits flush
        // at the top of the column.
        if (!label.isNullOrEmpty()) {
            CustomText(
                text = label,
                color = mainBlack,
                modifier = Modifier.fillMaxWidth()
            )
            VerticalSpacer(defaultDimensions.extraSmall)
        }

        BasicTextField(
            value = value,
            onValueChange = {
                val validEmail = it.trim().isValidEmail()
                onValueChange(it, validEmail)
            },

            modifier = Modifier
                .clip(shapes.medium)
                .background(color = barley)
                .border(
                    width = 1.dp,
                    color = if (enabled) mainBlack else midGrey,
                    shape = shapes.medium
                )
                .fillMaxWidth()
                .height(40.dp)
                .padding(horizontal = defaultDimensions.small)
                .focusRequester(focusRequester) // Explicitly assign FocusRequester
                .then(modifier),
            enabled = enabled,
            textStyle = Font.body2().copy(
                color = if (enabled) mainBlack else midGrey
            ),
            keyboardOptions = KeyboardOptions.Default.copy(
                capitalization = KeyboardCapitalization.None,
                keyboardType = KeyboardType.Email,
                imeAction = imeAction
            ),
            singleLine = true,
            visualTransformation = VisualTransformation.None,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(mainBlack),
            decorationBox = { innerTextField ->

                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This is the only child of the outer row, so the weight makes it take all of
                    // the row's width.
                    Row(
                        modifier = Modifier
                            .weight(10f),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Zero content padding and transparent container and indicator colours let
                        // the outer 40dp height, border and `barley` background define the look.
                        // The decoration box then only adds the placeholder, which it shows when
                        // `value` is empty.
                        TextFieldDefaults.DecorationBox(
                            value = value,
                            innerTextField = innerTextField,
                            enabled = enabled,
                            singleLine = true,
                            visualTransformation = VisualTransformation.None,
                            interactionSource = interactionSource,
                            placeholder = {
                                Box(
                                    contentAlignment = Alignment.CenterStart
                                ) {
                                    CustomText(
                                        text = placeholder,
                                        color = midGrey
                                    )
                                }
                            },
                            contentPadding = PaddingValues(0.dp),
                            colors = TextFieldDefaults.colors(
                                unfocusedContainerColor = Color.Transparent,
                                focusedTextColor = mainBlack,
                                unfocusedTextColor = mainBlack,
                                focusedContainerColor = Color.Transparent,
                                disabledContainerColor = Color.Transparent,
                                cursorColor = mainBlack,
                                focusedIndicatorColor = Color.Transparent,
                                unfocusedIndicatorColor = Color.Transparent,
                                disabledIndicatorColor = Color.Transparent
                            )
                        )
                    }
                }
            },
        )
    }

    // Keyed on `Unit`, so this runs once each time the field enters composition. Changing
    // `isFocused` to true later does not request focus again.
    LaunchedEffect(Unit) {
        if (isFocused) focusRequester.requestFocus() // Request focus when the composable is displayed
    }
}


/**
 * Preview with only a label, showing the label, the empty field and the default placeholder.
 */
@Preview(showBackground = true)
@Composable
fun CustomEmailFieldPreview() {
    CustomEmailField(
        label = "Email *"
    )
}
