/*
 * Draws one event reservation as a tappable ticket card: a rounded, highlighted row with a small
 * ticket icon at the top end, then the event title, mall title and a "date, time" line on the left
 * and a square event image on the right. When the reservation is null, the title, mall title and
 * date show "---", and formatting the time is left to formatFromToTime. The caller's onClick
 * handles taps on the whole card.
 */
package com.norlelio.mall.sunway.screen.event

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.melviren.sunwaymalls.models.EventReservation
import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.ui.component.CustomAsyncImage
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.HorizontalSpacer
import com.norlelio.mall.sunway.ui.component.Icon
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.highlight
import com.norlelio.mall.sunway.ui.theme.milkTea
import com.norlelio.mall.sunway.ui.theme.pureWhite
import com.norlelio.mall.sunway.ui.theme.shapes
import com.norlelio.mall.sunway.utils.formatFromToTime
import com.norlelio.mall.sunway.utils.getScreenWidth
import com.norlelio.mall.sunway.utils.toString

// ticket item view of events
@Composable
fun EventTicketItem(
    reservation: EventReservation?, onClick: () -> Unit
) {
    // The "d MMM" pattern goes to the imported toString extension, and a null at any step of the
    // reservation, slot or date chain gives "---".
    val date = reservation?.eventSlot?.date?.toString("d MMM") ?: "---"
    val startTime = reservation?.eventSlot?.startTime
    val endTime = reservation?.eventSlot?.endTime
    // Start and end times are passed through even when null, so formatFromToTime decides how a
    // missing time reads.
    val time = formatFromToTime(startTime, endTime)

    // The clip comes before clickable so the touch ripple stays inside the rounded corners of
    // shapes.medium.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shapes.medium)
            .clickable {
                onClick()
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The two padding calls add up to horizontal medium on both sides, small on top and medium
        // at the bottom, and their zero values add nothing.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(highlight)
                .padding(horizontal = defaultDimensions.medium, vertical = 0.dp)
                .padding(
                    top = defaultDimensions.small,
                    start = 0.dp,
                    end = 0.dp,
                    bottom = defaultDimensions.medium
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // ticket icon in the top end corner
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.CenterEnd,
            ) {
                Icon(
                    iconResId = R.drawable.ic_ticket,
                    tint = milkTea,
                    size = 16.dp
                )
            }
            VerticalSpacer(height = defaultDimensions.small)
            // SpaceBetween keeps the text column at the start and pushes the image to the end
            // edge.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The title may wrap to two lines, while the mall title and the date line are
                    // each held to one line.
                    CustomText(
                        text = reservation?.event?.title ?: "---",
                        textStyle = Font.body1(isBold = true),
                        color = barley,
                        maxLines = 2
                    )
                    VerticalSpacer(height = defaultDimensions.small)
                    CustomText(
                        text = reservation?.event?.mallTitle ?: "---",
                        color = barley,
                        maxLines = 1,
                    )
                    // This gap is 3dp tighter than the one above, which keeps the mall title and
                    // the date line closer together.
                    VerticalSpacer(height = defaultDimensions.small - 3.dp)
                    CustomText(
                        text = "$date, $time",
                        color = barley,
                        maxLines = 1
                    )
                }

                HorizontalSpacer(width = defaultDimensions.small)
                // The image width is 20% of getScreenWidth() read as dp, so a value of 360 gives
                // 72.dp, and aspectRatio(1f) makes it a square that Crop fills, with a white
                // background behind it.
                CustomAsyncImage(
                    model = reservation?.event?.image.toString(),
                    contentDescription = reservation?.event?.title,
                    modifier = Modifier
                        .width((getScreenWidth() * 0.20).toFloat().dp)
                        .aspectRatio(1f)
                        .background(pureWhite),
                    contentScale = ContentScale.Crop
                )
            }
        }
    }
}

/**
 * Renders the card with no reservation, so the placeholder texts show.
 */
@Composable
fun EventTicketItemPreview() {
    // Null data and an empty click lambda are enough, because every field read uses safe calls.
    EventTicketItem(null) {}
}
