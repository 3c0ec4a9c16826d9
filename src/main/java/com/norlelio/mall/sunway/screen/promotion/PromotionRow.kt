/*
 * Shows one section of promotions as a titled horizontal strip, keeping only promotions whose mall
 * type equals the given type. The section's promotion list is filtered first, and the whole block
 * is emitted only when something survives the filter. The block stacks a header row with the title
 * and a "See All" link, an optional subtitle, and a lazily laid out row of promotion cards. Clicks
 * go out through the two callbacks: a card passes its promotion, and the link passes the section.
 */
package com.norlelio.mall.sunway.screen.promotion

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.melviren.sunwaymalls.models.Promotion
import com.melviren.sunwaymalls.models.Section
import com.melviren.sunwaymalls.models.SectionKindEnum
import com.norlelio.mall.sunway.data.MallType
import com.norlelio.mall.sunway.data.manager_cms.models.getMallType
import com.norlelio.mall.sunway.data.manager_cms.models.getPromotionsObj
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.cocoa
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.defaultDimensions

@Composable
fun PromotionRow(
    section: Section,
    type: MallType?,
    onClickPromotion: (Promotion) -> Unit,
    onClickSeeAll: (Section) -> Unit,
) {
    val promotions = section.getPromotionsObj()

    // Uses plain equality, so a null type keeps only promotions whose getMallType() also returns
    // null, not all of them.
    val filteredPromotions = promotions.filter { it.getMallType() == type }

    // When no promotion matches, nothing is drawn at all, so the header and spacers vanish
    // together with the list.
    if (filteredPromotions.isNotEmpty()) {
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = defaultDimensions.medium),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With weights 9 and 2, the title takes 9/11 of the row width and the link takes
                // 2/11, so a long title wraps to a second line instead of pushing the link out.
                CustomText(
                    text = section.title,
                    textStyle = Font.h3(),
                    maxLines = 2,
                    modifier = Modifier.weight(9f)
                )

                CustomText(
                    text = "See All",
                    textStyle = Font.body2(),
                    color = cocoa,
                    textAlign = TextAlign.End,
                    modifier = Modifier
                        .weight(2f)
                        .clickable {
                            section?.let {
                                onClickSeeAll(it)
                            }
                        }
                )
            }

            VerticalSpacer(defaultDimensions.small)

            // Render the subtitle if it exists
            if (!section.subtitle.isNullOrEmpty()) {
                // The guard above has already ruled out null, so the empty-string fallback only
                // satisfies the non-null parameter.
                CustomText(
                    section.subtitle ?: "",
                    maxLines = 1,
                    modifier = Modifier.padding(horizontal = defaultDimensions.medium)
                )
            }

            VerticalSpacer(defaultDimensions.small)

            LazyRow(
                contentPadding = PaddingValues(horizontal = defaultDimensions.medium),
                horizontalArrangement = Arrangement.spacedBy(defaultDimensions.small)
            ) {
                // Only the first eight matches are shown, in filter order; for example, twelve
                // matches give eight cards.
                items(filteredPromotions.take(8)) { promotion ->
                    PromotionItem(promotion, onClick = {
                        onClickPromotion(it)
                    })
                }
            }
        }
    }
}

@Preview
@Composable
fun PromotionRowPreview() {
    // Uses a fixed section and mall type for the design-time preview.
    PromotionRow(
        Section(1, "Promotion", 8, kind = SectionKindEnum.PROMOTION),
        MallType.PYRAMID,
        {},
        {},
    )
}
