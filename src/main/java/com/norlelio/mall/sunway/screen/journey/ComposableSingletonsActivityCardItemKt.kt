/*
 * Holds one reusable composable lambda that draws a 16 dp camera icon tinted barley.
 */
package com.norlelio.mall.sunway.screen.journey

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.dp

import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.ui.component.Icon
import com.norlelio.mall.sunway.ui.theme.barley

object `ComposableSingletons$ActivityCardItemKt` {
    // Camera icon shown on an activity card
    @Suppress("UNCHECKED_CAST")
    internal val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(-878163099, false, @Composable {
        // Because this lambda lives in an object val, every composition reuses the same single
        // instance instead of allocating a new one.
        Icon(R.drawable.ic_camera, barley, size = 16.dp)
    }) as Function2<Composer, Int, Unit>
}
