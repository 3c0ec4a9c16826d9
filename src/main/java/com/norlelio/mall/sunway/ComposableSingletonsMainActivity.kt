/*
 * Builds the activity's Compose content as three nested lambdas: mainActivityContent applies
 * MallSunwayTheme, which hosts a full-size Surface painted with the theme's background color,
 * which in turn shows MainScreen.
 */
package com.norlelio.mall.sunway

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norlelio.mall.sunway.screen.MainScreen
import com.norlelio.mall.sunway.ui.theme.MallSunwayTheme

internal val mainScreenContent: @Composable () -> Unit = {
    MainScreen()
}

/**
 * MaterialTheme.colorScheme takes its colors from the enclosing theme, so this must run inside
 * mainActivityContent.
 */
internal val mainSurfaceContent: @Composable () -> Unit = {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.background,
        content = mainScreenContent
    )
}

/**
 * Of the three lambdas, only this one is public.
 */
val mainActivityContent: @Composable () -> Unit = {
    MallSunwayTheme(
        content = mainSurfaceContent
    )
}
