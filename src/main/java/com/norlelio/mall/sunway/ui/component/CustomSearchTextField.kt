/*
 * Draws a single-line search bar with a leading search icon, a placeholder and a clear button. The
 * caller owns the text: each edit goes out through onValueChange and the clear tap through
 * onClearText, and the field shows whatever text is passed back in. CustomSearchTextField builds
 * the outer field and its row layout, and hands the inner text and placeholder to
 * TextFieldDecorationBox. Both share one interaction source, so they see the same focus state. In
 * clickable mode, typing is turned off and the whole bar acts as a button that calls onClick.
 */
package com.norlelio.mall.sunway.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
import androidx.compose.material3.Icon
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barleyShade1
import com.norlelio.mall.sunway.ui.theme.darkGrey
import com.norlelio.mall.sunway.ui.theme.darkGreyHalfTransparent
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.highlight
import com.norlelio.mall.sunway.ui.theme.shapes
import com.norlelio.mall.sunway.ui.theme.textWhite
import com.norlelio.mall.sunway.utils.clearFocusOnKeyboardDismiss

/**
 * CustomSearchTextField renders a styled text field with search icon and clear button.
 */
@Composable
fun CustomSearchTextField(
    text: String = "",
    placeholder: String = "Sunway Pyramid",
    onValueChange: (String) -> Unit = {},
    onClearText: () -> Unit = {},
    enabled: Boolean = true,
    isDarkColor: Boolean = true,
    isClickable: Boolean = false,
    onClick: () -> Unit = {},
    isFocused: Boolean = false,
    modifier: Modifier = Modifier,
) {
    // The same remembered source goes to both BasicTextField and the decoration box, so the
    // decoration sees the field's real focus and press state.
    val interactionSource = remember { MutableInteractionSource() }
    // Attached through the focusRequester modifier below and used by the LaunchedEffect at the end
    // to give the field focus.
    val focusRequester = FocusRequester()
    // The dark scheme puts white text on a highlight background, and the light scheme puts
    // highlight text on barleyShade1, so the text colour and background never match.
    val textColor = if (isDarkColor) textWhite else highlight
    val backgroundColor = if (isDarkColor) highlight else barleyShade1
    val leadingIconColor = if (isDarkColor) textWhite else darkGrey
    val clearIcon = if (isDarkColor) {
        R.drawable.im_x_button
    } else {
        R.drawable.im_x_button_dark
    }

    // The click handler sits on the Column and the field below is disabled when isClickable is
    // true, so taps reach onClick instead of opening the keyboard.
    Column(
        modifier = Modifier.then(if (isClickable) Modifier.clickable(onClick = onClick) else Modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The caller's modifier is chained after the built-in clip, background, height and
        // padding, so it adds to that styling rather than replacing it.
        BasicTextField(
            value = text,
            onValueChange = onValueChange,
            modifier = Modifier
                .clip(shapes.medium)
                .background(color = backgroundColor)
                .fillMaxWidth()
                .height(40.dp)
                .padding(
                    end = defaultDimensions.small
                )
                .clearFocusOnKeyboardDismiss()
                .focusRequester(focusRequester)
                .then(modifier),
            enabled = enabled && !isClickable,
            singleLine = true,
            textStyle = Font.body2().copy(
                color = textColor,
            ),
            visualTransformation = VisualTransformation.None,
            cursorBrush = SolidColor(textColor),
            interactionSource = interactionSource,
        ) { innerTextField: @Composable () -> Unit ->
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // Weights 10 and 1 split the row's width between the icon-and-text group and the
                // clear button, for example 220dp becomes 200dp and 20dp.
                Row(
                    modifier = Modifier.weight(10f),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    HorizontalSpacer(defaultDimensions.small)
                    Icon(
                        painter = painterResource(R.drawable.ic_search),
                        contentDescription = "Search icon",
                        modifier = Modifier.size(16.dp),
                        tint = leadingIconColor
                    )
                    HorizontalSpacer(defaultDimensions.extraSmall)
                    // The decoration box gets the raw enabled flag, not enabled && !isClickable,
                    // so in clickable mode it is styled as enabled even though input is blocked.
                    TextFieldDecorationBox(
                        text = text,
                        enabled = enabled,
                        interactionSource = interactionSource,
                        textColor = textColor,
                        placeholder = placeholder,
                        innerTextField = innerTextField,
                    )
                }
                // When the text is empty, alpha 0 hides the button but keeps its space and its
                // click handler, so the layout does not shift as text appears.
                Image(
                    painter = painterResource(id = clearIcon),
                    contentDescription = "Clear",
                    modifier = Modifier
                        .size(18.dp)
                        .weight(1f)
                        .alpha(if (text.isNotEmpty()) 1f else 0f)
                        .clickable {
                            onClearText()
                        },
                )
            }
        }
    }

    // Keyed on Unit, so it runs once when the field enters composition; a later change to
    // isFocused does not request focus again.
    LaunchedEffect(Unit) {
        if (isFocused) {
            focusRequester.requestFocus()
        }
    }
}

/**
 * Wraps the Material decoration box with clear container and indicator colours and zero padding,
 * so the outer modifier's shape and background show through. The placeholder lambda is passed so
 * the decoration box can show it while the value is empty.
 */
@Composable
private fun TextFieldDecorationBox(
    text: String,
    enabled: Boolean,
    interactionSource: MutableInteractionSource,
    textColor: Color,
    placeholder: String,
    innerTextField: @Composable () -> Unit,
) {
    val placeholderBox: @Composable () -> Unit = {
        Box(
            contentAlignment = Alignment.CenterStart,
        ) {
            CustomText(
                text = placeholder,
                color = darkGreyHalfTransparent,
            )
        }
    }
    TextFieldDefaults.DecorationBox(
        value = text,
        innerTextField = innerTextField,
        enabled = enabled,
        singleLine = true,
        visualTransformation = VisualTransformation.None,
        interactionSource = interactionSource,
        placeholder = placeholderBox,
        contentPadding = PaddingValues(0.dp),
        colors = TextFieldDefaults.colors(
            focusedTextColor = textColor,
            unfocusedTextColor = textColor,
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            disabledContainerColor = Color.Transparent,
            cursorColor = textColor,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
        ),
    )
}

/**
 * Uses every default: empty text, so the placeholder shows and the clear button is hidden, in the
 * dark colour scheme.
 */
@DevicePreviews
@Composable
fun SearchTextFieldPreview() {
    CustomSearchTextField()
}
