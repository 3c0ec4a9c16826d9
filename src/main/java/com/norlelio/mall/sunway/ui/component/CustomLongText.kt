/*
 * Renders text whose http and https URLs are underlined and tappable, and cuts it to eight lines
 * with a "More" button when it runs longer. Two remembered flags drive this. A LaunchedEffect
 * measures the plain text off-screen and sets isTruncated, and the button's click is the only
 * place that sets isExpanded. The ClickableText reads isExpanded for its line limit, and a tap on
 * a URL span hands that span's URL to the platform URI handler.
 */
package com.norlelio.mall.sunway.ui.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.cocoa
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.mainBlack
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.utils.getScreenWidth

/**
 * With isExpandable false the text has no line cap and the button never shows, so it renders like
 * plain linked text.
 */
@Composable
fun CustomLongText(
    text: String,
    textStyle: TextStyle = Font.body2(),
    textOverflow: TextOverflow = TextOverflow.Visible,
    color: Color = mainBlack,
    textAlign: TextAlign = TextAlign.Start,
    fontSize: TextUnit = textStyle.fontSize,
    isExpandable: Boolean = true ,
    modifier: Modifier = Modifier,
) {

    // Only ever set to true, by the button, so once opened the text stays fully shown while this
    // composable remains in the composition.
    val isExpanded = remember { mutableStateOf(false) }
    // Starts false, so the first frames show no button until the measuring effect has run.
    val isTruncated = remember { mutableStateOf(false) }
    val textMeasurer = rememberTextMeasurer()
    val uriHandler = LocalUriHandler.current
    // Read for the measuring width only; it is not a key of the LaunchedEffect, so a width change
    // alone does not measure again.
    val screenWidth = getScreenWidth()

    // Rebuilt on each recomposition; styles and annotations share the same ranges, so each styled
    // span is also tappable.
    val annotatedString = buildAnnotatedString {
        append(text)
        // \S+ runs up to the next whitespace, so punctuation stuck to the end of a URL becomes
        // part of the match.
        for (url in Regex("\\b(https?://\\S+)").findAll(text)) {
            // range.last is inclusive while end is exclusive, so a match over 4..10 is styled from
            // 4 up to 11.
            addStyle(SpanStyle(color = cocoa, textDecoration = TextDecoration.Underline),
                start = url.range.first, end = url.range.last + 1
            )
            // The "URL" tag must match the tag the click handler looks up.
            addStringAnnotation(
                tag = "URL",
                annotation = url.value,
                start = url.range.first, end = url.range.last + 1
            )
        }
    }

    // Measure the text at the available width to find out whether it exceeds the line limit
    LaunchedEffect(text, fontSize) {
        // The plain text is measured, not annotatedString, so the count depends on style, font
        // size and width alone.
        val measuredText = textMeasurer.measure(
            text = text,
            style = textStyle.copy(fontSize = fontSize),
            constraints = Constraints.fixedWidth((screenWidth - defaultDimensions.medium.value * 2).toInt())
        )
        // The limit of 8 lines must match the maxLines value used below when collapsed. This
        // measures with textStyle at the same fontSize used for display.
        isTruncated.value = measuredText.lineCount > 8
    }

    Column (
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // maxLines only takes 8 when expandable and not expanded, which matches the measured
        // limit.
        ClickableText(
            modifier = modifier,
            text = annotatedString,
            style = textStyle.copy(color = color, fontSize = fontSize, textAlign = textAlign),
            overflow = textOverflow,
            maxLines = if (isExpandable && !isExpanded.value) 8 else Int.MAX_VALUE,
            onClick = { offset ->
                annotatedString.getStringAnnotations(
                    tag = "URL",
                    start = offset,
                    end = offset
                ).firstOrNull()?.let { annotation ->
                    uriHandler.openUri(annotation.item)
                }
            }
        )

        // All three checks must hold, so text within eight lines or already opened shows no
        // button.
        if (isTruncated.value && isExpandable && !isExpanded.value) {

            VerticalSpacer()

            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                ToggleButton(onClick = {
                    isExpanded.value = true
                })
            }
        }
    }
}

/**
 * Private helper drawing the fixed-height "More" button; the caller decides what a click does.
 */
@Composable
private fun ToggleButton(
    onClick: () -> Unit
) {

    Button(
        modifier = Modifier.height(27.dp),
        onClick = onClick,
        colors = ButtonDefaults.buttonColors(containerColor = barley),
        border = BorderStroke(1.dp, cocoa),
        contentPadding = PaddingValues(
            horizontal = defaultDimensions.small,
            vertical = defaultDimensions.extraSmall
        )
    ) {
        CustomText(
            text = "More",
            color = mainBlack
        )
    }
}
