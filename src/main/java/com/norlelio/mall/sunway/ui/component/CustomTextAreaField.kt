/*
 * Renders a themed, fixed-height, multi-line text input with an optional label above it.
 * CustomTextAreaField places the label over a BasicTextField, and the field's own modifier draws
 * the rounded barley background, border and padding. Its decoration box hands off to the private
 * TextFieldDecorationBox, which uses Material 3's DecorationBox only to show the placeholder; its
 * container and indicator are made transparent. The field and the decoration share one
 * MutableInteractionSource, so the decoration follows the field's focus and press state. Text
 * state belongs to the caller, which passes value in and must feed each edit back through
 * onValueChange.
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

/**
 * The field is controlled, so typing changes nothing on screen until the caller passes the new
 * value back in. isFocused is read only by the one-time effect at the end.
 */
@Composable
fun CustomTextAreaField(
    label: String? = null,
    value: String = "",
    placeholder: String = "Example Plaza",
    onValueChange: (String) -> Unit = {},
    enabled: Boolean = true,
    imeAction: ImeAction = ImeAction.Default,
    keyboardType: KeyboardType = KeyboardType.Text,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.Sentences,
    isFocused: Boolean = false,
    modifier: Modifier = Modifier
) {
    // Remembered so the same source survives recomposition, since the field and its decoration
    // must observe one instance to agree on focus state.
    val interactionSource = remember { MutableInteractionSource() }
    // Attached to the field's modifier below, so the closing effect can move keyboard focus into
    // this field.
    val focusRequester = FocusRequester()

    Column {
        // A null or empty label skips both the text and the spacer, so the field then has no gap
        // above it.
        if (!label.isNullOrEmpty()) {
            CustomText(
                text = label,
                modifier = Modifier.fillMaxWidth(),
                color = mainBlack
            )
            VerticalSpacer(height = defaultDimensions.extraSmall)
        }

        // Modifier order matters: the clip comes before the background, so the fill is rounded.
        // The padding comes after the 221dp height, so it sits inside that box. The caller's
        // modifier is chained last, so it acts on the padded inner area on top of the built-in
        // styling.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .clip(shapes.medium)
                .background(barley)
                .border(1.dp, mainBlack, shapes.medium)
                .fillMaxWidth()
                .height(221.dp)
                .padding(defaultDimensions.small)
                .focusRequester(focusRequester)
                .then(modifier),
            enabled = enabled,
            textStyle = Font.body2().copy(color = mainBlack),
            keyboardOptions = KeyboardOptions.Default.copy(
                capitalization = capitalization,
                keyboardType = keyboardType,
                imeAction = imeAction
            ),
            interactionSource = interactionSource,
            singleLine = false,
            visualTransformation = VisualTransformation.None,
            cursorBrush = SolidColor(mainBlack),
            decorationBox = { innerTextField ->
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // This is the only weighted child of the outer row, so it takes all of the
                    // row's remaining width.
                    Row(
                        modifier = Modifier.weight(10f),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Receives the current value so the placeholder is shown only while the
                        // text is empty.
                        TextFieldDecorationBox(
                            innerTextField = innerTextField,
                            enabled = enabled,
                            value = value,
                            interactionSource = interactionSource,
                            placeholder = placeholder,
                        )
                    }
                }
            },
        )
    }

    // Keyed on Unit, so this runs once when the field enters composition. Turning isFocused on
    // later does not request focus again.
    LaunchedEffect(Unit) {
        if (isFocused) {
            focusRequester.requestFocus()
        }
    }
}

@Composable
private fun TextFieldDecorationBox(
    innerTextField: @Composable () -> Unit,
    enabled: Boolean,
    value: String,
    interactionSource: MutableInteractionSource,
    placeholder: String,
) {
    // Content padding is zero because the spacing already comes from the field modifier's padding.
    // Error styling is always off.
    TextFieldDefaults.DecorationBox(
        value = value,
        innerTextField = innerTextField,
        enabled = enabled,
        singleLine = false,
        visualTransformation = VisualTransformation.None,
        interactionSource = interactionSource,
        isError = false,
        placeholder = {
            Box(contentAlignment = Alignment.TopStart) {
                // Drawn in midGrey in the top-start corner, so it lines up with where the first
                // line of text begins.
                CustomText(
                    text = placeholder,
                    color = midGrey,
                )
            }
        },
        colors = TextFieldDefaults.colors(
            focusedTextColor = mainBlack,
            unfocusedTextColor = mainBlack,
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            disabledContainerColor = Color.Transparent,
            cursorColor = mainBlack,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
        ),
        contentPadding = PaddingValues(0.dp),
    )
}

@Preview
@Composable
fun CustomTextAreaFieldPreview(){
    // Only the label is set, so the preview shows the label above an empty field with its default
    // placeholder.
    CustomTextAreaField(
        label = "Name *"
    )
}
