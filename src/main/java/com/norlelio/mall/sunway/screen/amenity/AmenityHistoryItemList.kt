/*
 * Draws one amenity booking-history entry as a rounded, highlighted card. The card stacks the
 * booked item's name, its mall's title and its status text. The mall title and the status come
 * from the mallObj and statusText extension properties, which are derived from the history record
 * itself.
 */
package com.norlelio.mall.sunway.screen.amenity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import com.melviren.sunwaymalls.models.BookAmenityHistory
import com.melviren.sunwaymalls.models.Mall
import com.norlelio.mall.sunway.data.manager_cms.models.mallObj
import com.norlelio.mall.sunway.data.manager_cms.models.statusText
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.highlight
import com.norlelio.mall.sunway.ui.theme.shapes
import com.norlelio.mall.sunway.ui.theme.textWhite

@Composable
fun AmenityHistoryItemList(
    amenityHistory: BookAmenityHistory,
    mall: Mall?
) {
    // IntrinsicSize.Max sets the row's height to its child's intrinsic height. That gives the
    // column's fillMaxSize a bounded height to fill. The row's clip rounds the corners of the
    // highlight background that the column draws.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .clip(shape = shapes.medium),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The background comes before the padding in the modifier chain, so the highlight colour
        // also covers the padded margin around the texts.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = highlight)
                .padding(defaultDimensions.medium),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            CustomText(
                text = amenityHistory.rentalItemName,
                textStyle = Font.body1(true),
                maxLines = 2,
                color = textWhite
            )
            VerticalSpacer(height = defaultDimensions.small)
            // "---" is shown when mallObj resolves to null. The title is kept to one line and cut
            // off at the edge with no ellipsis.
            CustomText(
                text = amenityHistory.mallObj?.title ?: "---",
                maxLines = 1,
                textOverflow = TextOverflow.Clip,
                color = textWhite
            )
            VerticalSpacer(height = defaultDimensions.small)
            // The status string comes from the statusText extension, not from a field passed in by
            // the caller.
            CustomText(
                text = amenityHistory.statusText,
                color = textWhite
            )
        }
    }
}
