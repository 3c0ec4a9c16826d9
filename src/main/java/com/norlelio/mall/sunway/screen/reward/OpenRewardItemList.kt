/*
 * Renders one open voucher as a tappable card row: a square cropped image on the left and a
 * highlighted text column on the right showing the name, the mall, the shop and the date. The
 * voucher may be null. In that case every text falls back to "---" and taps do nothing. The
 * preview below relies on this to show the placeholder layout.
 */
package com.norlelio.mall.sunway.screen.reward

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

import com.melviren.sunwaymalls.models.OpenVoucher
import com.norlelio.mall.sunway.data.manager_cms.models.getMallType
import com.norlelio.mall.sunway.data.manager_crm.models.formattedDate
import com.norlelio.mall.sunway.data.manager_crm.models.isMultipleShops
import com.norlelio.mall.sunway.data.manager_crm.models.mallData
import com.norlelio.mall.sunway.data.manager_crm.models.shopsObj
import com.norlelio.mall.sunway.data.getMallName
import com.norlelio.mall.sunway.ui.component.CustomAsyncImage
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.highlight
import com.norlelio.mall.sunway.ui.theme.pureWhite
import com.norlelio.mall.sunway.ui.theme.shapes
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.utils.getScreenWidth

@Composable
fun OpenRewardItemList(voucher: OpenVoucher?, onClick: (OpenVoucher) -> Unit){
    // This is a Double that is later read as dp. For example, a screen width of 360 gives an image
    // 104.4 dp wide.
    val imageWidth = getScreenWidth() * 0.29

    // The IntrinsicSize.Max height lets the text column's fillMaxSize stretch to the taller of the
    // image and the text, so the highlight background fills the whole row. Clipping before
    // clickable keeps the ripple inside the rounded shape.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .clip(shapes.medium)
            .clickable {
                // onClick takes a non-null voucher, so a tap on the placeholder card is ignored.
                voucher?.let { onClick(it) }
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // aspectRatio(1f) makes the height equal to the computed width, so the image is square.
        CustomAsyncImage(
            modifier = Modifier
                .width(imageWidth.dp)
                .aspectRatio(1f)
                .background(pureWhite),
            model = voucher?.imageLink.toString(),
            contentDescription = voucher?.name,
            contentScale = ContentScale.Crop
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(highlight)
                .padding(defaultDimensions.small),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // Setting minLines and maxLines both to 2 reserves two lines, so short and long names
            // give cards of the same height.
            CustomText(
                text = voucher?.name ?: "---",
                maxLines = 2, minLines = 2,
                color = barley
            )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Each step is null-safe, so a missing voucher, mall data or mall type shows
                // "---".
                CustomText(
                    text = voucher?.mallData?.getMallType()?.getMallName()?: "---",
                    maxLines = 1, minLines = 1,
                    color = barley,
                    textStyle = Font.subtext()
                )
                // A voucher with several shops shows "Multiple Shops". Otherwise the first shop's
                // title is shown. An empty shop list also falls back to "---" through firstOrNull.
                CustomText(
                    text = if(voucher != null && voucher.isMultipleShops()) "Multiple Shops" else  voucher?.shopsObj?.firstOrNull()?.title?:"---",
                    maxLines = 1, minLines = 1,
                    color = barley,
                    textStyle = Font.subtext()
                )
                CustomText(
                    text = voucher?.formattedDate ?: "---",
                    maxLines = 1, minLines = 1,
                    color = barley,
                    textStyle = Font.subtext()
                )
            }
        }
    }
}

@Composable
@Preview
fun RewardItemListPreview(){
    // Passing null previews the placeholder state, and the click lambda is left empty.
    OpenRewardItemList(null) {

    }
}
