/*
 * Shows one CMS section as a horizontal shop carousel limited to locations of a given mall type.
 * ShopRow filters the section's locations by that type and draws nothing when none match.
 * Otherwise it shows a title row with a "See All" link, an optional subtitle and a lazily composed
 * row of at most eight ShopItem entries. Clicks go back through the two callbacks, so navigation
 * stays with the caller.
 */
package com.norlelio.mall.sunway.screen.shop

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
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.melviren.sunwaymalls.models.Location
import com.melviren.sunwaymalls.models.Section
import com.melviren.sunwaymalls.models.SectionKindEnum
import com.norlelio.mall.sunway.data.MallType
import com.norlelio.mall.sunway.data.manager_cms.models.getLocationsObj
import com.norlelio.mall.sunway.data.manager_cms.models.getMallType
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.cocoa
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.Font

@Composable
fun ShopRow(
    section: Section,
    type: MallType,
    onClickShop: (Location) -> Unit,
    onClickSeeAll: (Section) -> Unit,
) {
    // The filter runs again on each recomposition: a section with ten locations, six of the
    // requested type, leaves six.
    val locations = section.getLocationsObj().filter { it.getMallType() == type }
    // With no matching locations nothing is emitted, not even the title, so no empty header
    // appears.
    if (locations.isNotEmpty()) {
        //Title Row
        Column (modifier = Modifier
        ){
            Row(
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = defaultDimensions.medium),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ){
                // Weights 9 and 2 split the row width about 82% to 18%, so the title gets most of
                // the space and wraps to at most two lines.
                CustomText(
                    text = section.title,
                    textStyle = Font.h3(),
                    maxLines = 2,
                    modifier = Modifier.weight(9f)
                )
                CustomText(
                    text = "See All",
                    textStyle = Font.body2(),
                    color = cocoa,
                    textAlign = TextAlign.End,
                    modifier = Modifier.weight(2f)
                        .clickable {
                            // The whole section is passed on, not the filtered list, so the
                            // receiver gets every location regardless of type.
                            onClickSeeAll(section)
                        }
                )
            }
            VerticalSpacer(defaultDimensions.small)
            // The elvis fallback below only satisfies the nullable type, because this check
            // already rules out null and empty.
            if(!section.subtitle.isNullOrEmpty()){
                CustomText(
                    text = section.subtitle ?: "",
                    maxLines = 1,
                    modifier = Modifier.padding(horizontal = defaultDimensions.medium)
                )
            }
            //Shop Row
            VerticalSpacer(defaultDimensions.small)
            LazyRow(
                contentPadding = PaddingValues(horizontal = defaultDimensions.medium),
                horizontalArrangement = Arrangement.spacedBy(defaultDimensions.small)
            ) {
                // With twenty matches only the first eight in filter order appear, and "See All"
                // is the route to the rest.
                items(locations.take(8)) { location -> //only 8 displayed
                    ShopItem(location) { onClickShop(it) }
                }
            }
        }
    }
}

@PreviewLightDark
@Composable
fun ShopRowPreview() {
    ShopRow(
        section = Section(1, "Shops", 8, null, SectionKindEnum.LOCATION),
        type = MallType.PYRAMID,
        {}, {})
}
