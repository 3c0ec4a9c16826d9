/*
 * Renders a fixed sign-up success message inside a content slot that receives PaddingValues, using
 * only the top inset of that padding. The text is centered horizontally and vertically in the
 * remaining area.
 */
package com.norlelio.mall.sunway.screen.signup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.defaultDimensions

/**
 * Being an object, its lambda is built once on first access and shared by every caller.
 */
object `ComposableSingletons$SignUpCompleteScreenKt` {

    /**
     * Content of the sign-up complete screen, laid out below the given top padding
     */
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: Function3<PaddingValues, Composer, Int, Unit> = composableLambdaInstance(
        -1410626212, false,
        @Composable
        { padding: PaddingValues ->

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(top = padding.calculateTopPadding())

            ) {

                // Filling the remaining size with vertical centering puts the text in the middle
                // of the area below the top inset. The bottom and side insets are ignored; only
                // the medium horizontal padding applies.
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier
                        .padding(horizontal = defaultDimensions.medium)
                        .fillMaxSize()

                ) {

                    // The newline splits the heading into two lines. TextAlign.Center centers each
                    // line within the text, since the column alignment only centers the text block
                    // itself.
                    CustomText(
                        "Welcome to\nSunway Malls!",
                        Font.h1(),
                        textAlign = TextAlign.Center,
                    )

                    // The two spacers stack, so the gap is the default spacer height plus
                    // extraSmall.
                    VerticalSpacer()
                    VerticalSpacer(height = defaultDimensions.extraSmall)

                    // No textAlign is given here; this single line is centered by the column's
                    // horizontal alignment.
                    CustomText("Your sign up was successful", Font.body1())

                }

            }
        }) as Function3<PaddingValues, Composer, Int, Unit>
}
