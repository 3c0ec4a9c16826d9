/*
 * Renders one content section as a horizontal strip of contests for a single mall type, hiding the
 * whole block when none of the section's contests match that type. A header row shows the section
 * title beside a tappable "See All" link that returns the section to the caller. An optional
 * subtitle follows. A lazy row then shows up to eight contest cards, and a tap on a card passes
 * that contest to onClickContest.
 */
package com.norlelio.mall.sunway.screen.contest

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

import com.melviren.sunwaymalls.models.Contest
import com.melviren.sunwaymalls.models.Section
import com.melviren.sunwaymalls.models.SectionKindEnum
import com.norlelio.mall.sunway.data.MallType
import com.norlelio.mall.sunway.data.manager_cms.models.getContestsObj
import com.norlelio.mall.sunway.data.manager_cms.models.mallType
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.cocoa
import com.norlelio.mall.sunway.ui.theme.defaultDimensions

@Composable
fun ContestRow(
    section: Section,
    type: MallType,
    onClickContest: (id: Contest) -> Unit,
    onClickSeeAll: (id: Section) -> Unit
) {
    // A contest is kept only when its mallType equals type, and this filter runs again on each
    // recomposition.
    val contests = section.getContestsObj().filter { it.mallType == type }
    // With no matching contests nothing is emitted, not even the header, so the section takes no
    // space.
    if (contests.isNotEmpty()) {
        Column {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = defaultDimensions.medium),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 9:2 weights give the title 9/11 of the row width (about 82%) and the link
                // the rest, and the title wraps to at most two lines.
                CustomText(section.title, Font.h3(), maxLines = 2, modifier = Modifier.weight(9f))
                CustomText("See All", Font.body2(), color = cocoa, textAlign = TextAlign.End, modifier = Modifier.weight(2f).clickable { onClickSeeAll.invoke(section) }, )
            }

            VerticalSpacer(defaultDimensions.small)
            // Null and empty subtitles are both skipped, but the spacers on either side still
            // render, so two small gaps stack with no text between them.
            if (!section.subtitle.isNullOrEmpty()) {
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
                // Only the first eight filtered contests are laid out, so ten matches show eight
                // cards.
                items(contests.take(8)) {
                    ContestItem(it) { id ->
                        onClickContest.invoke(id)
                    }
                }
            }
        }

    }
}

@Preview
@Composable
fun ContestRowPreview() {
    // Composes a sample contest-kind section for the PYRAMID type, with callbacks that do nothing.
    ContestRow(
        Section(
            id = 1,
            title = "Contests",
            mall = 8,
            kind = SectionKindEnum.CONTEST
        ),
        MallType.PYRAMID,
        onClickContest = { id -> },
        onClickSeeAll = { id -> },
    )
}
