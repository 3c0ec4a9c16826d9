/*
 * Renders the account screen's "My Account" block as a Compose column: a heading, five clickable
 * field rows and a closing divider. The composable holds no state, and each row only calls the
 * lambda the caller passes in, so the caller decides what each tap does. The preview passes empty
 * lambdas to render the layout alone.
 */
package com.norlelio.mall.sunway.screen.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.FieldButton
import com.norlelio.mall.sunway.ui.component.HorizontalDivider
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.defaultDimensions

@Composable
fun MyAccountSection(
    onClickMyProfile: () -> Unit,
    onClickMyInterests: () -> Unit,
    onClickMallKiddie: () -> Unit,
    onClickCarPlateNumber: () -> Unit,
    onClickNotificationSettings: () -> Unit,
) {
    // The outer column has only top padding so the field rows can span the full width, while the
    // heading and divider get horizontal padding of their own.
    Column(
        modifier = Modifier
            .padding(top = defaultDimensions.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This inner column exists only to inset the heading horizontally without insetting the
        // rows below it.
        Column(
            modifier = Modifier
                .padding(horizontal = defaultDimensions.medium),

            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            CustomText(
                text = "My Account",
                textStyle = Font.h3()
            )
            VerticalSpacer(height = defaultDimensions.small)
        }
        // Rows appear in the order written here, not in the parameter order, so reordering the
        // parameters does not change the layout.
        FieldButton(
            title = "My Profile",
            isClickable = true,
            onFieldClick = onClickMyProfile
        )
        FieldButton(
            title = "Sunway Malls Kiddie",
            isClickable = true,
            onFieldClick = onClickMallKiddie
        )
        // Of the five rows, only this one passes a tag.
        FieldButton(
            title = "Car Plate Number",
            isClickable = true,
            onFieldClick = onClickCarPlateNumber,
            tag = "New"
        )
        FieldButton(
            title = "My Interests",
            isClickable = true,
            onFieldClick = onClickMyInterests
        )
        FieldButton(
            title = "Notification Settings",
            isClickable = true,
            onFieldClick = onClickNotificationSettings
        )
        // VerticalSpacer is called here without a height, so it uses its default.
        VerticalSpacer()
        HorizontalDivider(modifier = Modifier.padding(horizontal = defaultDimensions.medium))
    }
}

@Preview
@Composable
fun MyAccountSectionPreview() {
    MyAccountSection(
        onClickMyProfile = {},
        onClickMyInterests = {},
        onClickMallKiddie = {},
        onClickCarPlateNumber = {},
        onClickNotificationSettings = {}
    )
}
