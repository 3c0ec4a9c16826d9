/*
 * Builds the app's text styles from the Lato and Univers families. h1 to h3 use Lato, and the rest
 * use Univers. Each call returns a new TextStyle. The body, subtext and tag styles take an isBold
 * flag that picks FontWeight.Bold over Normal, which must match a face registered in the family.
 */
package com.norlelio.mall.sunway.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object Font {
    fun h1() = TextStyle(
        fontFamily = Lato,
        fontWeight = FontWeight.Normal,
        fontSize = 36.sp,
        lineHeight = 40.4.sp
    )

    /**
     * Light matches the lato_light face registered in Lato.
     */
    fun h2() = TextStyle(
        fontFamily = Lato,
        fontWeight = FontWeight.Light,
        fontSize = 30.sp,
        lineHeight = 33.sp
    )

    fun h3() = TextStyle(
        fontFamily = Lato,
        fontWeight = FontWeight.Normal,
        fontSize = 20.sp,
        lineHeight = 30.sp
    )

    /**
     * Unlike the other headings, h4 uses Univers in bold.
     */
    fun h4() = TextStyle(
        fontFamily = Univers,
        fontWeight = FontWeight.Bold,
        fontSize = 18.sp,
        lineHeight = 27.sp
    )

    /**
     * Line height is 1.4 times the size: 17 × 1.4 = 23.8 sp.
     */
    fun body1(isBold: Boolean = false): TextStyle =
        TextStyle(
            fontFamily = Univers,
            fontWeight = if (isBold) FontWeight.Bold else FontWeight.Normal,
            fontSize = 17.sp,
            lineHeight = 23.8.sp,
            letterSpacing = (-0.5).sp
        )

    fun body2(isBold: Boolean = false): TextStyle =
        TextStyle(
            fontFamily = Univers,
            fontWeight = if (isBold) FontWeight.Bold else FontWeight.Normal,
            fontSize = 15.sp,
            lineHeight = 19.6.sp,
            letterSpacing = 0.sp
        )

    /**
     * isBold changes size as well as weight: bold is 12 sp on 15.4 sp lines, regular is 13 sp on
     * 16.8 sp lines.
     */
    fun subtext(isBold: Boolean = false): TextStyle =
        TextStyle(
            fontFamily = Univers,
            fontWeight = if (isBold) FontWeight.Bold else FontWeight.Normal,
            fontSize = if (isBold) 12.sp else 13.sp,
            lineHeight = if (isBold) 15.4.sp else 16.8.sp,
            letterSpacing = (-0.5).sp
        )

    fun tag(isBold: Boolean = false): TextStyle =
        TextStyle(
            fontFamily = Univers,
            fontWeight = if (isBold) FontWeight.Bold else FontWeight.Normal,
            fontSize = 12.sp,
            lineHeight = 18.sp,
            letterSpacing = (-0.5).sp
        )

    /**
     * Letter spacing is 0.2 of the size: 14 × 0.2 = 2.8 sp.
     */
    fun button1() = TextStyle(
        fontFamily = Univers,
        fontWeight = FontWeight.Bold,
        fontSize = 14.sp,
        lineHeight = 21.sp,
        letterSpacing = 2.8.sp
    )

    /**
     * Keeps the 0.2 spacing ratio (12 × 0.2 = 2.4 sp), and the line height equals the font size.
     */
    fun button2() = TextStyle(
        fontFamily = Univers,
        fontWeight = FontWeight.Bold,
        fontSize = 12.sp,
        lineHeight = 12.sp,
        letterSpacing = 2.4.sp
    )

    /**
     * The 10 sp line height is set below the 12 sp font size.
     */
    fun button3() = TextStyle(
        fontFamily = Univers,
        fontWeight = FontWeight.Normal,
        fontSize = 12.sp,
        lineHeight = 10.sp
    )
}
