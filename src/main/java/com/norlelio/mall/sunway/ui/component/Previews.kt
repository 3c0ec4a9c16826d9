/*
 * Bundles Compose @Preview configurations into annotations, so one annotation on a composable
 * renders it once per listed device or theme.
 */
package com.norlelio.mall.sunway.ui.component

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

/**
 * Multipreview annotations: put one on a composable instead of several @Preview lines.
 */
@Preview(showBackground = true)
annotation class DefaultPreview

/**
 * A single preview on the Pixel 4 device spec.
 */
@Preview(name = "medium phone", device = Devices.PIXEL_4, showBackground = true)
annotation class PreviewMedium

@Preview(name = "phone", device = Devices.PHONE, showBackground = true)
@Preview(name = "foldable", device = Devices.FOLDABLE, showBackground = true)
@Preview(name = "tablet", device = Devices.TABLET, showBackground = true)
annotation class DevicePreviews

/**
 * Nesting DevicePreviews adds its three devices to the light and dark phone previews, five renders
 * in all.
 */
@Preview(name = "light", device = Devices.PHONE, showBackground = true)
@Preview(name = "dark", device = Devices.PHONE, showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@DevicePreviews
annotation class ThemeAndDevicePreviews
