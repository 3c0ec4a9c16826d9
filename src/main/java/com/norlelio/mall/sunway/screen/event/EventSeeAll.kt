/*
 * Shows an events section made of an "Events" heading, a clickable "See All" label and a short
 * list of events, or nothing at all when there are no events. Taps go out through two callbacks:
 * one for a single event and one for the See All label. Each event row is drawn by EventListItem.
 */
package com.norlelio.mall.sunway.screen.event

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.melviren.sunwaymalls.models.Event
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.cocoa
import com.norlelio.mall.sunway.ui.theme.defaultDimensions

@Composable
fun EventSeeAll(
    events: List<Event>?,
    onClickEvent: (Event) -> Unit,
    onClickSeeAll: () -> Unit,
    numOfItemsDisplay: Int = 3,
    isSeeAllShowTotal: Boolean = false,
) {
    // Both null and empty skip everything, so no heading or link is shown. The check also
    // smart-casts events to non-null for the code below.
    if (!events.isNullOrEmpty()) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                CustomText(
                    text = "Events",
                    textStyle = Font.h3(),
                )
                CustomText(
                    text = "See All${if (isSeeAllShowTotal) " (${events.size})" else ""}",
                    textStyle = Font.body2(),
                    color = cocoa,
                    modifier = Modifier.clickable {
                        onClickSeeAll()
                    }
                )
            }
            VerticalSpacer()
            Column(
                verticalArrangement = Arrangement.spacedBy(defaultDimensions.medium),
                horizontalAlignment = Alignment.Start
            ) {
                // take stops at the list size, so 2 events with the default limit of 3 show both.
                // A negative numOfItemsDisplay makes take throw IllegalArgumentException.
                events.take(numOfItemsDisplay)
                    .forEach { event ->
                        EventListItem(
                            event,
                            { onClickEvent(it) },
                        )
                    }
            }
        }
    }
}

@Preview(
    showBackground = true,
)
@Composable
fun EventSeeAllPreview() {
    // Passes an empty list, so this preview renders nothing.
    EventSeeAll(
        emptyList(),
        {},
        {}
    )
}
