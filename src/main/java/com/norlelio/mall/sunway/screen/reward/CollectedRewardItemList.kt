/*
 * Draws one row of a collected-voucher list in Compose, with a square image on the left and a
 * column of name, mall, shop and date text on the right. The voucher may be null: each text then
 * falls back to "---" and taps do nothing. The isActive flag sets both the text colour and whether
 * the image is shown in greyscale. The preview renders that null case.
 */
package com.norlelio.mall.sunway.screen.reward

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melviren.sunwaymalls.models.CollectedVoucher
import com.norlelio.mall.sunway.data.getMallName
import com.norlelio.mall.sunway.data.manager_cms.models.getMallType
import com.norlelio.mall.sunway.data.manager_crm.models.formattedDate
import com.norlelio.mall.sunway.data.manager_crm.models.isActive
import com.norlelio.mall.sunway.data.manager_crm.models.isMultipleShops
import com.norlelio.mall.sunway.data.manager_crm.models.mallData
import com.norlelio.mall.sunway.data.manager_crm.models.shopsObj
import com.norlelio.mall.sunway.ui.component.CustomAsyncImage
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.highlight
import com.norlelio.mall.sunway.ui.theme.midGrey
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.shapes
import com.norlelio.mall.sunway.utils.getScreenWidth

@Composable
fun CollectedRewardItemList(
    voucher: CollectedVoucher?,
    isActive: Boolean = true,
    onClick: (CollectedVoucher) -> Unit
) {
    // The image width is 29% of the screen width, used as a dp value; for example, a width of 360
    // gives a square image about 104.4 dp wide.
    val width = getScreenWidth() * 0.29
    // All four texts share this colour, so active and inactive rows differ in colour as well as in
    // image saturation.
    val textColor = when (isActive) {
        true -> barley
        false -> midGrey
    }

    Box {
        // Because the height is IntrinsicSize.Max, the row is as tall as its tallest child, so the
        // text column's fillMaxSize matches the square image. The clip comes before clickable,
        // which keeps the ripple inside the rounded shape.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max)
                .clip(shapes.medium)
                .clickable {
                    // Nothing is forwarded when the voucher is null, because the callback needs a
                    // non-null voucher.
                    if (voucher != null) onClick(voucher)
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // With aspectRatio 1f the height equals the computed width, and the midGrey background
            // fills any area the image leaves uncovered.
            CustomAsyncImage(
                modifier = Modifier
                    .width(width.dp)
                    .aspectRatio(1f)
                    .background(midGrey),
                model = "${voucher?.imageUrl}",
                contentDescription = voucher?.name,
                colorFilter = when (isActive) {
                    true -> null
                    // A saturation of 0 removes all colour, so inactive vouchers show in
                    // greyscale; null leaves the image unchanged.
                    false -> ColorFilter.colorMatrix(ColorMatrix().apply { setToSaturation(0f) })
                },
                contentScale = ContentScale.Crop,
            )

            // This column takes the rest of the row width. SpaceBetween keeps the name at the top
            // and the details block at the bottom when the image is taller than the text.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(highlight)
                    .padding(defaultDimensions.small),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {

                // Long names wrap to at most two lines and then end with an ellipsis.
                CustomText(
                    text = voucher?.name ?: "---",
                    color = textColor,
                    maxLines = 2,
                    textOverflow = TextOverflow.Ellipsis
                )

                // Mall, shop and date details
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The mall name comes from mallData, then getMallType, then getMallName; a
                    // null at any step shows "---".
                    CustomText(
                        text = voucher
                            ?.let { voucher.mallData?.getMallType()?.getMallName() } ?: "---",
                        textStyle = com.norlelio.mall.sunway.ui.theme.Font.subtext(),
                        color = textColor,
                        maxLines = 1,
                        textOverflow = TextOverflow.Clip
                    )

                    // If the voucher reports multiple shops the row shows a fixed label; otherwise
                    // it shows the first shop's title, and an empty shop list or a null title
                    // falls back to "---".
                    CustomText(
                        text = voucher?.let { if (it.isMultipleShops()) "Multiple Shops" else it.shopsObj.firstOrNull()?.title } ?: "---",
                        textStyle = com.norlelio.mall.sunway.ui.theme.Font.subtext(),
                        color = textColor,
                        maxLines = 1,
                        textOverflow = TextOverflow.Clip,
                    )

                    // A null voucher fails the isActive check, so it falls through to the else
                    // branch, which shows "---".
                    CustomText(
                        text = if (voucher?.isActive() == true) {
                            voucher.formattedDate
                        } else {
                            voucher?.formattedDate ?: "---"
                        },
                        textStyle = com.norlelio.mall.sunway.ui.theme.Font.subtext(),
                        color = textColor,
                        maxLines = 1,
                        textOverflow = TextOverflow.Clip,
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun CollectedRewardItemListPreview() {
    // The null voucher and the default isActive of true show the placeholder layout in full
    // colour.
    CollectedRewardItemList(
        voucher = null,
        onClick = {}
    )
}
