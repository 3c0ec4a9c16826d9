/*
 * Builds an HTML page around the given fragment and shows it in a WebView embedded in Compose.
 * Colours, font size, letter spacing and line height are read from the Compose theme values and
 * written into a CSS block, and the paddings are converted from Dp to pixels. The finished string
 * is loaded when the WebView is created and loaded again in the update block, so later
 * recompositions with new html or styling reach the existing view.
 */
package com.norlelio.mall.sunway.ui.component

import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView
import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.cocoa
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.mainBlack
import com.norlelio.mall.sunway.utils.getColor
import com.norlelio.mall.sunway.utils.toHexCode

@Composable
fun HtmlText(
    html: String,
    textStyle: TextStyle = Font.body2(),
    textColor: Color = mainBlack,
    htmlBackgroundColor: Color = barley,
    htmlBackgroundColorResId: Int = R.color.barley,
    paddingVertical: Dp = defaultDimensions.medium,
    paddingHorizontal: Dp = defaultDimensions.medium,
) {
    // Each Dp padding is converted to pixels with the current density and divided by 2.7. For
    // example, 16dp at density 2.0 gives 32px, which becomes about 11.85. The result is a Double
    // and goes into the body padding as is.
    val padding = LocalDensity.current.run {
        object {
            val horizontal = paddingHorizontal.toPx() / 2.7
            val vertical = paddingVertical.toPx() / 2.7
        }
    }
    val linkColor = cocoa.toHexCode()
    val htmlColor = textColor.toHexCode()
    val bgColor = htmlBackgroundColor.toHexCode()
    // Only the raw number of each TextUnit is used, cut to an Int, whatever its unit. For example,
    // 14.5.sp becomes 14, which is written as 14px. An unspecified unit has a NaN value, which
    // becomes 0.
    val fontSize = textStyle.fontSize.value.toInt()
    val letterSpacing = textStyle.letterSpacing.value.toInt()
    val lineHeight = textStyle.lineHeight.value.toInt()

    // language=HTML
    val htmlText =
        "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">" +
            "<style>@font-face {font-family: 'Univers'; src: url('file:///android_asset/fonts/univers_regular.ttf');}" +
            "body {font-family: 'verdana';}" +
            "* { letter-spacing: $letterSpacing; line-height: ${lineHeight}px }" +
            "a { color: $linkColor }" +
            "ul { padding-inline-start: 18px; }" +
            "li { margin: 5px; }" +
            "li::marker { font-size: 18px }" +
            "</style></head>" +
            "<html><body style=\"font-family: 'Univers'; color: $htmlColor; font-size: ${fontSize}px; background-color: $bgColor; margin: 0; padding: ${padding.vertical} ${padding.horizontal};\">" +
            html +
            "</body></html>"

    AndroidView(
        factory = { context ->
            WebView(context).apply {
                alpha = 0.99f
                // JavaScript is switched on for whatever script the html fragment contains.
                settings.javaScriptEnabled = true
                // The view background comes from the colour resource id, separate from
                // htmlBackgroundColor, which only sets the CSS body colour.
                setBackgroundColor(getColor(htmlBackgroundColorResId))
                // The base URL and history URL are empty strings, so the content has no page
                // origin of its own.
                loadDataWithBaseURL("", htmlText, "text/html", "utf-8", "")
            }
        },
        modifier = Modifier
            .fillMaxSize()
            .background(barley),
        update = {
            it.loadDataWithBaseURL("", htmlText, "text/html", "utf-8", "")
        }
    )
}
