/*
 * Draws a full-width header bar in the highlight colour, with a fixed title on the left and a
 * tappable search icon on the right that calls the given callback. A preview renders it with an
 * empty callback.
 */
package com.norlelio.mall.sunway.screen.rewards

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.Icon
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.highlight
import com.norlelio.mall.sunway.ui.theme.textWhite

@Composable
fun RewardsHeader(
    onClickSearch: () -> Unit,
) {
    // The background is applied before padding, so the highlight also fills the padded area. The
    // top gets large plus medium spacing, while the bottom gets only medium.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(highlight)
            .padding(
                top = defaultDimensions.large + defaultDimensions.medium,
                bottom = defaultDimensions.medium
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Side padding sits on this Row rather than on the Column, so the background still spans
        // the whole width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = defaultDimensions.medium),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title all the width the icon leaves, which keeps the icon at
            // the right edge.
            CustomText(text = "Lakeside Centre Rewards", textStyle = Font.h2(), color = textWhite, modifier = Modifier.weight(1f))
            // Only the icon responds to taps, not the rest of the header.
            Icon(iconResId = R.drawable.ic_search, modifier = Modifier.clickable(onClick = onClickSearch))
        }
    }
}

@Preview
@Composable
fun RewardsHeaderPreview() {
    RewardsHeader(onClickSearch = {})
}
