package com.norlelio.mall.sunway.ui.theme

import androidx.compose.ui.graphics.Color

val Highlight = Color(0xFF0E0E0E)

val Barley = Color(0xFFE2DBCF)
val BarleyShade1 = Color(0xFFD5CFC5)
val BarleyShade2 = Color(0xFFE9E3D9)

val MilkTea = Color(0xFFD3B5A1)
val MilkTeaShade1 = Color(0xFFDBC8B8)

val Cocoa = Color(0xFF9D7E6A)

val MallBackgroundOverlay = Color(0xFF715748)

val MainBlack = Color(0xFF232323)

val DarkGrey = Color(0xFF616161)
/**
 * Alpha 0x80 is 128/255, so DarkGrey at about 50% opacity.
 */
val DarkGreyHalfTransparent = Color(0x80616161)
val MidGrey = Color(0xFFA4A4A4)
val LightGrey = Color(0xFFF2F2F2)

/**
 * Alpha 0xDE is 222/255, so white at about 87% opacity.
 */
val TextWhite = Color(0xDEFFFFFF)
val PureWhite = Color(0xFFFFFFFF)

val Danger = Color(0xFFFF3B30)

val Blue = Color(0xFF1472FE)
