/*
 * Draws the top header of the home screen: a grayscale mall cover image with a column of controls
 * layered over it. The controls are an inbox bell, the mall name, a search box and a "Change Mall"
 * link. The caller supplies the mall and the three click callbacks, and the header keeps no state
 * of its own. The bell's icon is picked by reading the unread inbox count from the App object
 * during composition.
 */
package com.norlelio.mall.sunway.screen.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norlelio.mall.sunway.App
import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.data.MallType
import com.norlelio.mall.sunway.data.getMallName
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.HorizontalSpacer
import com.norlelio.mall.sunway.ui.component.Icon
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.highlight
import com.norlelio.mall.sunway.ui.theme.mallBackgroundOverlay
import com.norlelio.mall.sunway.ui.theme.midGrey
import com.norlelio.mall.sunway.ui.theme.textWhite

/**
 * A null type still renders a full header, using the pyramid cover image and "---" as the name, so
 * callers can show it before a mall is known.
 */
@Composable
fun HomeHeader(
    type: MallType?,
    onClickChangeMall: () -> Unit,
    onClickSearch: () -> Unit,
    onClickInbox: () -> Unit
) {
    // Box children stack in order, so the image is drawn first and the Column is drawn over it,
    // with mallBackgroundOverlay as the Box background behind both.
    Box(
        modifier = Modifier
            .background(mallBackgroundOverlay)
    ) {
        // Cover image rendered in grayscale
        Image(
            modifier = Modifier,
            painter = painterResource(
                type?.coverResId ?: R.drawable.im_pyramid_cover
            ),
            contentDescription = null,
            colorFilter = ColorFilter.colorMatrix(
                ColorMatrix()
                    .apply { setToSaturation(0F) }
            )
        )
        Column(
            modifier = Modifier
                .padding(defaultDimensions.medium)
        ) {
            // statusBarsPadding keeps the bell below the system status bar, and TopEnd pins it to
            // the right edge because the Box fills the width.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .statusBarsPadding(),
                contentAlignment = Alignment.TopEnd
            ) {
                Box(
                    modifier = Modifier
                        .clickable { onClickInbox.invoke() }
                    ,
                    contentAlignment = Alignment.CenterEnd
                ) {
                    // The plain bell appears only when the count is exactly zero. If
                    // cleverTapInstance is null, the comparison is null == 0, which is false, so
                    // the dotted bell is shown. Any nonzero count also shows the dot.
                    if (App.cleverTapInstance?.inboxMessageUnreadCount == 0) {
                        Icon(
                            iconResId = R.drawable.ic_bell,
                            contentDescription = "Notification"
                        )
                    } else {
                        Icon(
                            iconResId = R.drawable.ic_bell_with_dot,
                            contentDescription = "Notification"
                        )
                    }
                }
            }

            // The gap is the sum of two theme sizes, so it grows if either small or extraSmall
            // changes.
            VerticalSpacer(defaultDimensions.small + defaultDimensions.extraSmall)

            // maxLines = 1 keeps a long mall name from pushing the search row down.
            CustomText(
                text = type?.getMallName() ?: "---",
                textStyle = Font.h2(),
                maxLines = 1,
                color = textWhite
            )
            VerticalSpacer(defaultDimensions.small)
            // SpaceBetween pushes the search box to the left edge and the Change Mall link to the
            // right edge, with all spare width between them.
            Row(
                modifier = Modifier
                    .fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The clickable sits on the outer Box, so taps on the padding around the
                // highlighted pill also trigger search.
                Box(
                    modifier = Modifier.clickable { onClickSearch.invoke() },
                    contentAlignment = Alignment.TopStart
                ) {
                    Row(
                        modifier = Modifier
                            .background(highlight, shape = Shapes().extraSmall)
                            .padding(defaultDimensions.small),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Icon(iconResId = R.drawable.ic_search, contentDescription = "Search", size = 16.dp)
                        HorizontalSpacer(defaultDimensions.extraSmall)
                        CustomText(
                            text = "Search Shops and Deals",
                            textStyle = Font.body2(),
                            color = midGrey
                        )
                        // This trailing spacer adds extra room after the placeholder text, inside
                        // the highlight background.
                        HorizontalSpacer(defaultDimensions.small)
                    }
                }
                Row(
                    modifier = Modifier.clickable { onClickChangeMall.invoke() },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    CustomText(
                        text = "Change Mall",
                        textStyle = Font.subtext(),
                        color = barley
                    )
                    HorizontalSpacer(defaultDimensions.extraSmall)
                    // The icon is passed the same barley value as the label beside it.
                    Icon(iconResId = R.drawable.ic_chevron_down_16, barley, null)
                }
            }
        }
    }
}

@Preview
@Composable
fun HomeHeaderPreview() {
    // The preview uses a fixed mall and no-op callbacks. The bell icon still depends on
    // App.cleverTapInstance, so the dotted bell shows whenever that instance is null.
    HomeHeader(MallType.PYRAMID, {}, {}, {})
}
