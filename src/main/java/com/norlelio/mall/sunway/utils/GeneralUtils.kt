/*
 * Small extensions for logging throwables, converting Compose colors to hex, and turning maps into
 * Bundles.
 */
package com.norlelio.mall.sunway.utils

import android.os.Bundle
import android.util.Log

import androidx.compose.ui.graphics.Color
import androidx.core.os.bundleOf

/**
 * message becomes the Log tag, and the throwable's localizedMessage is the logged text.
 */
fun Throwable.logError(message: String = "logError") =
    Log.e(message, localizedMessage, this)

fun Color.toHexCode(): String {
    val red = (red * 255).toInt()
    val green = (green * 255).toInt()
    val blue = (blue * 255).toInt()
    return String.format("#%02x%02x%02x", red, green, blue)
}

fun Map<String, Any?>.toBundle(): Bundle =
    bundleOf(*toList().toTypedArray())
