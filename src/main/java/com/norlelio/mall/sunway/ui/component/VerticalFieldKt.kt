/*
 * Shows a title over its value in a padded column, with a small fixed gap between them, using the
 * shared theme dimensions. The preview below renders it with sample text.
 */
package com.norlelio.mall.sunway.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview

import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.defaultDimensions

/**
 * The value uses bold body1 unless a caller passes another valueTextStyle.
 */
@Composable
fun VerticalField(
    title: String,
    value: String,
    valueTextStyle: TextStyle = Font.body1(true)
) {
    // Padding is medium (20.dp) on the sides and small (10.dp) above and below.
    Column(
        modifier = Modifier.padding(horizontal = defaultDimensions.medium, vertical = defaultDimensions.small),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start){
        CustomText(title)
        // The extraSmall (5.dp) gap separates the title from the value.
        VerticalSpacer(height = defaultDimensions.extraSmall)
        CustomText(text = value, textStyle = valueTextStyle)
    }
}

@Composable
@Preview(showBackground = true)
fun VerticalFieldPreview(){
    VerticalField(title = "Title", value = "Value")
}
