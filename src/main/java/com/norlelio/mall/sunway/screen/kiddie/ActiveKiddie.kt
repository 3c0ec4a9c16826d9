/*
 * Renders one child's summary card. An outer row sizes itself to its content's tallest intrinsic
 * height and is clipped to the medium shape. Inside, a highlighted row shows the name, a gender
 * icon and the preferred tier on the left, with a VIEW action on the right. The caller supplies
 * the Kid and a callback, nothing is stored here, and a preview builds a sample Kid for the design
 * tool.
 */
package com.norlelio.mall.sunway.screen.kiddie

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melviren.sunwaymalls.models.Kid
import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.data.manager_crm.models.formattedText
import com.norlelio.mall.sunway.data.manager_crm.models.membershipTierEnum
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.HorizontalSpacer
import com.norlelio.mall.sunway.ui.component.Icon
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.highlight
import com.norlelio.mall.sunway.ui.theme.milkTea
import com.norlelio.mall.sunway.ui.theme.shapes
import com.norlelio.mall.sunway.ui.theme.textWhite
import java.time.OffsetDateTime

@Composable
fun ActiveKiddie(
    kiddie: Kid,
    onClickView: ()->Unit
) {
    // Only the exact string "M" selects the male icon; any other value, including "m" or an empty
    // string, shows the female icon.
    val genderIcon = if(kiddie.gender=="M") R.drawable.ic_male else  R.drawable.ic_female
    // IntrinsicSize.Max gives the row a definite height from its children, so the inner row's
    // fillMaxSize fills that height instead of an unbounded one; the clip rounds the highlight
    // background drawn inside.
    Row(Modifier
        .fillMaxWidth()
        .height(IntrinsicSize.Max)
        .clip(shapes.medium)){
        Row(Modifier
            .fillMaxSize()
            .background(highlight)
            .padding(defaultDimensions.medium),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically){
            Column {
                Row{
                    CustomText(
                        text = kiddie.name,
                        textStyle = Font.body1(isBold = true),
                        maxLines = 1,
                        textOverflow = TextOverflow.Clip,
                        color = textWhite,
                    )
                    HorizontalSpacer(width = defaultDimensions.extraSmall)
                    Icon(
                        iconResId = genderIcon,
                        tint = barley,
                        size = 16.dp
                    )
                }
                // The tier wording comes from the membershipTierEnum and formattedText extensions,
                // so the text after "Preferred: " follows however they map the kid's data.
                CustomText(
                    text = "Preferred: ${kiddie.membershipTierEnum.formattedText}",
                    textStyle = Font.subtext(),
                    maxLines = 1,
                    textOverflow = TextOverflow.Clip,
                    color = textWhite,
                )
            }

            // Only this label is clickable, not the whole card, so the tap target is just the size
            // of the text.
            CustomText(
                text = "VIEW",
                textStyle = Font.button2(),
                color = milkTea,
                modifier = Modifier.clickable { onClickView() }
            )
        }
    }
}
@Preview
@Composable
fun ActiveKiddiePreview(){
    // OffsetDateTime.now() makes that field of the sample take the time of each preview render.
    val kid = Kid(
        "Kiddie",
        "12345678",
        "12345678",
        "Leo Cubs",
        "M",
        OffsetDateTime.now()
    )
    ActiveKiddie(kiddie = kid, onClickView = {})
}
