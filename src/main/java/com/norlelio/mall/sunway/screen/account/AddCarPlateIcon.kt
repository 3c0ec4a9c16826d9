/*
 * Draws the add icon for the car plate list and links it to the add-plate screen. One size check
 * sets both the tint and whether a click handler is attached, so colour and clickability always
 * match.
 */
package com.norlelio.mall.sunway.screen.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

import com.melviren.sunwaymalls.models.LicensePlate
import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.screen.destinations.AddCarPlateScreenDestination
import com.norlelio.mall.sunway.ui.component.Icon
import com.norlelio.mall.sunway.ui.theme.mainBlack
import com.norlelio.mall.sunway.ui.theme.midGrey
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

// Adding is only enabled once the plates are loaded and fewer than four exist.
@Composable
fun AddCarPlateIcon(navigator: DestinationsNavigator?, licensePlates: State<List<LicensePlate>?>) {
    // A null list counts as 4, so the icon stays grey while loading; with 3 plates, 3 < 4 makes it
    // black and clickable.
    Icon(
        iconResId = R.drawable.ic_add,
        tint = if ((licensePlates.value?.size ?: 4) < 4) mainBlack else midGrey,
        modifier = Modifier
            .clip(CircleShape)
            .then(
                if ((licensePlates.value?.size ?: 4) < 4) Modifier.clickable {
                    // A null navigator makes the click do nothing.
                    navigator?.navigate(
                        AddCarPlateScreenDestination
                    )
                } else {
                    // An empty Modifier adds no click, but the circle clip still applies.
                    Modifier
                }
            )
    )
}
