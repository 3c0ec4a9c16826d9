/*
 * Draws a single-line text input with an optional label above it and an optional hint line below
 * it. The caller owns the text: `value` is shown as given, and each edit is passed to
 * `onValueChange`. The rounded background and border come from modifiers on `BasicTextField`. A
 * Material decoration box adds only the placeholder, because its container and indicator colours
 * are transparent. When `isFocused` is true, focus is requested once, when the field first enters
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
import androidx.compose.ui.unit.dp
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.mainBlack
import com.norlelio.mall.sunway.ui.theme.midGrey
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.shapes

@Composable
fun CustomTextField(
    label: String? = null,
    value: String = "",
    placeholder: String = "",
    hintText: String? = null,
    onValueChange: (String) -> Unit = {},
    enabled: Boolean = true,
    imeAction: ImeAction = ImeAction.Done,
    keyboardType: KeyboardType = KeyboardType.Text,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    isFocused: Boolean = false,
    modifier: Modifier = Modifier
) {

    // Remembered so it survives recomposition, and shared with the decoration box so both see the
    // same focus and press state.
    val interactionSource = remember { MutableInteractionSource() }
    val focusRequester = FocusRequester()
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // An empty label is treated like null, so neither the label nor its spacer is drawn.
        if (!label.isNullOrEmpty()) {
            CustomText(
                text = label,
                color = mainBlack,
                modifier = Modifier.fillMaxWidth()
            )
            VerticalSpacer(defaultDimensions.extraSmall)
        }
        // Clip comes before background so the fill follows the rounded shape. Padding comes after
        // the border, so the text sits inside it. The caller's modifier is chained last, so any
        // size it sets is bounded by the fixed 40dp height.
        BasicTextField(
            modifier = Modifier
                .clip(shapes.medium)
                .background(barley)
                .border(1.dp, if (enabled) mainBlack else midGrey, shapes.medium)
                .fillMaxWidth()
                .height(40.dp)
                .padding(horizontal = defaultDimensions.small)
                .focusRequester(focusRequester)
                .then(modifier),
            value = value,
            enabled = enabled,
            singleLine = true,
            textStyle = Font
                .body2()
                .copy(color = if (enabled) mainBlack else midGrey),
            onValueChange = onValueChange,
            keyboardOptions = KeyboardOptions.Default.copy(
                capitalization = capitalization,
                keyboardType = keyboardType,
                imeAction = imeAction
            ),
            cursorBrush = SolidColor(mainBlack),
            interactionSource = interactionSource,
            decorationBox = { innerTextField ->
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This is the only weighted child, so it takes all the remaining width; the
                    // value 10 has no relative effect.
                    Row(
                        modifier = Modifier
                            .weight(10f),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // No label is passed to the decoration box, so it shows the placeholder
                        // whenever `value` is empty.
                        TextFieldDecorationBox(
                            value,
                            enabled,
                            interactionSource,
                            placeholder,
                            innerTextField
                        )
                    }
                }
            }
        )
        // Only null hides the hint, so an empty hintText still adds the spacer and an empty text
        // row.
        if (hintText != null) {
            VerticalSpacer(defaultDimensions.extraSmall)
            CustomText(
                text = hintText,
                textStyle = Font.subtext(),
                color = midGrey,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
    // Keyed on Unit, so this runs once on first composition; setting isFocused to true later does
    // not request focus.
    LaunchedEffect(Unit) {
        if (isFocused) {
            focusRequester.requestFocus()
        }
    }
}

/**
 * Wraps Material3's text field decoration with zero content padding and transparent container and
 * indicator colours. The shape, border and background drawn by the caller's modifiers therefore
 * stay visible. `value`, `enabled` and `interactionSource` must be the same objects the
 * `BasicTextField` uses, or placeholder visibility and focus styling drift from the real field.
 */
@Composable
private fun TextFieldDecorationBox(
    value: String,
    enabled: Boolean,
    interactionSource: MutableInteractionSource,
    placeholder: String,
    innerTextField: @Composable () -> Unit
) {
    // `singleLine` and `VisualTransformation.None` mirror the `BasicTextField`, which is
    // single-line and is given no visual transformation.
    TextFieldDefaults.DecorationBox(
        value = value,
        innerTextField = innerTextField,
        enabled = enabled,
        singleLine = true,
        visualTransformation = VisualTransformation.None,
        interactionSource = interactionSource,
        placeholder = {
            Box(contentAlignment = Alignment.CenterStart) {
                // Left unstyled apart from colour; with the default empty placeholder this draws
                // an empty text.
                CustomText(
                    text = placeholder,
                    color = midGrey
                )
            }
        },
        contentPadding = PaddingValues(0.dp),
        colors = TextFieldDefaults.colors(
            focusedTextColor= mainBlack,
            unfocusedTextColor = mainBlack,
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            disabledContainerColor = Color.Transparent,
            cursorColor = mainBlack,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent
        )
    )
}

/**
 * Shows only the label state: the value, placeholder and hint are left at their defaults, so the
 * box renders empty with no hint row.
 */
@DefaultPreview
@Composable
fun CustomTextFieldPreview() {
    CustomTextField(
        label = "Name *"
    )
}
