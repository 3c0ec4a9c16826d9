/*
 * Draws a labelled single-line password input with a show/hide eye icon, a border colour for
 * error, enabled and disabled states, and an optional error message underneath. The text itself
 * belongs to the caller: the field shows `value` and reports each edit through `onValueChange`.
 * BasicTextField does the editing, and its decorationBox puts a Material DecorationBox, used for
 * the placeholder, beside the eye icon. One remembered `passwordVisible` flag drives the masking,
 * the letter spacing and the icon. Focus is requested once, on entering composition, when
 * `isFocused` is true.
 */
package com.norlelio.mall.sunway.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.danger
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.mainBlack
import com.norlelio.mall.sunway.ui.theme.midGrey
import com.norlelio.mall.sunway.ui.theme.shapes

/**
 * The caller must write the text from `onValueChange` back into `value`, or typed characters never
 * appear. `modifier` is chained after the field's own clip, border, size and padding.
 */
@Composable
fun CustomPasswordField(
    label: String? = null,

    value: String = "",
    placeholder: String = "",
    onValueChange: (String) -> Unit = {},

    enabled: Boolean = true,
    isError: Boolean = false,
    errorMessage: String? = null,

    imeAction: ImeAction = ImeAction.Done,
    isFocused: Boolean = false,

    modifier: Modifier = Modifier,
) {
    // Both BasicTextField and the inner DecorationBox get this instance, so the decoration reacts
    // to the same focus and press interactions as the editable field.
    val interactionSource = remember { MutableInteractionSource() }

    // Remembered, so the show/hide choice survives recomposition; every new field starts masked.
    var passwordVisible by remember {
        mutableStateOf(false)
    }

    // Attached to the BasicTextField through `focusRequester` below and used by the LaunchedEffect
    // at the end of the function.
    val focusRequester = FocusRequester()

    // Material decoration with a placeholder; wraps the inner text field of the field below
    @Composable
    fun TextFieldDecorationBox(innerTextField: @Composable () -> Unit) {
        // Gets the same `value` and transformation as the outer field, and uses them to decide
        // whether the placeholder should show.
        TextFieldDefaults.DecorationBox(
            value = value,
            innerTextField = innerTextField,
            enabled = enabled,
            singleLine = true,
            visualTransformation = if (!passwordVisible) {
                PasswordVisualTransformation()
            } else {
                VisualTransformation.None
            },
            interactionSource = interactionSource,
            placeholder = {
                Box(contentAlignment = Alignment.CenterStart) {
                    CustomText(
                        text = placeholder,
                        color = midGrey,
                    )
                }
            },
            colors = TextFieldDefaults.colors(
                cursorColor = mainBlack,
                focusedTextColor = mainBlack,
                unfocusedTextColor = mainBlack,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                disabledContainerColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
            ),
            contentPadding = PaddingValues(0.dp),
        )
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Both a null and an empty label skip the label and its spacer.
        if (!label.isNullOrEmpty()) {
            CustomText(
                text = label,
                color = mainBlack,
                modifier = Modifier.fillMaxWidth(),
            )
            VerticalSpacer(defaultDimensions.extraSmall)
        }

        // Error wins over disabled, so isError=true with enabled=false still gives `danger`.
        val outlineColor = when {
            isError -> danger
            enabled -> mainBlack
            else -> midGrey
        }

        val visualTransformation = if (!passwordVisible) {
            PasswordVisualTransformation()
        } else {
            VisualTransformation.None
        }

        // The extra 3.sp letter spacing applies only while masked, which spreads the dots apart.
        // Plain text uses the normal body2 spacing.
        val textStyle: TextStyle = if (!passwordVisible) {
            Font.body2().copy(
                color = if (enabled) mainBlack else midGrey,
                letterSpacing = 3.sp
            )
        } else {
            Font.body2().copy(
                color = if (enabled) mainBlack else midGrey,
            )

        }

        // In the modifier chain, padding comes after border and height, so the 40dp box and its
        // outline include the padding and the text sits inside it.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .clip(shapes.medium)
                .background(color = barley)
                .border(
                    width = 1.dp,
                    color = outlineColor,
                    shape = shapes.medium
                )
                .fillMaxWidth()
                .height(40.dp)
                .padding(horizontal = defaultDimensions.small)
                .focusRequester(focusRequester)
                .then(modifier),
            enabled = enabled,
            readOnly = false,
            textStyle = textStyle,
            keyboardOptions = KeyboardOptions.Default.copy(
                capitalization = KeyboardCapitalization.None,
                keyboardType = KeyboardType.Password,
                imeAction = imeAction,
            ),
            singleLine = true,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(mainBlack),
            decorationBox = {
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // This is the only weighted child, so it takes all the width left after the
                    // 20dp icon.
                    Row(
                        modifier = Modifier.weight(weight = 10f),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        TextFieldDecorationBox(it)
                    }

                    // The icon reflects the current state: an open eye while the text is shown, a
                    // crossed-out eye while it is masked.
                    val eyeIcon = if (passwordVisible) {
                        Icons.Filled.Visibility
                    } else {
                        Icons.Filled.VisibilityOff
                    }

                    Icon(
                        imageVector = eyeIcon,
                        contentDescription = "",
                        modifier = Modifier
                            .size(20.dp)
                            .clickable {
                                // Flipping the flag recomposes the field, which changes the visual
                                // transformation, the text style and the icon together.
                                passwordVisible = !passwordVisible
                            },
                        tint = midGrey,
                    )
                }
            },
        )

        // The message appears only when `isError` is true and a message is given; an error without
        // a message just turns the border red.
        if (isError && errorMessage != null) {
            VerticalSpacer(defaultDimensions.extraSmall)
            CustomText(
                text = errorMessage,
                textStyle = Font.subtext(),
                color = danger,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }


    // == FOCUS ==
    // 修饰符 - focusRequester将FocusRequester(焦点请求器)实例附加到这个修饰符上，这允许程序控制焦点
    LaunchedEffect(Unit) {
        // The `Unit` key means this runs once, when the field enters composition. Setting
        // `isFocused` to true later does not request focus again.
        if (isFocused) {
            focusRequester.requestFocus()
        }
    }
}

@Preview
@Composable
fun CustomPasswordFieldPreview() {
    // Preview with a label only: empty value, enabled, masked and with no error.
    CustomPasswordField(
        label = "Password *",
    )
}
