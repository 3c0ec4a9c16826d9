/*
 * Renders a dropdown-style field: an optional label above a 40dp rounded, bordered box that shows
 * either the selected value or a grey placeholder, with a down-notch icon at the right. Tapping
 * the box only forwards to onClick. The field stores no selection of its own, so the caller must
 * open any option list and pass the chosen value back through selectedOptionValue.
 */
package com.norlelio.mall.sunway.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.mainBlack
import com.norlelio.mall.sunway.ui.theme.midGrey
import com.norlelio.mall.sunway.ui.theme.shapes

@Composable
fun CustomOptionsField(
    label: String? = null,
    placeholder:String = "Select option",
    options : List<CustomOption> = emptyList(),
    selectedOptionValue: String? = null,
    onClick: () -> Unit = {},
    onSelectOption: (CustomOption) -> Unit = {},
    modifier: Modifier = Modifier,
){
    var isOptionsOpen by remember { mutableStateOf(false) }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // An empty string counts as no label, so neither the label text nor the spacer under it is
        // drawn.
        if(!label.isNullOrEmpty()) {
            CustomText(
                text = label,
                modifier = Modifier.fillMaxWidth(),
                color = mainBlack
            )
            VerticalSpacer(
                height = defaultDimensions.extraSmall
            )
        }
        // Clip comes before background so the barley fill follows the rounded shape, and the
        // border uses the same shape. The caller's modifier is chained last, after the fixed
        // height, the padding and the click handler, rather than first.
        Box(
            modifier = Modifier
                .clip(shapes.medium)
                .background(barley)
                .border(1.dp, mainBlack, shapes.medium)
                .fillMaxWidth()
                .height(40.dp)
                .padding(horizontal = defaultDimensions.small)
                .clickable {
                    // Only the callback runs here; the displayed value changes only when the
                    // caller passes a new selectedOptionValue.
                    onClick()
                }
                .then(modifier),
            contentAlignment = Alignment.Center
        ) {

            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only null shows the placeholder. An empty string is drawn as empty text, which
                // leaves the box blank.
                if(selectedOptionValue == null){
                    CustomText(text = placeholder, color = midGrey)
                }else {
                    CustomText(text = selectedOptionValue)
                }
                // SpaceBetween keeps the value text on the left and pushes this icon to the right
                // edge.
                Icon(
                    R.drawable.ic_notch_down,
                    mainBlack
                )
            }
        }
    }
}

@Preview
@Composable
fun CustomOptionsFieldPreview(){
    // With all defaults there is no label and a null selection, so the preview shows the "Select
    // option" placeholder.
    CustomOptionsField()
}
