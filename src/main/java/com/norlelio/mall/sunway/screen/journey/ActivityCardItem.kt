/*
 * Draws one activity card whose look depends only on the collected flag. That flag picks the stamp
 * icon, the background colour and the lower area. The lower area is either a COLLECTED label with
 * a tick or a Collect Stamp button that calls the given callback. The card keeps no state, so it
 * only changes when the caller recomposes it with a new flag. The two previews render each state
 * with the same title.
 */
package com.norlelio.mall.sunway.screen.journey

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.HorizontalSpacer
import com.norlelio.mall.sunway.ui.component.Icon
import com.norlelio.mall.sunway.ui.component.PrimaryButton
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.barleyShade2
import com.norlelio.mall.sunway.ui.theme.cocoa
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.milkTeaShade1
import com.norlelio.mall.sunway.ui.theme.shapes

/**
 * The caller owns isCollected, and tapping the button only runs onClickCollect; the COLLECTED row
 * appears only after the caller passes true on a later recomposition.
 */
@Composable
fun ActivityCardItem(
    title: String,
    isCollected: Boolean,
    onClickCollect: () -> Unit
) {
    // The icon and the background colour come from the same flag, so they always switch together.
    val iconRes = if (isCollected) {R.drawable.ic_stamp_active} else {R.drawable.ic_stamp_inactive}
    val backgroundColor = if (isCollected) {milkTeaShade1} else {barleyShade2}
    // IntrinsicSize.Max gives this row a finite height taken from its content, so the inner row's
    // fillMaxSize gets a bounded height. The clip rounds the corners of the inner background.
    Row (
        Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .clip(shapes.medium),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The background is applied before the padding, so the colour also covers the padded
        // margin around the content.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundColor)
                .padding(defaultDimensions.medium),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(painter = painterResource(iconRes), contentDescription = "")
            HorizontalSpacer()
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title is capped at two lines, so a long title cannot stretch the card beyond
                // that.
                CustomText(
                    text = title,
                    textStyle = Font.body1(),
                    maxLines = 2
                )
                VerticalSpacer(height = defaultDimensions.small)
                // This branch and the button below are exclusive: a collected card shows no button
                // and so cannot call onClickCollect again.
                if (isCollected) {
                    Row (
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        CustomText(
                            text = "COLLECTED",
                            textStyle = Font.button2(),
                            color = cocoa
                        )
                        HorizontalSpacer(width = defaultDimensions.extraSmall)
                        Icon(
                            iconResId = R.drawable.ic_tick,
                            tint = cocoa,
                            size = 16.dp
                        )
                    }
                } else {
                    // The callback is passed through unchanged. The label and the 16dp camera icon
                    // share the button2 style area, and the padding is 8dp top and bottom.
                    PrimaryButton(
                        label = "Collect Stamp",
                        textStyle = Font.button2(),
                        onClick = onClickCollect,
                        trailingIcon = { Icon(R.drawable.ic_camera, barley, size = 16.dp) },
                        paddingValues = PaddingValues(
                            horizontal = defaultDimensions.medium,
                            vertical = 8.dp
                        )
                    )
                }
            }
        }
    }
}

/**
 * Shows the collected state: the active stamp, the milkTeaShade1 background and the COLLECTED row.
 */
@Composable
@Preview
fun ActivityCardItemActivePreview() {
    ActivityCardItem(
        title = "Reach the hoop",
        isCollected = true,
        onClickCollect = {}
    )
}

/**
 * Shows the uncollected state with a no-op callback, so tapping the button in the preview does
 * nothing.
 */
@Composable
@Preview
fun ActivityCardItemInActivePreview() {
    ActivityCardItem(
        title = "Reach the hoop",
        isCollected = false,
        onClickCollect = {}
    )
}
