/*
 * Renders a read-only, scrollable detail view of one receipt that arrives through navigation
 * arguments. ReceiptDetailsScreen takes the receipt from ReceiptDetailsNavArgs and shows its image
 * first. Below the image it shows a fixed sequence of label/value rows built by InfoField, and
 * each row falls back to "---" when the receipt or that field is null or empty. The back arrow in
 * the top bar calls navigateUp only when a navigator is supplied. The only state held is the
 * scroll position.
 */
package com.norlelio.mall.sunway.screen.submit_receipt

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import com.norlelio.mall.sunway.ui.component.CustomAsyncImage
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.utils.formatNumber
import com.norlelio.mall.sunway.utils.toString
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * Uses default-constructed nav args and no navigator, so the back arrow does nothing here.
 */
@Preview
@Composable
fun ReceiptDetailsScreenPreview() {
    ReceiptDetailsScreen(ReceiptDetailsNavArgs())
}

/**
 * Each row derives its text on its own from the same receipt; every access goes through a safe
 * call, so a null receipt yields "---" in every row instead of throwing.
 */
@Composable
fun ReceiptDetailsScreen(
    args: ReceiptDetailsNavArgs,
    navigator: DestinationsNavigator? = null
) {

    val receipt = args.receipt

    // remember keeps the scroll offset across recompositions; the image plus nine rows can be
    // taller than the screen.
    val scrollState = rememberScrollState()

    // Only the Scaffold's top inset is applied below, to clear the top bar; horizontal spacing
    // comes from the theme's medium dimension instead.
    Scaffold(
        topBar = {
            TopNavigationBar("Receipt", { navigator?.navigateUp() })
        },
        containerColor = barley
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(top = paddingValues.calculateTopPadding())
                .padding(horizontal = defaultDimensions.medium)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // ContentScale.Fit scales the whole receipt image into the available space without
            // cropping; the receipt number doubles as its accessibility description.
            CustomAsyncImage(
                model = receipt?.image.toString(),
                contentDescription = receipt?.receiptNumber,
                contentScale = ContentScale.Fit
            )

            VerticalSpacer()

            // isNullOrEmpty on the safe call is true when either the receipt or the number is
            // null, so both cases show "---".
            InfoField(
                title = "Receipt Number",
                value = if (receipt?.receiptNumber.isNullOrEmpty()) {
                    "---"
                } else {
                    // Reached only for a non-empty string, so toString returns the value
                    // unchanged.
                    receipt?.receiptNumber.toString()
                }
            )
            InfoField(
                title = "Receipt Date Time",
                value = receipt?.receiptDatetime?.let {
                    // The pattern asks for a two-digit day, short month name and four-digit year,
                    // then 12-hour time with an AM/PM marker.
                    it.toString("dd MMM yyyy, hh:mm a")
                } ?: "---"
            )
            // A null amount shows "---" on its own, without the "RM" prefix; otherwise the
            // formatted number follows the currency label.
            InfoField(
                title = "Receipt Amount",
                value = if (receipt?.receiptAmount == null) {
                    "---"
                } else {
                    "RM ${
                        receipt?.receiptAmount?.let {
                            it.formatNumber()
                        } ?: "---"
                    }"
                }
            )
            InfoField(
                title = "Company Brand",
                value = if (receipt?.companyBrand.isNullOrEmpty()) {
                    "---"
                } else {
                    receipt?.companyBrand.toString()
                }
            )
            InfoField(
                title = "Company Name",
                value = if (receipt?.companyName.isNullOrEmpty()) {
                    "---"
                } else {
                    receipt?.companyName.toString()
                }
            )
            InfoField(
                title = "Company Number New",
                value = if (receipt?.companyNumberNew.isNullOrEmpty()) {
                    "---"
                } else {
                    receipt?.companyNumberNew.toString()
                }
            )
            InfoField(
                title = "Company Number Old",
                value = if (receipt?.companyNumberOld.isNullOrEmpty()) {
                    "---"
                } else {
                    receipt?.companyNumberOld.toString()
                }
            )
            InfoField(
                title = "Company SST",
                value = if (receipt?.companySst.isNullOrEmpty()) {
                    "---"
                } else {
                    receipt?.companySst.toString()
                }
            )
            // Shows the stored mall code as is, not a looked-up mall name.
            InfoField(
                title = "Mall",
                value = if (receipt?.mallCode.isNullOrEmpty()) {
                    "---"
                } else {
                    receipt?.mallCode.toString()
                }
            )
            // Trailing spacer keeps the last row away from the bottom edge, because the Scaffold's
            // bottom inset is not applied.
            VerticalSpacer()
        }
    }
}

/**
 * Stacks a caption over its value with small spacers above and below, so adjacent rows are
 * separated by two small gaps.
 */
@Composable
fun InfoField(
    title: String,
    value: String
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        VerticalSpacer(defaultDimensions.small)
        CustomText(title, Font.body2())
        VerticalSpacer(defaultDimensions.extraSmall)
        // The value uses body1 with the flag set, which sets it apart from the body2 caption above
        // it.
        CustomText(value, Font.body1(true))
        VerticalSpacer(defaultDimensions.small)
    }
}
