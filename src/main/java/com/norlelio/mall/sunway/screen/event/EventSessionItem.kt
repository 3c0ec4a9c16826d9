/*
 * Renders one event time slot as a rounded row with its date, its time range and a status area.
 * Background, text colour, status and click handling come from the slot's availability and expiry,
 * combined with the caller's isSelected and isSelectable flags. The caller owns the selection
 * state and receives taps through onClick. A preview composable shows a slot dated today.
 */
package com.norlelio.mall.sunway.screen.event

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.melviren.sunwaymalls.models.EventSlot
import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.Icon
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.barleyShade2
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.highlight
import com.norlelio.mall.sunway.ui.theme.mainBlack
import com.norlelio.mall.sunway.ui.theme.midGrey
import com.norlelio.mall.sunway.ui.theme.shapes
import com.norlelio.mall.sunway.ui.theme.textWhite
import com.norlelio.mall.sunway.utils.formatFromToTime
import com.norlelio.mall.sunway.utils.toString
import java.time.LocalDate

@Composable
fun EventSessionItem(eventTimeSlot: EventSlot, isSelected: Boolean = false, isSelectable: Boolean = false, onClick: () -> Unit = {}){
    val date = eventTimeSlot.date.toString("d MMM")
    val time = formatFromToTime(eventTimeSlot.startTime, eventTimeSlot.endTime)
    val isAvailable = eventTimeSlot.isAvailable
    val isExpired = eventTimeSlot.isExpired
    // Unavailability is checked before expiry, so a slot that is both full and expired reads
    // "Full", not "Done".
    val statusText = if (!isAvailable) "Full" else if (isExpired) "Done" else "Available"
    // Selection is checked first, so a selected slot gets the highlight background whatever its
    // status; every other slot gets barleyShade2.
    Box(modifier = (if(isSelected)Modifier
        .fillMaxWidth()
        .padding(bottom = defaultDimensions.small)
        .background(highlight, shapes.medium) else if(isAvailable && !isExpired) Modifier
        .fillMaxWidth()
        .padding(bottom = defaultDimensions.small)
        .background(barleyShade2, shapes.medium) else Modifier
        .fillMaxWidth()
        .padding(bottom = defaultDimensions.small)
        .background(barleyShade2, shapes.medium))
        .then(
            if (isSelectable && isAvailable && !isExpired) {
                // Clicks need a selectable list and a slot that is available and not expired.
                Modifier.clickable { onClick() }
            } else {
                Modifier
            }
        ),
        contentAlignment = Alignment.TopStart
    ){
        Row(
            modifier = Modifier
                .padding(horizontal = defaultDimensions.medium)
                .padding(vertical = defaultDimensions.small + defaultDimensions.extraSmall / 3),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ){
            // Weights 3, 6 and 3 give the time half the row width and the date and status a
            // quarter each; the date is right-aligned so it sits next to the time.
            CustomText(date, Font.body2(true), modifier = Modifier.weight(3f).padding(end = defaultDimensions.medium),
                color = if(isSelected) textWhite else if(isAvailable && !isExpired) mainBlack else midGrey, textAlign = TextAlign.End)
            CustomText(time, modifier = Modifier.weight(6f),
                color = if(isSelected) textWhite else if(isAvailable && !isExpired) mainBlack else midGrey)
            Box(modifier = Modifier.weight(3f), contentAlignment = Alignment.CenterEnd){
                // In selectable mode this area shows only a tick for the selected slot or "Full"
                // for an unavailable one, so an expired slot that is neither shows nothing here.
                if (isSelectable) {
                    if (isSelected) {
                        Icon(iconResId = R.drawable.ic_tick, tint = barley)
                    } else if (!isAvailable) {
                        CustomText(text = "Full", color = midGrey)
                    }
                } else {
                    // Outside selectable mode every slot shows its statusText, coloured like the
                    // date and time.
                    CustomText(text = statusText, color = if (isSelected) textWhite else if(isAvailable && !isExpired) mainBlack else midGrey)
                }
            }
        }
    }
}

@Preview
@Composable
fun EventSessionItemPreview() {
    val now = LocalDate.now()
    // The preview leaves isSelected and isSelectable at their defaults, so it shows the
    // non-clickable layout with status text.
    EventSessionItem(EventSlot(1, now, "09:00", "10:00", true, false))
}
