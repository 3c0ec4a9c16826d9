/*
 * Builds the two font families from bundled font resources. Each weight maps to its own file, so a
 * style's fontWeight selects that face.
 */
package com.norlelio.mall.sunway.ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import com.norlelio.mall.sunway.R

val Lato = FontFamily(
    Font(R.font.lato_regular, FontWeight.Normal),
    Font(R.font.lato_light, FontWeight.Light)
)

val Univers = FontFamily(
    Font(R.font.univers_regular, FontWeight.Normal),
    Font(R.font.univers_bold, FontWeight.Bold)
)
