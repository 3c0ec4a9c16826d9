/*
 * A stateless phone-number input: the caller's value is run through phoneNumber with the network
 * country code and shown in RFC 3966 form, and each edit is reported back in E.164 form with a
 * validity flag. The field keeps no text state of its own, so what it shows is rebuilt from value
 * on every recomposition, and the caller must pass back what onValueChange gave it. A private
 * helper draws the placeholder, which falls back to an example mobile number for the same country.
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
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.mainBlack
import com.norlelio.mall.sunway.ui.theme.midGrey
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.shapes
import com.norlelio.mall.sunway.utils.formatNumberE164
import com.norlelio.mall.sunway.utils.formatNumberRFC3966
import com.norlelio.mall.sunway.utils.getNetworkCountryIso
import com.norlelio.mall.sunway.utils.isNumberValid
import com.norlelio.mall.sunway.utils.phoneNumber

/**
 * The Boolean passed to onValueChange is true only when the edit parsed and the E.164 string
 * passed isNumberValid. Unparsed text is passed through with false.
 */
@Composable
fun CustomPhoneTextField(
    label: String? = null,
    value: String = "",
    hintText: String? = null,
    placeholder: String? = null,
    onValueChange: (String, Boolean) -> Unit,
    enabled: Boolean = true,
    isFocused: Boolean = false,
    modifier: Modifier = Modifier
) {
    val interactionSource = remember { MutableInteractionSource() }
    val focusRequester = FocusRequester()
    val phoneUtil = PhoneNumberUtil.getInstance()
    // Example mobile number for the network country. It is used only as the placeholder when no
    // placeholder argument is given.
    val placeholderExample = phoneUtil.getExampleNumberForType(
        getNetworkCountryIso(),
        PhoneNumberUtil.PhoneNumberType.MOBILE
    )
    val placeholderString = placeholderExample.formatNumberRFC3966()

    // When phoneNumber returns null, for instance on partly typed input it cannot parse, the raw
    // value is shown unchanged so the user's text does not vanish.
    val phoneWithCode = phoneNumber(value, getNetworkCountryIso())
    val displayValue = phoneWithCode?.formatNumberRFC3966() ?: value

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (!label.isNullOrEmpty()) {
            CustomText(
                label, color = mainBlack, modifier = Modifier.fillMaxWidth()
            )

            VerticalSpacer(defaultDimensions.extraSmall)
        }

        // The TextFieldValue is rebuilt from displayValue on each recomposition with the selection
        // at its end. Reformatting can change the text length, so the cursor is moved to the end
        // after every edit, even when the edit was made mid-text.
        BasicTextField(
            value = TextFieldValue(
                text = displayValue,
                selection = TextRange(displayValue.length) // keeps cursor at end
            ),
            onValueChange = { newValue ->
                // Parsed numbers are reported in E.164 form together with their validity
                val newPhoneNumber = phoneNumber(newValue.text, getNetworkCountryIso())
                if (newPhoneNumber != null) {
                    // The caller stores this E.164 string and passes it back as value. The next
                    // recomposition then reformats it for display, so the field never shows E.164
                    // form directly.
                    val formattedNumber = formatNumberE164(newPhoneNumber)
                    val isValid =
                        isNumberValid(formattedNumber, getNetworkCountryIso())
                    onValueChange(formattedNumber, isValid)
                } else {
                    // Text that does not parse is still reported, marked invalid, so the caller
                    // keeps exactly what was typed.
                    onValueChange(newValue.text, false)
                }
            },
            modifier = Modifier
                .clip(shapes.medium)
                .background(barley)
                .border(
                    1.dp, if (enabled) mainBlack else midGrey, shapes.medium
                )
                .fillMaxWidth()
                .height(40.dp)
                .padding(
                    horizontal = defaultDimensions.small
                )
                .focusRequester(focusRequester)
                .then(modifier),
            enabled = enabled,
            textStyle = Font.body2().copy(color = if (enabled) mainBlack else midGrey),
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Phone
            ),
            singleLine = true,
            visualTransformation = VisualTransformation.None,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(mainBlack),
            decorationBox = { innerTextField ->
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // This is the only weighted child in its row, so it takes the full remaining
                    // width.
                    Row(
                        modifier = Modifier.weight(10f),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The Material decoration box checks this value to decide when to show the
                        // placeholder. It gets the displayed text, not the caller's E.164 value.
                        TextFieldDecorationBox(
                            value = displayValue,
                            enabled = enabled,
                            interactionSource = interactionSource,
                            placeholder = placeholder,
                            placeholderString = placeholderString,
                            innerTextField = innerTextField
                        )
                    }
                }
            }
        )

        // Unlike the label, which is skipped when empty, an empty hint still adds the spacer and
        // an empty text line.
        if (hintText != null) {
            VerticalSpacer(defaultDimensions.extraSmall)
            CustomText(
                hintText,
                color = midGrey,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }

    // Keyed on Unit, this runs once when the field enters composition. It runs after the
    // focusRequester modifier is attached. Later changes to isFocused do not request focus again.
    LaunchedEffect(Unit) {
        if (isFocused) {
            focusRequester.requestFocus()
        }
    }
}

/**
 * Container and indicator colours are transparent and the padding is zero. The outer modifier's
 * background, border and horizontal padding are therefore the only visible frame.
 */
@Composable
private fun TextFieldDecorationBox(
    value: String,
    enabled: Boolean,
    interactionSource: MutableInteractionSource,
    placeholder: String?,
    placeholderString: String,
    innerTextField: @Composable (() -> Unit)
) {
    val visualTransformation = VisualTransformation.None

    TextFieldDefaults.DecorationBox(
        value = value,
        innerTextField = innerTextField,
        enabled = enabled,
        singleLine = true,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        isError = false,
        placeholder = {
            Box(
                contentAlignment = Alignment.CenterStart
            ) {
                // An explicit placeholder wins. Otherwise the formatted example number is shown.
                CustomText(
                    text = placeholder ?: placeholderString,
                    color = midGrey
                )
            }
        },
        colors = TextFieldDefaults.colors(
            focusedTextColor = mainBlack,
            unfocusedTextColor = mainBlack,
            cursorColor = mainBlack,
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            disabledContainerColor = Color.Transparent,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
        ),
        contentPadding = PaddingValues(0.dp)
    )
}


/**
 * All defaults are used: empty value, no label and no hint, so the preview shows only the
 * example-number placeholder for the device's network country.
 */
@Preview
@Composable
fun CustomPhoneFieldPreview() {
    CustomPhoneTextField(
        onValueChange = { _, _ -> }
    )
}
