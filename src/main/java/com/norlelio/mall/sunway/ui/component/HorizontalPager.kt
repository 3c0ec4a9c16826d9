/*
 * Shows pages in a horizontal swipe pager with a row of dot indicators centred beneath it. A
 * single pager state links the two: swiping changes the current page, which recolours the dots,
 * and tapping a dot animates that same state to the dot's page. Callers give only a page count and
 * a composable that draws the page for a given index.
 */
package com.norlelio.mall.sunway.ui.component

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.norlelio.mall.sunway.ui.theme.cocoa
import com.norlelio.mall.sunway.ui.theme.milkTea
import com.norlelio.mall.sunway.ui.theme.defaultDimensions

import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HorizontalPager(
    pageCount: Int,
    content: @Composable (Int) -> Unit,
) {
    // The page count is passed as a lambda that the state reads. A count of 0 gives no pages and
    // no dots.
    val state = rememberPagerState { pageCount }
    // This scope is bound to the composition, so a dot-tap animation is cancelled if this pager
    // leaves the screen.
    val coroutineScope = rememberCoroutineScope()
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Horizontal content padding insets each page, so neighbouring pages can show at the
        // sides.
        HorizontalPager(
            state = state,
            contentPadding = PaddingValues(horizontal = defaultDimensions.medium),
            pageSpacing = defaultDimensions.medium,
        ) { page ->
            content(page)
        }
        VerticalSpacer(height = defaultDimensions.small)
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // Each page gets one dot, highlighted when it matches the current page. For example,
            // with 3 pages on page 1 the dots are milkTea, cocoa, milkTea.
            repeat(pageCount) { iteration ->
                val color = if (state.currentPage == iteration) cocoa else milkTea
                // Padding comes before clip and background, so only the 8dp circle is filled. The
                // 4dp on each side places dot centres 16dp apart.
                Box(
                    modifier = Modifier
                        .padding(horizontal = 4.dp)
                        .clip(CircleShape)
                        .background(color)
                        .size(8.dp)
                        .clickable {
                            // jump to page with animation
                            coroutineScope.launch {
                                // The current page changes as the animation passes pages, so the
                                // highlighted dot can move before the animation ends.
                                state.animateScrollToPage(iteration)
                            }
                        },
                )
            }
        }
    }
}
