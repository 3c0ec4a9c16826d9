/*
 * Draws one letter of a horizontal alphabet row as clickable uppercase text. Width spacers before
 * the first entry and after the last give the row a margin at each end.
 */
package com.norlelio.mall.sunway.screen.directory

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.cocoa
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import java.util.Locale

class ShopsAlphabetItemContent(
    private val items: List<String>,
    private val onClickAlphabet: (String) -> Unit,
    private val alphabets: List<String>,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or this lookup throws.
        val item = items[index]
        val isFirstIndex = index == 0
        if (isFirstIndex) Spacer(modifier = Modifier.width(defaultDimensions.medium))

        // The root locale keeps the uppercasing the same on every device language, while a click
        // still reports the original item.
        CustomText(
            text = item.uppercase(Locale.ROOT),
            textStyle = Font.body1(true),
            color = cocoa,
            modifier = Modifier.clickable(onClick = AlphabetClickAction(onClickAlphabet, item)))

        val isLastIndex = index == alphabets.size - 1
        if (isLastIndex) Spacer(modifier = Modifier.width(defaultDimensions.medium))
    }
}
