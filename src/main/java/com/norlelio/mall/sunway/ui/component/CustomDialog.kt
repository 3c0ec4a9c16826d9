/*
 * Shows a modal dialog with a rounded barley-coloured panel, a bold title and caller-supplied
 * content below it, but only while the caller's isVisible flag is true. The caller owns that flag
 * and must clear it in onClickClose, because dismissing the dialog only calls that callback.
 */
package com.norlelio.mall.sunway.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.shapes

@Composable
fun CustomDialog(
    isVisible: Boolean,
    title: String,
    onClickClose: () -> Unit,
    content: @Composable () -> Unit,
) {
    // When isVisible is false nothing is composed, so the dialog disappears as soon as the caller
    // sets it false.
    if (isVisible) {
        // Back presses and taps outside the panel both go to onClickClose.
        Dialog(
            onDismissRequest = onClickClose,
        ) {
            Box(
                modifier = Modifier.background(
                    shape = shapes.small,
                    color = barley
                ),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The two padding calls stack: medium on the sides and top, and small at the
                    // bottom.
                    Column(
                        modifier = Modifier
                            .padding(horizontal = defaultDimensions.medium)
                            .padding(
                                top = defaultDimensions.medium,
                                bottom = defaultDimensions.small,
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Titles longer than two lines are cut off.
                        CustomText(text = title, textStyle = Font.body1(true), maxLines = 2)
                        VerticalSpacer(height = defaultDimensions.small)
                        content()
                    }
                }
            }
        }
    }
}

@Preview
@Composable
fun CustomDialogPreview() {
    // isVisible is true here because otherwise the preview would render nothing.
    CustomDialog(
        isVisible = true,
        title = "Title",
        onClickClose = {},
        content = {},
    )
}
