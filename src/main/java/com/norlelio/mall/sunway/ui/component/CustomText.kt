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
import com.norlelio.mall.sunway.ui.theme.mainBlack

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
    // Text wraps at the width; textOverflow applies once maxLines is reached. color, fontSize and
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
        softWrap = true,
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
    // annotations in text. The default ignores taps. Text wraps here too, and there is no
    // minLines.
    ClickableText(
        text = text,
        modifier = modifier,
        style = textStyle.copy(
            color = color,
            fontSize = fontSize,
            textAlign = textAlign
        ),
        softWrap = true,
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
