/*
 * Draws one open-voucher reward card as a fixed-width column: a square cropped image above a
 * highlighted panel that shows the voucher name, a shop label and a formatted date. Every text
 * falls back to "---" when the voucher is null, so the same layout serves as an empty placeholder.
 * A tap reaches the caller only when a voucher is present.
 */
package com.norlelio.mall.sunway.screen.reward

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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melviren.sunwaymalls.models.OpenVoucher
import com.norlelio.mall.sunway.data.manager_crm.models.formattedDateMonth
import com.norlelio.mall.sunway.data.manager_crm.models.shopsObj
import com.norlelio.mall.sunway.data.manager_crm.models.isMultipleShops
import com.norlelio.mall.sunway.ui.component.CustomAsyncImage
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.highlight
import com.norlelio.mall.sunway.ui.theme.pureWhite
import com.norlelio.mall.sunway.utils.getScreenWidth

@Composable
fun OpenRewardItem(voucher: OpenVoucher?, onClick: (OpenVoucher) -> Unit) {

    // Subtracts medium plus 2.5 small spacings from the screen width and divides by 2.5, so about
    // two and a half cards fit across; with a 360dp screen, medium 16dp and small 8dp this gives
    // (360 - 36) / 2.5 = 129.6dp.
    val itemWidth = ((getScreenWidth().dp - (defaultDimensions.medium + defaultDimensions.small * 2.5f)) / 2.5f)

    Column(
        modifier = Modifier
            .width(itemWidth)
            .clip(Shapes().small)
            .clickable {
                // A null voucher still draws a clickable card, but the tap is dropped here.
                if (voucher != null){
                    onClick.invoke(voucher)
                }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        //Logo
        Box(
            modifier = Modifier.background(pureWhite),
            contentAlignment = Alignment.TopStart
        ){
            // Uses the same width with a 1:1 ratio, so the image is a square as wide as the card.
            CustomAsyncImage(
                modifier = Modifier
                    .width(itemWidth)
                    .aspectRatio(1f),
                model = voucher?.imageLink.toString(),
                contentDescription = voucher?.name,
                contentScale = ContentScale.Crop
            )

        }
        //Name, info
        Column(
            modifier = Modifier
                .background(highlight)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier
                    .padding(defaultDimensions.small),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Setting minLines and maxLines to 2 makes a one-line name take two lines, so
                // cards in a row stay the same height.
                CustomText(
                    text = voucher?.name ?: "---",
                    textStyle = Font.body2(),
                    maxLines = 2,
                    minLines = 2,
                    color = barley
                )
                VerticalSpacer(defaultDimensions.extraSmall)

                // Picks the shop label: null voucher gives "---", several shops give a fixed
                // label, otherwise the first shop's title, or "---" when the list is empty or the
                // title is null.
                val text = when {
                    voucher == null -> "---"
                    voucher.isMultipleShops() -> "Multiple Shops"
                    else -> voucher.shopsObj.firstOrNull()?.title ?: "---"
                }

                CustomText(text = text, textStyle = Font.subtext(), maxLines = 2, minLines = 2, color = barley)
                CustomText(text = voucher?.formattedDateMonth ?: "---", textStyle = Font.subtext(), color = barley)

            }
        }
    }
}

@Composable
@Preview
fun RewardItemPreview() {
    // Passes null to show the placeholder state.
    OpenRewardItem(null) { }
}
