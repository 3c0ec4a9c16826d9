/*
 * Shows one mall section's events as a titled, horizontally scrolling strip limited to a single
 * mall type. EventRow first filters the section's events, then composes a header row with the
 * title and a "See All" link, an optional subtitle, and a LazyRow of EventItem cards. Taps are
 * passed to the two callbacks, and a preview composes it with a sample section.
 */
package com.norlelio.mall.sunway.screen.event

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
import com.melviren.sunwaymalls.models.Event
import com.melviren.sunwaymalls.models.Section
import com.melviren.sunwaymalls.models.SectionKindEnum
import com.norlelio.mall.sunway.data.MallType
import com.norlelio.mall.sunway.data.manager_cms.models.getEventsObj
import com.norlelio.mall.sunway.data.manager_cms.models.getMallType
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.cocoa
import com.norlelio.mall.sunway.ui.theme.defaultDimensions

/**
 * Draws the strip from the section's events that match the given mall type, and passes taps to the
 * callbacks.
 */
@Composable
fun EventRow(
    section: Section,
    type: MallType,
    onClickEvent: (Event) -> Unit,
    onClickSeeAll: (Section) -> Unit
) {
    // Keeps only events whose mall type equals the type argument, in the order getEventsObj
    // returns them.
    val eventList = section.getEventsObj().filter { it.getMallType() == type }

    // When no event matches, nothing is composed, not even the header, so an empty section takes
    // no space.
    if (eventList.isNotEmpty()) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = defaultDimensions.medium),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weights of 9 and 2 split the row about 9/11 to 2/11, so on 330 dp the title gets
                // about 270 dp and the link about 60 dp.
                CustomText(
                    section.title,
                    Font.h3(),
                    maxLines = 2,
                    modifier = Modifier.weight(9f)
                )
                CustomText(
                    "See All",
                    Font.body2(),
                    color = cocoa,
                    textAlign = TextAlign.End,
                    modifier = Modifier
                        .weight(2f)
                        .clickable {
                            // Passes the whole section rather than the filtered list.
                            onClickSeeAll(section)
                        }
                )


            }
            VerticalSpacer(defaultDimensions.small)
            // A null or empty subtitle draws no text, but both spacers still apply, which leaves
            // two small gaps in a row.
            section.subtitle?.let {
                if (it.isNotEmpty())
                    CustomText(
                        section.subtitle ?: "",
                        maxLines = 1,
                        modifier = Modifier
                            .padding(horizontal = defaultDimensions.medium)
                    )
            }

            VerticalSpacer(defaultDimensions.small)
            // The horizontal content padding equals the header's padding, so the first card lines
            // up with the title.
            LazyRow(
                contentPadding = PaddingValues(horizontal = defaultDimensions.medium),
                horizontalArrangement = Arrangement.spacedBy(defaultDimensions.small)
            ) {

                // Show at most 8 events in the row
                items(eventList.take(8)) { e ->
                    EventItem(e) { e -> onClickEvent(e) }
                }
            }
        }
    }
}

@Composable
@Preview
fun EventRowPreview() {
    var ske = SectionKindEnum.EVENT
    // The preview draws something only when getEventsObj returns PYRAMID events for this section;
    // otherwise EventRow composes nothing.
    EventRow(Section(1, "Events", 8, null, ske), MallType.PYRAMID, {}, {})
}
