/*
 * Two composable overloads draw a labelled Material 3 switch row with an optional divider
 * underneath: one takes a plain title string, the other takes a composable title slot. Both split
 * a full-width padded row by weight between the title and the switch. Both pass `checked` and
 * `onCheckedChange` straight to the Switch, so the caller owns the state and must recompose with
 * the new value for the toggle to move. Only the string version has a loading spinner and an
 * enabled flag. A preview renders the string version in the checked state.
 */
package com.norlelio.mall.sunway.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norlelio.mall.sunway.ui.theme.cocoa
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.midGrey
import com.norlelio.mall.sunway.ui.theme.milkTea
import com.norlelio.mall.sunway.ui.theme.pureWhite

/**
 * Stateless: the switch shows only `checked`, and `onCheckedChange` reports the requested value
 * without changing what is drawn. Setting isVerticalSpacing to false drops the row's vertical
 * padding to 0.dp, which suits tightly stacked rows.
 */
@Composable
fun CustomSwitch(
    title: String = "Switch",
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    isLoading: Boolean = false,
    isEnabled: Boolean = true,
    isShowingBottomBorder: Boolean = true,
    isVerticalSpacing: Boolean = true
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = defaultDimensions.medium,
                    vertical = if (isVerticalSpacing) defaultDimensions.small else 0.dp
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weights 7 and 3 give the title 70% of the row width left after padding, and the
            // spinner and switch group 30%.
            CustomText(
                text = title,
                modifier = Modifier.weight(7f)
            )
            Row(
                modifier = Modifier.weight(3f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The spinner appears beside the switch, not in place of it, so the switch still
                // accepts taps while loading unless isEnabled is false.
                if (isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = cocoa,
                        strokeWidth = 2.dp,
                        trackColor = milkTea
                    )
                    HorizontalSpacer()
                }
                // Thumb and track colors are set for both checked states. Among the disabled
                // colors, only the checked track and the unchecked thumb, track and border are
                // overridden at half alpha. The disabled checked thumb keeps the SwitchDefaults
                // value.
                Switch(
                    checked = checked,
                    onCheckedChange = onCheckedChange,
                    enabled = isEnabled,
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = pureWhite,
                        checkedTrackColor = cocoa,
                        uncheckedThumbColor = pureWhite,
                        uncheckedTrackColor = midGrey.copy(alpha = 0.5f),
                        uncheckedBorderColor = midGrey.copy(alpha = 0.5f),
                        disabledCheckedTrackColor = cocoa.copy(alpha = 0.5f),
                        disabledUncheckedThumbColor = pureWhite.copy(alpha = 0.5f),
                        disabledUncheckedTrackColor = midGrey.copy(alpha = 0.5f),
                        disabledUncheckedBorderColor = midGrey.copy(alpha = 0.5f)
                    )
                )
            }

        }
        // The divider is inset by the same horizontal padding as the row, so it lines up with the
        // title and the switch.
        if (isShowingBottomBorder) HorizontalDivider(
            modifier = Modifier.padding(horizontal = defaultDimensions.medium)
        )
    }
}

/**
 * This overload is for titles that need custom content. It has no loading or enabled parameters,
 * and its vertical padding is always applied. The Switch therefore uses its default enabled state,
 * and the disabled colors below only take effect if that default is disabled.
 */
@Composable
fun CustomSwitch(
    titleComposable: @Composable () -> Unit,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    isShowingBottomBorder: Boolean = true,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = defaultDimensions.medium,
                    vertical = defaultDimensions.small
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 8:2 weights give the title slot 80% of the width. TopStart pins multi-line slot
            // content to the top-left while the row centres the boxes vertically.
            Box(
                modifier = Modifier.weight(8f),
                contentAlignment = Alignment.TopStart
            ) {
                titleComposable()
            }
            Box(
                modifier = Modifier.weight(2f),
                contentAlignment = Alignment.CenterEnd
            ) {
                Switch(
                    checked = checked,
                    onCheckedChange = onCheckedChange,
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = pureWhite,
                        checkedTrackColor = cocoa,
                        uncheckedThumbColor = pureWhite,
                        uncheckedTrackColor = midGrey.copy(alpha = 0.5f),
                        uncheckedBorderColor = midGrey.copy(alpha = 0.5f),
                        disabledCheckedTrackColor = cocoa.copy(alpha = 0.5f),
                        disabledUncheckedThumbColor = pureWhite.copy(alpha = 0.5f),
                        disabledUncheckedTrackColor = midGrey.copy(alpha = 0.5f),
                        disabledUncheckedBorderColor = midGrey.copy(alpha = 0.5f)
                    )
                )
            }
        }
        if (isShowingBottomBorder) HorizontalDivider(
            modifier = Modifier.padding(horizontal = defaultDimensions.medium)
        )
    }
}


@Composable
@Preview
fun CustomSwitchPreview() {
    // The named `title` argument selects the String overload. The no-op callback means a tap in
    // the preview never changes `checked`, so the switch stays on.
    CustomSwitch(
        title = "Switch",
        checked = true,
        onCheckedChange = {},
    )
}
