/*
 * Draws a "Journeys" header with a "See All" link, then up to numOfItemsDisplay journey rows below
 * it. Taps on a row or the link go straight to the caller's callbacks, and no state is kept.
 */
package com.norlelio.mall.sunway.screen.journey

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.melviren.sunwaymalls.models.Journey
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.cocoa
import com.norlelio.mall.sunway.ui.theme.defaultDimensions

@Composable
fun JourneySeeAll(
    journeys: List<Journey>?,
    onClickJourney: (Journey) -> Unit,
    onClickSeeAll: () -> Unit,
    numOfItemsDisplay: Int = 3,
    isSeeAllShowTotal: Boolean = false,
) {
    // Returning early means nothing is drawn for a null or empty list. It also lets Kotlin treat
    // journeys as non-null below.
    if (journeys.isNullOrEmpty()) {
        return
    }
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            CustomText(
                text = "Journeys",
                textStyle = Font.h3()
            )
            CustomText(
                text = "See All${if(isSeeAllShowTotal) " (${journeys.size})" else ""}",
                textStyle = Font.body2(),
                color = cocoa,
                modifier = Modifier.clickable { onClickSeeAll() }
            )
        }

        VerticalSpacer()
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(defaultDimensions.medium),
            horizontalAlignment = Alignment.Start,
        ) {
            // If the list is shorter than the limit, take returns all of it, so 2 journeys with a
            // limit of 3 show both. A negative limit throws.
            journeys.take(numOfItemsDisplay)
                .forEach { journey ->
                    JourneyItemList(journey = journey) {
                        onClickJourney(it)
                    }
                }
        }


    }
}

@Preview
@Composable
fun JourneySeeAllPreview() {
    // With an empty list, the early return leaves this preview blank.
    JourneySeeAll(
        journeys = emptyList(),
        onClickJourney = {},
        onClickSeeAll = {}
    )
}
