/*
 * Draws one mall's voucher section: a header row with the mall's short name and a "See All" link,
 * then a horizontally scrolling strip of reward cards. When the reward list is empty, the whole
 * section is skipped, so callers can pass any list without checking it first. Clicks are not
 * handled here: each card passes its voucher to onClickReward, and the link passes the mall to
 * onClickSeeAll.
 */
package com.norlelio.mall.sunway.screen.reward

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.foundation.layout.PaddingValues

import com.melviren.sunwaymalls.models.OpenVoucher
import com.norlelio.mall.sunway.data.MallType
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.cocoa
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.Font

@Composable
fun OpenRewardRow(
    rewards: List<OpenVoucher>,
    mall: MallType?,
    onClickReward: (OpenVoucher) -> Unit,
    onClickSeeAll: (MallType) -> Unit,
) {
    // On a non-null List, isNullOrEmpty acts as isEmpty, and an empty list emits no header, spacer
    // or strip.
    if (!rewards.isNullOrEmpty()) {
        Column(modifier = Modifier) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = defaultDimensions.medium),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween) {
                // Weights 9 and 2 split the padded row width so the name gets 9/11 and the link
                // 2/11; for a 330dp inner width that is 270dp and 60dp.
                CustomText(
                    text = mall?.shortName.orEmpty(),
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
                            // With a null mall, the link is still drawn and clickable, but the tap
                            // is dropped because onClickSeeAll needs a non-null MallType.
                            mall?.let {
                                onClickSeeAll(it)
                            }
                        }
                )
            }
            VerticalSpacer()
            // Only the first eight rewards are shown in the row
            LazyRow(
                contentPadding = PaddingValues(
                    horizontal = defaultDimensions.medium
                ),
                horizontalArrangement = Arrangement.spacedBy(defaultDimensions.small)
            ) {
                // take(8) returns the whole list when it has fewer than eight items, so three
                // vouchers give three cards.
                items(rewards.take(8)) {
                    OpenRewardItem(
                        it,
                        onClick = { onClickReward(it) }
                    )
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun RewardRowPreview() {
    // Because rewards is empty, the guard above skips everything and this preview shows only its
    // background.
    OpenRewardRow(
        rewards = listOf(),
        mall = MallType.PYRAMID ,
        onClickReward = {},
        onClickSeeAll = {},
    )
}
