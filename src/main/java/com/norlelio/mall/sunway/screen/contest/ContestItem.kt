/*
 * Draws one contest card: a square image on a white box above a highlighted panel holding the
 * title and date, with the card width taken from the screen width. The same width is used for both
 * the card and its image, so the image fills the card's width. A tap passes the contest to the
 * caller's callback. The preview feeds the card the first contest held in the repository.
 */
package com.norlelio.mall.sunway.screen.contest

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melviren.sunwaymalls.models.Contest
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.models.formattedDateMonth
import com.norlelio.mall.sunway.ui.component.CustomAsyncImage
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.highlight
import com.norlelio.mall.sunway.ui.theme.pureWhite
import com.norlelio.mall.sunway.utils.getScreenWidth

/**
 * With a screen width of 400, medium of 16 and small of 8, the width is (400 - (16 + 20)) / 2.5 =
 * 145.6dp, so the third card shows only halfway.
 */
@Composable
fun ContestItem(
    contest: Contest?,
    onClick: (Contest) -> Unit,
) {
    // Item width chosen so that about two and a half items fit across the screen
    val zoomedSize =
        (getScreenWidth().dp - (defaultDimensions.medium + defaultDimensions.small * 2.5f)) / 2.5f
    Column(
        modifier = Modifier
            .width(zoomedSize)
            .clip(Shapes().small)
            .clickable {
                // A null contest leaves the card clickable, but the tap does nothing and the
                // callback is not called.
                contest?.let { onClick(it) }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.background(pureWhite)
        ) {
            // The aspect ratio of 1 makes the image as tall as it is wide, whatever the source
            // image size.
            CustomAsyncImage(
                modifier = Modifier
                    .width(zoomedSize)
                    .aspectRatio(1f),
                contest?.image.toString(),
                contest?.title,
                contentScale = ContentScale.FillWidth
            )
        }
        // Filling the card width makes the highlight background span the card even when the text
        // is short.
        Column(
            modifier = Modifier
                .background(highlight)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier.padding(defaultDimensions.small),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title is cut to two lines with an ellipsis so that cards in a row keep
                // similar heights; "---" stands in when there is no contest.
                CustomText(
                    text = contest?.title ?: "---",
                    textStyle = Font.body2(),
                    color = barley,
                    maxLines = 2,
                    textOverflow = TextOverflow.Ellipsis
                )
                VerticalSpacer(height = defaultDimensions.extraSmall)
                CustomText(
                    text = contest?.formattedDateMonth ?: "---",
                    textStyle = Font.subtext(),
                    color = barley
                )
            }
        }
    }
}

@Preview
@Composable
fun ContestItemPreview() {
    // If the contests value or its map is null, the card gets null and shows placeholders; an
    // empty map makes first() throw.
    ContestItem(
        contest = Repository.contests.value?.values?.first(),
        onClick = {}
    )
}
