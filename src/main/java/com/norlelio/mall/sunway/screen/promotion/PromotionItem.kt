/*
 * Draws one tappable promotion card for a horizontal list: a square image on white above a
 * highlight-coloured block with the title, shop title and formatted date. The card width comes
 * from the screen width, so roughly two and a half cards show at once. A null promotion still
 * draws the full card, with "---" placeholders and a click that does nothing, which the preview
 * relies on.
 */
package com.norlelio.mall.sunway.screen.promotion

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import com.melviren.sunwaymalls.models.Promotion
import com.norlelio.mall.sunway.data.manager_cms.models.formattedDateMonth
import com.norlelio.mall.sunway.data.manager_cms.models.getShopObj
import com.norlelio.mall.sunway.ui.component.CustomAsyncImage
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.highlight
import com.norlelio.mall.sunway.ui.theme.pureWhite
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import androidx.compose.ui.unit.dp
import com.norlelio.mall.sunway.utils.getScreenWidth

/**
 * The promotion may be null, but onClick only ever receives a non-null promotion.
 */
@Composable
fun PromotionItem(promotion: Promotion?, onClick: (Promotion) -> Unit) {

    // Fits two and a half items across the screen
    val width = (getScreenWidth().dp  -   (defaultDimensions.medium + defaultDimensions.small * 2.5f ))/ 2.5F

    // IntrinsicSize.Max gives the card a definite height, so the inner column's fillMaxHeight can
    // stretch the highlight background to the bottom edge.
    Column(
        modifier = Modifier
            .width(width)
            .clip(Shapes().small)
            .height(IntrinsicSize.Max)
            .clickable {
                // With a null promotion the tap is consumed here and onClick is never called.
                promotion?.let { onClick(it) }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier.background(color = pureWhite),
            contentAlignment = Alignment.TopStart,
        ) {
            // For a null promotion or image, Kotlin's toString on null yields the text "null", and
            // that text is passed as the model.
            CustomAsyncImage(
                modifier = Modifier
                    .width(width)
                    .aspectRatio(  1f),
                model = promotion?.image.toString(),
                contentDescription = promotion?.title,
                contentScale = ContentScale.FillWidth,
            )
        }
        // The highlight background sits on this outer column and the padding is on the inner one,
        // so the colour reaches the card edges while the text stays inset.
        Column(
            modifier = Modifier
                .background(color = highlight)
                .fillMaxWidth()
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier.padding(defaultDimensions.small),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // The title is capped at two lines and the shop and date lines at one each, which
                // keeps the card's text block to at most four lines.
                CustomText(
                    text = promotion?.title ?: "---",
                    textStyle = Font.body2(),
                    maxLines = 2,
                    color = barley
                )
                VerticalSpacer(defaultDimensions.small)
                // Falls back to "---" when the promotion is null or getShopObj returns null.
                CustomText(
                    text = promotion?.getShopObj()?.title ?: "---",
                    textStyle = Font.subtext(),
                    maxLines = 1,
                    color = barley
                )
                // No spacer comes before the date, so it sits directly under the shop name.
                CustomText(
                    text = promotion?.formattedDateMonth ?: "---",
                    textStyle = Font.subtext(),
                    maxLines = 1,
                    color = barley
                )
            }
        }
    }
}

@Preview(showBackground = false, widthDp = 240)
@Composable
fun PromotionItemPreview() {
    // A null promotion previews the placeholder state without needing real data.
    PromotionItem(promotion = null, onClick = {})
}
