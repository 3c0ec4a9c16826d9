/*
 * Draws one section of journeys: a header row with the section title and a "See All" link, an
 * optional subtitle, and a horizontally scrolling row of journey items. The section's journeys are
 * first filtered to those whose mall type equals the given type. The whole block, header included,
 * is drawn only when that filtered list has at least one journey. Clicks are only passed to the
 * caller's callbacks, which decide what happens next.
 */
package com.norlelio.mall.sunway.screen.journey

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
import com.melviren.sunwaymalls.models.Journey
import com.melviren.sunwaymalls.models.Section
import com.melviren.sunwaymalls.models.SectionKindEnum
import com.norlelio.mall.sunway.data.MallType
import com.norlelio.mall.sunway.data.manager_cms.models.getJourneysObj
import com.norlelio.mall.sunway.data.manager_cms.models.getMallType
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.cocoa
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.Font

@Composable
fun JourneyRow(
    section: Section,
    type: MallType?,
    onClickJourney: (Journey) -> Unit,
    onClickSeeAll: (Section) -> Unit
) {
    // A journey's mall type is never null, so a null type keeps no journey. It never means "all
    // malls".
    val journeys = section.getJourneysObj().filter { it.getMallType() == type }
    // Because the header sits inside this check, a section with no matching journeys takes no
    // space at all.
    if(journeys.isNotEmpty()){
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            Row (
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = defaultDimensions.medium),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {

                // Weights 9 and 2 give the title 9/11 of the row width (about 82%) and the link
                // 2/11, so a long title wraps to two lines instead of pushing the link off.
                CustomText(
                    text = section.title,
                    textStyle = Font.h3(),
                    maxLines = 2,
                    modifier = Modifier.weight(9f)
                )

                CustomText(
                    text = "See All",
                    textStyle = Font.body2(),
                    textAlign = TextAlign.End,
                    color = cocoa,
                    modifier = Modifier
                        .weight(2f)
                        .clickable {
                            // The link passes the whole section, not the filtered journeys, so the
                            // receiver gets every journey in it.
                            onClickSeeAll.invoke(section)

                        }
                )
            }


            VerticalSpacer(defaultDimensions.small)

            // A null or empty subtitle skips the text, but both spacers still apply, leaving two
            // small gaps in a row.
            if (!section.subtitle.isNullOrEmpty())
                CustomText(
                    text = section.subtitle ?: "",
                    modifier = Modifier.padding(horizontal = defaultDimensions.medium),
                    maxLines = 1
                )

            VerticalSpacer(defaultDimensions.small)

            // Padding the content rather than the row lets items scroll to the screen edge while
            // the first one lines up with the header's inset.
            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(defaultDimensions.small),
                contentPadding = PaddingValues(horizontal = defaultDimensions.medium)
            ) {
                // Only the first eight journeys are shown in the row.
                items(journeys.take(8)) { journey ->
                    JourneyItem(journey = journey, onClick = { onClickJourney(it) })
                }
            }
        }
    }
}

/**
 * The preview passes no journeys itself, so whether it shows anything depends on what
 * getJourneysObj returns for this section under PYRAMID.
 */
@Preview
@Composable
fun JourneyRowPreview() {
    JourneyRow(
        section = Section(
            id = 1,
            title = "Journeys",
            mall = 8,
            kind = SectionKindEnum.JOURNEY
        ),
        type = MallType.PYRAMID,
        onClickSeeAll = {},
        onClickJourney = {}
    )
}
