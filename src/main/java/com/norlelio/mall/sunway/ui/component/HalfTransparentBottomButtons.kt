/*
 * Draws caller-supplied button content on a tinted backdrop that matches the content's height,
 * with the whole group drawn 40dp lower than its layout slot.
 */
package com.norlelio.mall.sunway.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.norlelio.mall.sunway.ui.theme.defaultDimensions

@Composable
fun HalfTransparentBottomButton(button: @Composable () -> Unit) {
    // The offset shifts drawing only, not the space reserved in layout. IntrinsicSize.Min sets the
    // box height from its children's intrinsic height, so the fillMaxSize backdrop takes the
    // padded column's height rather than all the height on offer.
    Box(modifier = Modifier.offset(y = 40.dp).height(IntrinsicSize.Min)) {
        // Blurred semi-transparent background
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xEDE2DBCF))
                .blur(50.dp)
        )

        // Content (buttons, etc.)
        Column(
            modifier = Modifier.padding(
                start = defaultDimensions.medium,
                top = defaultDimensions.small,
                end = defaultDimensions.medium,
                bottom = defaultDimensions.medium
            )
        ) {
            // Composed inside the column, so it sits within the medium side and bottom padding and
            // the small top padding.
            button()
        }
    }
}
