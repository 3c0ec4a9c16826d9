/*
 * Declares the palette as ARGB hex colors, where the first byte is alpha; all but two are fully
 * opaque (FF).
 */
package com.norlelio.mall.sunway.ui.theme

import androidx.compose.ui.graphics.Color

val highlight = Color(0xFF0E0E0E)

val barley = Color(0xFFE2DBCF)
val barleyShade1 = Color(0xFFD5CFC5)
val barleyShade2 = Color(0xFFE9E3D9)

val milkTea = Color(0xFFD3B5A1)
val milkTeaShade1 = Color(0xFFDBC8B8)

val cocoa = Color(0xFF9D7E6A)

val mallBackgroundOverlay = Color(0xFF715748)

val mainBlack = Color(0xFF232323)

val darkGrey = Color(0xFF616161)
/**
 * Alpha 0x80 is 128/255, about half opacity, over the same grey as darkGrey.
 */
val darkGreyHalfTransparent = Color(0x80616161)
val midGrey = Color(0xFFA4A4A4)
val lightGrey = Color(0xFFF2F2F2)

/**
 * Alpha 0xDE leaves the white slightly translucent.
 */
val textWhite = Color(0xDEFFFFFF)
val pureWhite = Color(0xFFFFFFFF)

val danger = Color(0xFFFF3B30)

val blue = Color(0xFF1472FE)
