/*
 * Builds the car plate screen as one vertically scrolling column: fixed intro text, an underlined
 * link for each mall with smart parking, then either an add-plate prompt or the list of registered
 * plates. Malls and plates are read from the two State holders on each recomposition, so when
 * either value changes the links and plate rows are drawn again. Link clicks and navigation are
 * handed off to objects built from the passed context, mall, plate and navigator; the navigator
 * may be null.
 */
package com.norlelio.mall.sunway.screen.account

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import com.melviren.sunwaymalls.models.LicensePlate
import com.melviren.sunwaymalls.models.Mall
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.cocoa
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Composable
internal fun CarPlateNumberScreenContent(
    scrollState: ScrollState,
    navigator: DestinationsNavigator?,
    mallsState: State<Map<Int, Mall>?>,
    context: Context,
    licensePlatesState: State<List<LicensePlate>?>
) {
    // The caller owns the scroll state, so the scroll position lives as long as the caller keeps
    // that ScrollState.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
    ) {
        // Horizontal padding is applied once here, so every text, link and plate row below shares
        // the same side margins.
        Column(modifier = Modifier.padding(horizontal = defaultDimensions.medium)) {
            CustomText(text = "Introducing Smart Parking! Register your vehicle's number plate to unlock exclusive parking promotions and rates. Never miss out on special offers and enjoy the ultimate convenience at your fingertips.")
            VerticalSpacer(defaultDimensions.small)
            CustomText(text = "Maximum 4 cars.")

            VerticalSpacer()

            // Only malls that offer smart parking get a link
            val mallsList = mallsState.value?.values?.filter {
                // If the malls map is null, the list is null and no links are drawn; link order
                // follows the map's values.
                it.smartparking != null && it.smartparking.toString()
                    .isNotEmpty()
            }
            mallsList?.forEach {
                val text = buildAnnotatedString {
                    // Tag and annotation wrap the whole appended title, so the full link text
                    // falls inside the annotated range.
                    pushStringAnnotation(
                        tag = "smartparking",
                        annotation = "smartparking"
                    )
                    withStyle(
                        style = SpanStyle(
                            color = cocoa,
                            textDecoration = TextDecoration.Underline
                        )
                    ) {
                        // A mall titled "Alpha" shows the link text "Alpha Smart Parking".
                        append(it.title + " Smart Parking")
                    }
                    pop()
                }
                CustomText(
                    text = text,
                    onClick = SmartParkingClickHandler(
                        text,
                        context,
                        it
                    )
                )
                VerticalSpacer(defaultDimensions.small)
            }

            VerticalSpacer(defaultDimensions.small)

            val licensePlates = licensePlatesState.value
            // A null value and an empty list both show the add prompt instead of plate rows.
            if (licensePlates.isNullOrEmpty()) {
                // No license plates found
                val addCarPlateAction = remember(navigator) { NavigateToAddCarPlate(navigator) }
                AddACarPlateNumber(onClickAdd = addCarPlateAction)
            } else {
                //let's populate the cars list
                val list = licensePlatesState.value
                // Each plate gets its own row and edit action, followed by a spacer, in list
                // order.
                list?.forEach {
                    CarPlateNumber(
                        licencePlate = it,
                        onClickEdit = EditCarPlateAction(it, navigator)
                    )
                    VerticalSpacer()
                }
            }

        }
    }
}
