/*
 * Wraps the Material 3 AlertDialog with app styling: a bold title, a description with no line
 * limit, text-only confirm and dismiss actions in preset colours, and a white container. The
 * caller owns visibility and all click and dismiss handling, because the dialog never changes
 * isVisible itself.
 */
package com.norlelio.mall.sunway.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.cocoa
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.mainBlack
import com.norlelio.mall.sunway.ui.theme.pureWhite

@Composable
fun CustomAlertDialog(
    isVisible: Boolean,
    title: String,
    description: String,
    positiveText: String = "",
    negativeText: String? = null,
    onClickPositive: () -> Unit,
    onClickNegative: () -> Unit = {},
    onDismissRequest: () -> Unit = {},
    positiveTextColor: Color = cocoa,
    negativeTextColor: Color = mainBlack
) {
    // When isVisible is false nothing is composed, so to close the dialog a caller sets it to
    // false from its own handlers.
    if (isVisible) {
        // With the default empty onDismissRequest, a back press or a tap outside leaves the dialog
        // showing.
        AlertDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = {
                CustomText(
                    modifier = Modifier.clickable(onClick = onClickPositive),
                    text = positiveText,
                    color = positiveTextColor
                )
            },
            title = {
                CustomText(
                    text = title,
                    textStyle = Font.body1(isBold = true)
                )
            },
            text = {
                CustomText(text = description, maxLines = Int.MAX_VALUE)
            },
            dismissButton = {
                if (negativeText != null) {
                    // This button shows only when negativeText is non-null. Padding comes before
                    // clickable, so the end gap sits outside the tap area.
                    CustomText(
                        modifier = Modifier
                            .padding(end = defaultDimensions.small)
                            .clickable(onClick = onClickNegative),
                        text = negativeText,
                        color = negativeTextColor
                    )
                }
            },
            containerColor = pureWhite,
            modifier = Modifier.padding(horizontal = defaultDimensions.small)
        )
    }
}
