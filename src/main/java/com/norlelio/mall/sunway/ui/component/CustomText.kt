package com.norlelio.mall.sunway.ui.component

import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.MainBlack

/**
 * Custom text component
 */
@Composable
fun CustomText(
    text: String,
    textStyle: TextStyle = Font.body2(),
    textOverflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    color: Color = mainBlack,
    textAlign: TextAlign = TextAlign.Start,
    fontSize: TextUnit = textStyle.fontSize,
    modifier: Modifier = Modifier
) {
    // Wrapping is off, so each line stays on one visual line and textOverflow cuts it at the
    // width. maxLines and minLines then count only explicit line breaks. color, fontSize and
    // textAlign always replace the values in textStyle.
    BasicText(
        text = text,
        modifier = modifier,
        style = textStyle.copy(
            color = color,
            fontSize = fontSize,
            textAlign = textAlign
        ),
        overflow = textOverflow,
        softWrap = false,
        maxLines = maxLines,
        minLines = minLines
    )
}

/**
 * Custom text component with bindable clickable text
 */
@Composable
fun CustomText(
    text: AnnotatedString,
    textStyle: TextStyle = Font.body2(),
    textOverflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = Int.MAX_VALUE,
    color: Color = mainBlack,
    textAlign: TextAlign = TextAlign.Start,
    fontSize: TextUnit = textStyle.fontSize,
    onClick: (Int) -> Unit = {},
    modifier: Modifier = Modifier
) {
    // onClick receives the character offset of the tapped position, which can be used to look up
    // annotations in text. The default ignores taps. Wrapping is off here too, and there is no
    // minLines.
    ClickableText(
        text = text,
        modifier = modifier,
        style = textStyle.copy(
            color = color,
            fontSize = fontSize,
            textAlign = textAlign
        ),
        softWrap = false,
        overflow = textOverflow,
        maxLines = maxLines,
        onClick = onClick
    )
}

@Preview
@Composable
fun CustomTextPreview() {
    CustomText("Hello World")
}
