/*
 * Renders a contest section: a header row with a "Contests" title and a clickable "See All" label,
 * then a column of contest rows. The caller owns the list and both callbacks. Tapping a row hands
 * that contest back, and tapping the label fires the other callback.
 */
package com.norlelio.mall.sunway.screen.contest

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.melviren.sunwaymalls.models.Contest
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.cocoa
import com.norlelio.mall.sunway.ui.theme.defaultDimensions

@Composable
fun ContestSeeAll(
    contests: List<Contest>?,
    onClickContest: (Contest) -> Unit,
    onClickSeeAll: () -> Unit,
    numOfItemsDisplay: Int = 3,
    isSeeAllShowTotal: Boolean = false,
) {
    // A null or empty list draws nothing at all, header included. Past this check the list is
    // smart-cast to non-null.
    if (!contests.isNullOrEmpty()) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                CustomText(
                    text = "Contests",
                    textStyle = Font.h3()
                )

                // The count is the full list size, not the number of rows shown. With the flag set
                // and 7 contests, the label reads "See All (7)".
                CustomText(
                    text = "See All${if (isSeeAllShowTotal) " (" + contests.size + ")" else ""}",
                    textStyle = Font.body2(),
                    color = cocoa,
                    modifier = Modifier.clickable { onClickSeeAll() }
                )
            }

            VerticalSpacer()

            // List
            Column(
                verticalArrangement = Arrangement.spacedBy(defaultDimensions.medium),
                horizontalAlignment = Alignment.Start
            ) {
                // take yields at most numOfItemsDisplay entries. With 7 contests and the default
                // 3, only the first three render. With 0, the header still shows but no rows do.
                contests.take(numOfItemsDisplay).forEach { contest ->
                    ContestItemList(contest = contest, onClick = { contest ->
                        onClickContest(contest)
                    })
                }
            }
        }
    }
}

@Preview
@Composable
fun ContestSeeAllPreview() {
    // The preview passes an empty list, so it renders nothing.
    ContestSeeAll(contests = emptyList(), onClickContest = {}, onClickSeeAll = {})
}
