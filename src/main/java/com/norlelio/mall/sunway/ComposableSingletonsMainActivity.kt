package com.norlelio.mall.sunway

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norlelio.mall.sunway.screen.MainScreen
import com.norlelio.mall.sunway.ui.theme.MallSunwayTheme

internal val lambda1: @Composable () -> Unit = {
    MainScreen()
}

/**
 * MaterialTheme.colorScheme takes its colors from the enclosing theme, so this must run inside
 * lambda3.
 */
internal val lambda2: @Composable () -> Unit = {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.background,
        content = lambda1
    )
}

/**
 * Nesting order is theme, then Surface, then MainScreen.
 */
val lambda3: @Composable () -> Unit = {
    MallSunwayTheme(
        content = lambda2
    )
}
