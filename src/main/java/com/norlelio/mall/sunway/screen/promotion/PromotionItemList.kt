/*
 * Draws one promotion as a tappable row card. On the left is a square, cropped image sized from
 * the screen width. On the right is a highlighted text column with the title, mall, shop and date.
 * Every field handles a null promotion by showing "---", and the click callback gets the promotion
 * only when one is present. The preview renders that all-null state.
 */
package com.norlelio.mall.sunway.screen.promotion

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
import androidx.compose.ui.unit.dp
import com.melviren.sunwaymalls.models.Promotion
import com.norlelio.mall.sunway.data.manager_cms.models.formattedDate
import com.norlelio.mall.sunway.data.manager_cms.models.getMallObj
import com.norlelio.mall.sunway.data.manager_cms.models.getShopObj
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
fun PromotionItemList(
    promotion: Promotion?,
    onClick: (Promotion) -> Unit,
) {
    val screenWidth = getScreenWidth()
    // Takes 26.7% of the width reported by getScreenWidth and uses it as dp, so a reported width
    // of 360 gives an image about 96.1 dp wide.
    val offerImageSize = screenWidth * 0.267

    // IntrinsicSize.Max sets the row's height to its tallest child's intrinsic height, so the text
    // column can stretch to match the square image or grow beyond it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .clip(shapes.medium)
            .clickable { promotion?.let { onClick(it) } },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {

        CustomAsyncImage(
            modifier = Modifier
                .width(offerImageSize.dp)
                .aspectRatio(1f)
                .background(
                    color = pureWhite,
                ),
            model = "${promotion?.image}",
            contentDescription = promotion?.title,
            contentScale = ContentScale.Crop,
        )
        // fillMaxSize fills the height fixed by the row's intrinsic measure, and SpaceBetween then
        // pins the title to the top and the detail block to the bottom.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = highlight
                )
                .padding(defaultDimensions.small),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is capped at one line so it cannot push the details out of the
            // fixed-height column.
            CustomText(
                text = promotion?.title ?: "---",
                color = barley,
                maxLines = 1
            )

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Shows "---" when the promotion is null or when getMallObj finds no mall for it.
                CustomText(
                    text = promotion?.getMallObj()?.title ?: "---",
                    color = barley,
                    textStyle = Font.subtext(),
                    maxLines = 1,
                    minLines = 1,
                )

                // The shop line uses the same fallback as the mall line, through getShopObj.
                CustomText(
                    text = promotion?.getShopObj()?.title ?: "---",
                    color = barley,
                    textStyle = Font.subtext(),
                    maxLines = 1,
                )

                // Unlike the lines above it, the date has no line limit, so a long date can wrap
                // and raise the row height.
                val date = promotion?.formattedDate
                CustomText(
                    text = date ?: "---",
                    color = barley,
                    textStyle = Font.subtext(),
                )
            }

        }

    }


}


@Preview
@Composable
fun PromotionItemListPreview() {

    // Passing null shows every placeholder and needs no repository data.
    PromotionItemList(
        onClick = {},
        promotion = null
    )
}
