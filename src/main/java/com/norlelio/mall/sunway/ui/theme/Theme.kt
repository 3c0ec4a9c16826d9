/*
 * Supplies the app's Material 3 theme: one fixed color scheme built from palette values defined
 * elsewhere in the package, applied around the given content. Outside edit mode it also paints the
 * status and navigation bars with mainBlack and asks for light icons on them.
 */
package com.norlelio.mall.sunway.ui.theme

import android.app.Activity
import android.os.Build
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/**
 * This scheme is applied on every call, whatever dynamicColor holds; any role not listed here
 * keeps the default from lightColorScheme.
 */
private val LightColorScheme = lightColorScheme(
    primary = highlight,
    onPrimary = barley,
    primaryContainer = highlight,
    onPrimaryContainer = textWhite,
    inversePrimary = barley,
    secondary = milkTea,
    onSecondary = mainBlack,
    tertiary = cocoa,
    outline = cocoa,
    outlineVariant = mainBlack,
    surface = barley
)

@Composable
fun MallSunwayTheme(
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {
    val view = LocalView.current
    if (!view.isInEditMode) {
        // Runs after each successful composition so the window keeps matching the theme. It is
        // skipped in edit-mode previews, and the cast below needs the view's context to be an
        // Activity.
        SideEffect {
            val window = (view.context as Activity).window
            window.statusBarColor = mainBlack.toArgb()
            window.navigationBarColor = mainBlack.toArgb()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // From API 29 the system may draw a contrast scrim behind the navigation bar;
                // turning this off keeps the bar at the exact color set above.
                window.isNavigationBarContrastEnforced = false
            }
            val windowInsetsController = WindowCompat.getInsetsController(window, view)
            windowInsetsController.isAppearanceLightStatusBars = false
            windowInsetsController.isAppearanceLightNavigationBars = false
        }
    }

    MaterialTheme(
        colorScheme = LightColorScheme,
        content = content
    )
}
