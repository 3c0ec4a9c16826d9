/*
 * Draws the top of the directory screen: a grayscale cover of the current mall with a title row
 * and a shop search field laid over it. The caller owns the search text. Every edit, including a
 * clear, goes out through onSearchShop, and the field shows only the keyword passed back in. A
 * null mall falls back to a default cover and a placeholder name.
 */
package com.norlelio.mall.sunway.screen.directory

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.data.MallType
import com.norlelio.mall.sunway.data.getMallName
import com.norlelio.mall.sunway.ui.component.CustomSearchTextField
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.HorizontalSpacer
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.mallBackgroundOverlay
import com.norlelio.mall.sunway.ui.theme.textWhite

/**
 * Stateless header; currentMall and searchKeyword may each be null, with their own fallbacks
 * below.
 */
@Composable
fun DirectoryHeader(
    currentMall: MallType?,
    searchKeyword: String?,
    onSearchShop: (String) -> Unit
) {
    // Box draws its children in order, so the Column sits on top of the image.
    Box(
        modifier = Modifier.background(mallBackgroundOverlay)
    ) {
        // Cover image rendered in grayscale
        Image(
            painter = painterResource(id = currentMall?.coverResId ?: R.drawable.im_pyramid_cover),
            contentDescription = null,
            colorFilter = ColorFilter.colorMatrix(
                ColorMatrix().apply {
                    // A saturation of 0 removes all hue and keeps only brightness, whatever
                    // colours the cover has.
                    setToSaturation(0f)
                }
            )
        )
        Column(modifier = Modifier
            .padding(defaultDimensions.medium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Together these spacers push the title down by large plus medium space.
            VerticalSpacer(height = defaultDimensions.large)
            VerticalSpacer(height = defaultDimensions.medium)
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                CustomText(
                    text = "Directory", textStyle = Font.h2(),
                    color = textWhite
                )
                HorizontalSpacer(width = defaultDimensions.extraSmall)
                // The smaller mall name is moved down 8 dp to sit lower beside the h2 title; with
                // no mall it reads "---".
                CustomText(
                    text = currentMall?.getMallName() ?: "---",
                    textStyle = Font.body2(),
                    color = textWhite,
                    modifier = Modifier.padding(top = 8.dp)
                )
            }
            VerticalSpacer(height = defaultDimensions.small)
            // A null keyword shows as an empty field, and clearing sends an empty string through
            // the same callback as typing.
            CustomSearchTextField(
                text = searchKeyword ?: "",
                placeholder = "Search Shops",
                onValueChange = { onSearchShop(it) },
                onClearText = {
                    onSearchShop("")
                }
            )
        }
    }
}

@Preview
@Composable
fun DirectoryHeaderPreview() {
    // Uses a fixed mall, so the preview shows that mall's cover and name rather than the
    // fallbacks.
    DirectoryHeader(currentMall = MallType.PYRAMID, searchKeyword = "", onSearchShop = {})
}
