/*
 * Draws one selectable row for a Kid as a full-width rounded box whose fill, text colour and
 * trailing tick all follow isSelected, and which reports taps through onClick. The row keeps no
 * selection state of its own, so the caller must pass a new isSelected after handling the click
 * for the highlight to change. A preview renders an unselected sample.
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
import androidx.compose.ui.tooling.preview.Preview
import com.melviren.sunwaymalls.models.Kid
import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.Icon
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.barleyShade2
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.highlight
import com.norlelio.mall.sunway.ui.theme.mainBlack
import com.norlelio.mall.sunway.ui.theme.shapes
import java.time.OffsetDateTime

@Composable
fun EventKiddieItem(
    kiddie: Kid,
    isSelected: Boolean = false,
    onClick: () -> Unit = {},
) {
    // Both branches keep the same width and bottom gap and differ only in fill colour, so
    // selecting a row never shifts the rows below it.
    val itemModifier = if (isSelected) {
        Modifier
            .fillMaxWidth()
            .padding(bottom = defaultDimensions.small)
            .background(
                color = highlight,
                shape = shapes.medium,
            )
    } else {
        Modifier
            .fillMaxWidth()
            .padding(bottom = defaultDimensions.small)
            .background(
                color = barleyShade2,
                shape = shapes.medium,
            )
    }
    // clickable comes after the bottom padding in the modifier chain, so the gap beneath each row
    // is outside the tap area.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = itemModifier.clickable(onClick = onClick)
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .padding(horizontal = defaultDimensions.medium)
                .padding(vertical = defaultDimensions.small + defaultDimensions.extraSmall / 3)
        ) {
            // As the only weighted child, the name takes all the width left after the icon is
            // measured, which pushes the tick to the far end of the row.
            CustomText(
                text = kiddie.name,
                color = if (isSelected) barley else mainBlack,
                modifier = Modifier.weight(8f)
            )

            if (isSelected) {
                Icon(
                    iconResId = R.drawable.ic_tick,
                    tint = barley,
                )
            }
        }
    }
}

@Preview
@Composable
fun EventKiddieItemPreview() {
    // isSelected keeps its default of false here, so only the unselected look is previewed.
    EventKiddieItem(
        Kid(
            name = "Leo Cubs",
            cardNo = "12345678",
            primaryCardNo = "12345678",
            cardTier = "Kiddie",
            gender = "M",
            dob = OffsetDateTime.now()
        )
    )
}
