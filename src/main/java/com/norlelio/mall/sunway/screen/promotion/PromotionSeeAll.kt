/*
 * Renders a "Deals" section made of a header row with a clickable "See All" label, followed by a
 * column of promotion rows. Each row forwards its click to onClickPromotion, and nothing is
 * emitted when the list is null or empty.
 */
package com.norlelio.mall.sunway.screen.promotion

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.melviren.sunwaymalls.models.Promotion
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.cocoa
import com.norlelio.mall.sunway.ui.theme.defaultDimensions

@Composable
fun PromotionSeeAll(
    promotions: List<Promotion>?,
    onClickPromotion: (Promotion) -> Unit,
    onClickSeeAll: () -> Unit,
    numOfItemsDisplay: Int = 3,  // Number of items to display on this composable
    isSeeAllShowTotal: Boolean = false  // Show See All (4)
): Unit = if (promotions.isNullOrEmpty()) {
} else {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            CustomText(text = "Deals", textStyle = Font.h3())
            // The count covers the whole list, not just the displayed rows: five promotions with
            // isSeeAllShowTotal true give "See All (5)" even though three rows are shown.
            val seeAllText = "See All" +
                    if (isSeeAllShowTotal) {
                        " (${promotions.size})"
                    } else {
                        ""
                    }
            // Only the label itself is clickable, not the whole header row.
            CustomText(
                text = seeAllText,
                textStyle = Font.body2(), color = cocoa,
                modifier = Modifier.clickable { onClickSeeAll.invoke() }
            )
        }
        VerticalSpacer()
        Column(
            verticalArrangement = Arrangement.spacedBy(defaultDimensions.medium),
            horizontalAlignment = Alignment.Start
        ) {
            // take caps the rows, so with the default 3 and five promotions only the first three
            // appear. Zero shows none, and a negative count makes take throw.
            promotions.take(numOfItemsDisplay).forEach { news ->
                PromotionItemList(
                    promotion = news,
                    onClick = { onClickPromotion(it) }
                )
            }
        }
    }
}

@Preview
@Composable
fun PromotionSeeAllPreview() {
    // With an empty list the composable takes its empty branch, so this preview renders nothing.
    PromotionSeeAll(
        promotions = listOf(),
        onClickPromotion = { },
        onClickSeeAll = {}
    )
}
