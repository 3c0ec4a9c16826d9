/*
 * Renders an account section with a heading and five clickable rows, each forwarding its tap to
 * the matching caller-supplied callback. It holds no state, so the caller's lambdas decide what
 * each row does.
 */
package com.norlelio.mall.sunway.screen.account

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.FieldButton
import com.norlelio.mall.sunway.ui.component.HorizontalDivider
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.defaultDimensions

@Composable
fun SunwayMallsSection(
    onClickAboutUs: () -> Unit,
    onClickContactUs: () -> Unit,
    onClickChatNow: () -> Unit,
    onClickPrivacyPolicy: () -> Unit,
    onClickTermsAndConditions: () -> Unit,
) {
    Column(Modifier.padding(top = defaultDimensions.medium)) {
        // This inner column pads only the heading sideways; the outer column adds top padding
        // only, so the rows get no extra horizontal inset from it.
        Column(Modifier.padding(horizontal = defaultDimensions.medium)) {
            CustomText("Sunway Malls", Font.h3())
            VerticalSpacer(defaultDimensions.small)
        }

        FieldButton("About Us", isClickable = true, onFieldClick = onClickAboutUs)
        FieldButton("Contact Us", isClickable = true, onFieldClick = onClickContactUs)
        FieldButton("Chat Now", isClickable = true, onFieldClick = onClickChatNow)
        FieldButton("Privacy Policy", isClickable = true, onFieldClick = onClickPrivacyPolicy)
        FieldButton("Terms & Conditions", isClickable = true, onFieldClick = onClickTermsAndConditions)
        // The spacer uses its default height, and the divider shares the heading's horizontal
        // inset.
        VerticalSpacer()
        HorizontalDivider(Modifier.padding(horizontal = defaultDimensions.medium))
    }
}

@Composable
@Preview
fun SunwayMallsSectionPreview() {
    // Empty lambdas fill all five callbacks so the preview renders with nothing wired up.
    SunwayMallsSection({}, {}, {}, {}, {})
}
