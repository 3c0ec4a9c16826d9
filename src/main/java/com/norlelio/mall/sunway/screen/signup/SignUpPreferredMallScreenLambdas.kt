/*
 * A lazy-list item lambda that draws the header for one sign-up step. It shows a row of six
 * ProgressBar calls with a "5/6" label laid over the same box, then a heading and an explanatory
 * line, separated by spacers. Because it is stored as a value of type LazyItemScope extension, a
 * lazy list's item call can take it directly as its content.
 */
package com.norlelio.mall.sunway.screen.signup

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.defaultDimensions

internal val preferredMallHeaderItem: @Composable LazyItemScope.() -> Unit =
    {
        VerticalSpacer(height = defaultDimensions.small)
        Column(
            modifier = Modifier.padding(horizontal = defaultDimensions.medium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Both children of this Box overlap. The Row is centred, and the full-width text is
            // aligned to its end, so the label sits at the right edge over the bars.
            Box(contentAlignment = Alignment.TopStart) {
                Row(
                    modifier = Modifier.align(Alignment.Center),
                    horizontalArrangement = Arrangement.spacedBy(defaultDimensions.extraSmall),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Five calls pass true and one uses the default, which matches the "5/6" label
                    // below, so changing the step means updating both.
                    ProgressBar(true)
                    ProgressBar(true)
                    ProgressBar(true)
                    ProgressBar(true)
                    ProgressBar(true)
                    ProgressBar()
                }
                CustomText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterEnd),
                    text = "5/6",
                    textStyle = Font.subtext(),
                    textAlign = TextAlign.End,
                )
            }
            VerticalSpacer(height = defaultDimensions.small)
            CustomText(
                text = "What’s your preferred Sunway Mall?",
                textStyle = Font.h2(),
            )
            VerticalSpacer()
            CustomText(text = "This information helps us to customise your experience on the app.")
            VerticalSpacer()
        }
    }
