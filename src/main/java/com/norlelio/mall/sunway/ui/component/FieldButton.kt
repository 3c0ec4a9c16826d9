/*
 * Draws one form-style row from its parameters alone, holding no state, so each recomposition
 * rebuilds it from the arguments. An outer column stacks a padded main row above an inset footer
 * that carries an optional divider and hint. Inside the main row, an optional label sits above an
 * inner row split into a left group (leading icon, width-capped title, secondary title, tag) and a
 * right group (value, chevron, trailing icon). The caller's horizontalArrangement is applied to
 * both the padded row and the inner row, so it decides how the two groups are spread.
 */
package com.norlelio.mall.sunway.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norlelio.mall.sunway.ui.theme.cocoa
import com.norlelio.mall.sunway.ui.theme.darkGrey
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.highlight
import com.norlelio.mall.sunway.ui.theme.mainBlack
import com.norlelio.mall.sunway.ui.theme.midGrey
import com.norlelio.mall.sunway.ui.theme.milkTea
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.utils.getScreenWidth
import com.norlelio.mall.sunway.R

/**
 * Renders a labelled row with a title on the left and a value on the right. When isEnabled is
 * false, text and icons turn midGrey and the click handler is dropped.
 */
@Composable
fun FieldButton(
    title: String,
    secondaryTitle: String? = null,
    value: String = "",
    titleMaxLines: Int = 1,
    label: String? = null,
    hintText: String? = null,
    isClickable: Boolean = false,
    isBoldValue: Boolean = false,
    isShowingBottomBorder: Boolean = false,
    isHideArrow: Boolean = false,
    leadingIconResId: Int? = null,
    trailingIconResId: Int? = null,
    titleTextStyle: TextStyle = Font.body2(),
    titleTextColor: Color = mainBlack,
    valueTextColor: Color = cocoa,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.SpaceBetween,
    onFieldClick: (() -> Unit) = {},
    isEnabled: Boolean = true,
    tag: String? = null
) {
    // The outer column keeps the footer (divider and hint) below the padded row, so the footer is
    // not part of the clickable area.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Vertical padding is medium only when a bottom border is shown with no label; every other
        // case uses small plus 1.dp. A label brings its own small spacers above and below it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = defaultDimensions.medium,
                    vertical = if (isShowingBottomBorder && label == null) defaultDimensions.medium
                               else defaultDimensions.small+1.dp
                ),
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Holds the optional label above the interactive row so the label text stays
            // left-aligned over the whole field.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The label is drawn with CustomText defaults and gets no disabled tint, unlike
                // the title and value.
                if (label != null) {
                    VerticalSpacer(height = defaultDimensions.small)
                    CustomText(text = label)
                    VerticalSpacer(height = defaultDimensions.small)
                }

                // Only this inner row takes clicks. The label, the padding of the enclosing row
                // and the hint are outside it, so taps there do nothing.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .then(
                            if (isEnabled && isClickable) {
                                // The handler is attached only when isEnabled and isClickable are
                                // both true. Otherwise a bare Modifier is chained, so no click
                                // ripple or semantics are added.
                                Modifier.clickable (
                                    onClick = {
                                        onFieldClick()
                                    }
                                )
                            } else {
                                Modifier
                            }
                        ),
                    horizontalArrangement = horizontalArrangement,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Left group: the optional leading icon, then the title column.
                    // Arrangement.Start keeps them packed together no matter which arrangement the
                    // caller passes.
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The leading icon is 16.dp, while the trailing icon is 20.dp. Both switch
                        // to midGrey when disabled.
                        if (leadingIconResId != null) {
                            Icon(
                                painter = painterResource(leadingIconResId),
                                contentDescription = "Icon",
                                modifier = Modifier.size(16.dp),
                                tint = if (isEnabled) highlight else midGrey
                            )
                            // The spacer is inside the null check, so a missing leading icon
                            // leaves no gap before the title.
                            Spacer(modifier = Modifier.width(defaultDimensions.small))
                        }

                        Column (
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The title, secondary title and tag share one line here. Only the
                            // title is width-capped, so a long secondary title or tag can still
                            // widen the group.
                            Row (
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Leave less room for the title when a leading icon is shown
                                val textWidth = (if (leadingIconResId == null) getScreenWidth() * 0.7
                                                    else getScreenWidth() * 0.58).toFloat().dp
                                // The title's width runs from 0 up to textWidth. For example, if
                                // getScreenWidth returned 400, the cap would be 280.dp with no
                                // leading icon and 232.dp with one.
                                CustomText(
                                    text = title,
                                    textStyle = titleTextStyle,
                                    maxLines = titleMaxLines,
                                    color = if (isEnabled) titleTextColor else midGrey,
                                    modifier = Modifier.widthIn(0.dp, textWidth)
                                )
                                // The secondary title always uses darkGrey and ignores isEnabled.
                                // It has no spacer before it, so it sits directly after the title.
                                if (secondaryTitle != null) {
                                    CustomText(text = secondaryTitle, textStyle = Font.subtext(), color = darkGrey)
                                }
                                // The tag is held to one line on a milkTea background. It keeps
                                // the same look whether the field is enabled or disabled.
                                if (tag != null) {
                                    HorizontalSpacer(width = defaultDimensions.small)
                                    // The milkTea background lies on the Box, and the padding on
                                    // the text inside it, so the coloured area wraps the text with
                                    // extraSmall horizontal and 2.dp vertical insets.
                                    Box(
                                        modifier = Modifier.background(milkTea),
                                        contentAlignment = Alignment.TopStart
                                    ) {
                                        CustomText(
                                            text = tag,
                                            textStyle = Font.subtext(),
                                            maxLines = 1,
                                            modifier = Modifier.padding(defaultDimensions.extraSmall, 2.dp)
                                        )
                                    }
                                }
                            }
                        }
                    }

                    // Separates the left group from the value group. With SpaceBetween, the value
                    // group is pushed to the far end of the row.
                    HorizontalSpacer()

                    // Right group: the value text, then the optional chevron and trailing icon,
                    // packed toward the end.
                    Row(
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // isBoldValue only changes the weight of the body2 style. The colour is
                        // still chosen from valueTextColor or midGrey below.
                        val valueStyle = if (isBoldValue) Font.body2(isBold = true) else Font.body2()
                        CustomText(
                            text = value,
                            textStyle = valueStyle,
                            maxLines = 1,
                            color = if (isEnabled) valueTextColor else midGrey
                        )

                        // Aligned to the top, unlike the centred rows around it, so the 16.dp
                        // chevron and the 20.dp trailing icon line up by their top edges.
                        Row(
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.Top
                        ) {
                            // The chevron depends on isClickable, not isEnabled. A disabled
                            // clickable field still shows it, tinted midGrey, unless isHideArrow
                            // is set.
                            if (isClickable && !isHideArrow) {
                                Spacer(modifier = Modifier.width(defaultDimensions.extraSmall))
                                Icon(
                                    iconResId = R.drawable.ic_chevron_right,
                                    tint = if (isEnabled) highlight else midGrey,
                                    contentDescription = "Chevron Right",
                                    size = 16.dp
                                )
                            }

                            // The trailing icon is independent of isClickable and isHideArrow, so
                            // both it and the chevron can appear, each preceded by its own
                            // extraSmall spacer.
                            if(trailingIconResId != null) {
                                Spacer(modifier = Modifier.width(defaultDimensions.extraSmall))
                                Icon(
                                    painter = painterResource(trailingIconResId),
                                    contentDescription = "Icon",
                                    modifier = Modifier.size(20.dp),
                                    tint = if (isEnabled) highlight else midGrey
                                )
                            }
                        }
                    }
                }
            }
        }
        // The footer uses the same medium horizontal padding as the main row, so the divider and
        // hint are inset in line with the title.
        Column(
            modifier = Modifier.padding(horizontal = defaultDimensions.medium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The divider draws only when isShowingBottomBorder is true. The same flag also
            // changes the main row's vertical padding above.
            if (isShowingBottomBorder) {
                HorizontalDivider()
            }
            // The hint always uses midGrey, whatever isEnabled is, and spans the full padded width
            // below the divider.
            if (hintText != null) {
                VerticalSpacer(height = defaultDimensions.extraSmall)
                CustomText(
                    text = hintText,
                    textStyle = Font.subtext(),
                    color = midGrey,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}

/**
 * Previews an enabled, clickable field with a bottom border and a long title and value, to show
 * how the capped title width and one-line value behave.
 */
@Preview(showBackground = true)
@Composable
fun FieldButtonPreview() {
    // With isClickable set and isHideArrow false, the chevron shows. No label is given, so the row
    // takes the medium vertical padding.
    FieldButton(
        title = "Voucher Code Code Long Long",
        value = "Pyramid-eMallR2022-TASMask22-Testing",
        isClickable = true,
        isShowingBottomBorder = true,
        isHideArrow = false,
        horizontalArrangement = Arrangement.SpaceBetween,
        onFieldClick = {},
        isEnabled = true
    )
}
