/*
 * Shows a modal dialog that lists, as a three-column grid of tiles, every mall whose data is
 * flagged for listing, with the tile matching the passed type drawn in a different colour. Tapping
 * a tile logs the change from the repository's current mall to the tapped one, stores the tapped
 * mall in the repository, then closes the dialog through the caller's callback.
 */
package com.norlelio.mall.sunway.screen.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.norlelio.mall.sunway.analytics.AnalyticsHome
import com.norlelio.mall.sunway.data.MallType
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.getMallData
import com.norlelio.mall.sunway.data.getMallName
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.cocoa
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.highlight
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.shapes

@Composable
fun MallSelectionDialog(type: MallType?, onDismissRequest: () -> Unit) {

    // Malls whose getMallData returns null are dropped along with those whose isListing is false;
    // the rest keep their enum declaration order.
    val data = MallType.values().filter {
        it.getMallData()?.isListing == true
    }.toList()

    Dialog(onDismissRequest = onDismissRequest) {
        Box(
            modifier = Modifier.background(color = barley, shape = shapes.medium),
            contentAlignment = Alignment.TopStart
        ) {

            Column(
                modifier = Modifier.padding(defaultDimensions.medium),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                CustomText(text = "Select a mall", textStyle = Font.h3())

                VerticalSpacer()

                // Fixed three columns, so for example seven listed malls fill rows of 3, 3 and 1.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    verticalArrangement = Arrangement.spacedBy(defaultDimensions.small),
                    horizontalArrangement = Arrangement.spacedBy(defaultDimensions.small)
                ) {

                    // Items are built by index over the filtered list; if no mall is listed the
                    // grid is empty but the title still shows.
                    items(data.size) { index ->

                        val mall = data[index]

                        // The selected tile is found by comparing enum names, so a null type
                        // highlights no tile and every tile uses the highlight colour.
                        Box(
                            modifier = Modifier
                                .background(
                                    color = if (type?.name == mall.name) cocoa else highlight,
                                    shape = shapes.medium
                                )
                                .height(100.dp)
                                .clickable {
                                    // Logging runs before updateCurrentMall so that from is read
                                    // from currentMall before this tap changes it.
                                    AnalyticsHome.logChangeMallSubmitted(
                                        from = Repository.currentMall.value?.getMallData(),
                                        to = mall.getMallData()
                                    )
                                    // Tapping the tile that is already selected still logs and
                                    // updates the repository; nothing skips a same-mall choice.
                                    Repository.updateCurrentMall(mall)
                                    // The dialog is closed only after the repository has been
                                    // updated.
                                    onDismissRequest()
                                },
                            contentAlignment = Alignment.Center
                        ) {

                            // Cover image shown in grayscale
                            Image(
                                painter = painterResource(mall.coverResId),
                                contentDescription = "",
                                contentScale = ContentScale.FillHeight,
                                colorFilter = ColorFilter.colorMatrix(ColorMatrix().also {
                                    // A saturation of zero removes all colour, so the cover is
                                    // grayscale; the name text is drawn on top because it is the
                                    // Box's later child.
                                    it.setToSaturation(0F)
                                })
                            )

                            CustomText(
                                text = mall.getMallName(),
                                modifier = Modifier.padding(defaultDimensions.small),
                                color = barley,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
            }
        }
    }

}


@Preview
@Composable
fun MallSelectionDialogPreview() {
    // Previews with PYRAMID marked as selected and a no-op dismiss; tapping a tile still calls the
    // analytics and Repository code.
    MallSelectionDialog(MallType.PYRAMID, {})
}
