/*
 * Draws one contest as a tappable row, with a square cropped image on the left and a highlighted
 * text column beside it. The text column shows the title, the mall title and the formatted date.
 * Each missing value falls back to "---", so a null contest still lays out as a full placeholder
 * row. Taps are passed to onClick only when a contest is present.
 */
package com.norlelio.mall.sunway.screen.contest

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp

import com.melviren.sunwaymalls.models.Contest
import com.norlelio.mall.sunway.data.manager_cms.models.formattedDate
import com.norlelio.mall.sunway.data.manager_cms.models.mallObj
import com.norlelio.mall.sunway.ui.component.CustomAsyncImage
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.highlight
import com.norlelio.mall.sunway.ui.theme.pureWhite
import com.norlelio.mall.sunway.ui.theme.shapes
import com.norlelio.mall.sunway.utils.getScreenWidth

@Composable
fun ContestItemList(contest: Contest?, onClick: (Contest) -> Unit) {
    // Image width is 26.7% of the value from getScreenWidth, used directly as Dp, so a width of
    // 360 gives about 96.1.
    val width = getScreenWidth() * 0.267

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .clip(shapes.medium)
            .clickable {
                // A tap on a null contest is ignored, so onClick only ever receives a non-null
                // Contest.
                contest?.let {
                    onClick(it)
                }
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        CustomAsyncImage(
            modifier = Modifier
                .width(Dp(width.toFloat()))
                .aspectRatio(1f)
                .background(color = pureWhite),
            model = "${contest?.image}",
            contentDescription = contest?.title,
            contentScale = ContentScale.Crop,
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = highlight)
                .padding(defaultDimensions.small),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {

            val title = contest?.title ?: "---"
            // Setting both minLines and maxLines to 2 reserves exactly two lines, so short and
            // long titles give rows of the same layout.
            CustomText(title, color = barley, maxLines = 2, minLines = 2)

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The fallback applies when the contest, its mallObj or that title is null.
                val mallText = contest?.mallObj?.title ?: "---"
                CustomText(text = mallText, textStyle = Font.subtext(), color = barley, maxLines = 1, minLines = 1)

                val dateText =
                    contest?.formattedDate ?: "---"
                CustomText(text = dateText, textStyle = Font.subtext(), color = barley)
            }
        }
    }
}

@Preview
@Composable
fun ContestItemListPreview() {
    // Passing null shows the placeholder layout, with "---" in every text slot.
    ContestItemList(contest = null) {
        // dummy
    }
}
