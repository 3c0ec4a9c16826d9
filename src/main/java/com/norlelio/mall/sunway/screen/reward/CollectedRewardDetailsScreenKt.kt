/*
 * Shows the details of one collected reward voucher: its image with a status badge, date and name,
 * mall and shop fields, description and terms, and a redeem button that appears only while the
 * voucher is active. A view model built from the voucher in the navigation arguments holds the
 * loading flag, the terms text and the scanned QR code. The redeem button's click action is handed
 * the navigator and voucher, and a String result coming back from RedeemScanQRScreenDestination
 * arrives through the recipient. That result is written into the view model's qrCode before
 * useVoucher runs with a RedeemOutcomeHandler. Each clickable field gets its own action object
 * built from the voucher, the navigator or both, so the screen itself only decides which fields to
 * show.
 */
package com.norlelio.mall.sunway.screen.reward

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.lifecycle.viewmodel.compose.viewModel
import com.melviren.sunwaymalls.models.Location
import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.analytics.AnalyticsRewards
import com.norlelio.mall.sunway.data.manager_crm.models.formattedDate
import com.norlelio.mall.sunway.data.manager_crm.models.isActive
import com.norlelio.mall.sunway.data.manager_crm.models.isExpired
import com.norlelio.mall.sunway.data.manager_crm.models.isMultipleShops
import com.norlelio.mall.sunway.data.manager_crm.models.isUsed
import com.norlelio.mall.sunway.data.manager_crm.models.isVoided
import com.norlelio.mall.sunway.data.manager_crm.models.mallData
import com.norlelio.mall.sunway.data.manager_crm.models.shopsObj
import com.norlelio.mall.sunway.screen.DialogNavGraph
import com.norlelio.mall.sunway.screen.destinations.RedeemScanQRScreenDestination
import com.norlelio.mall.sunway.ui.component.CustomAsyncImage
import com.norlelio.mall.sunway.ui.component.CustomLongText
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.FieldButton
import com.norlelio.mall.sunway.ui.component.HorizontalDivider
import com.norlelio.mall.sunway.ui.component.PrimaryButton
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.darkGrey
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.textWhite
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient

/**
 * Both navigator and recipient default to null. A null recipient means a scan result is never
 * handled here, and a null navigator is passed unchanged into every action object.
 */
@DialogNavGraph
@Composable
fun CollectedRewardDetailsScreen(
    reward: CollectedRewardNavArgs,
    navigator: DestinationsNavigator? = null,
    recipient: ResultRecipient<RedeemScanQRScreenDestination, String>? = null
) {

    // viewModel keeps one instance per ViewModelStoreOwner, so the factory and its voucher are
    // used only the first time. Recompositions reuse that same model.
    val vm = viewModel<CollectedRewardDetailsViewModel>(
        factory = CollectedRewardDetailsFactory(reward.voucher)
    )

    // A Canceled result is ignored. For a Value, the scanned string is stored in qrCode first so
    // it is already set when useVoucher is called on the next line.
    recipient?.onNavResult { resp ->
        if (resp is NavResult.Canceled) {
            // do nothing
        } else if (resp is NavResult.Value) {
            vm.qrCode.value = resp.value
            vm.useVoucher(RedeemOutcomeHandler(reward.voucher, navigator))
        }
    }

    // Keying the effect on Unit means the view is logged once each time the screen enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        AnalyticsRewards.logRewardViewed(reward.voucher)
    }

    // observeAsState without an initial value yields null until the LiveData emits, which is why
    // the button falls back to false.
    val isLoading by vm.isLoading.observeAsState()
    // Kept as a State instead of being unwrapped, so OpenTermsAction receives the State object
    // rather than a value frozen at composition.
    val tnc = vm.tnc.observeAsState()

    val scrollState = rememberScrollState()
    val voucher = reward.voucher

    // The checks run in order, so the first match wins. A voucher that is both used and expired
    // shows "Reward Used". A null status draws no badge.
    val status: String? = when {
        voucher.isUsed() -> "Reward Used"
        voucher.isExpired() -> "Reward Expired"
        voucher.isVoided() -> "Reward Voided"
        else -> null
    }

    Scaffold(
        topBar = {
            TopNavigationBar(
                "Reward Details",
                BackNavigationAction(navigator),
                scrollState = scrollState
            )
        },
        bottomBar = {
            if (voucher.isActive()) {
                Column(
                    Modifier
                        .background(Color(0xEDE2DBCF))
                        .padding(defaultDimensions.medium),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    PrimaryButton(
                        "Redeem Reward",
                        isLoading = isLoading ?: false,
                        onClick = OpenRedeemScanQrAction(navigator, voucher)
                    )
                }
            }
        },
        containerColor = barley
    ) { contentPadding ->
        Column(
            Modifier
                .padding(top = contentPadding.calculateTopPadding())
                .verticalScroll(scrollState)
        ) {
            Column(
                Modifier.padding(horizontal = defaultDimensions.medium)
            ) {
                Box {
                    // A voucher that is not active is drawn in greyscale by a colour matrix with
                    // saturation 0. An active one gets no filter.
                    CustomAsyncImage(
                        Modifier.aspectRatio(1f), voucher.imageUrl, voucher.name,

                        colorFilter = if (voucher.isActive()) null else ColorFilter.colorMatrix(
                            ColorMatrix().apply { setToSaturation(0f) }
                        ),
                        contentScale = ContentScale.Crop
                    )

                    // Box stacks its children at the top start by default, so the badge sits over
                    // the image's corner and appears only when a status was chosen above.
                    status?.let {
                        Box(
                            Modifier.background(darkGrey)
                        ) {
                            Box(
                                Modifier.padding(
                                    horizontal = defaultDimensions.small,
                                    vertical = defaultDimensions.extraSmall
                                )
                            ) {
                                Text(
                                    it, color = textWhite, style = Font.subtext(isBold = true)
                                )
                            }
                        }
                    }
                }
                VerticalSpacer()

                CustomText(voucher.formattedDate, Font.subtext())

                VerticalSpacer()

                CustomText(voucher.name, Font.h3())

                VerticalSpacer()
            }
            FieldButton(
                voucher.mallData?.title ?: "---",
                isEnabled = true,
                leadingIconResId = R.drawable.ic_location,
                isClickable = true,
                onFieldClick = OpenMallAboutAction(voucher, navigator)
            )
            Box(Modifier.padding(horizontal = defaultDimensions.medium)) {
                HorizontalDivider()
            }

            // The shop section is left out entirely when shopsObj is empty. Otherwise it takes one
            // of two layouts.
            if (voucher.shopsObj.isNotEmpty()) {

                // With several shops, one summary field labelled "All Shops" replaces the single
                // shop and directions fields.
                if (voucher.isMultipleShops()) {
                    FieldButton(
                        "Participating Shops",
                        value = "All Shops",
                        isEnabled = true,
                        leadingIconResId = R.drawable.ic_shop,
                        isClickable = true,
                        onFieldClick = OpenParticipatingShopsAction(voucher, navigator)
                    )
                    Box(Modifier.padding(horizontal = defaultDimensions.medium)) {
                        HorizontalDivider()
                    }
                } else {
                    // The list is known to be non-empty here, but the nullable type keeps the
                    // title and venue fallbacks to "---".
                    val shop: Location? = voucher.shopsObj.firstOrNull()

                    FieldButton(
                        "Shop",
                        value = shop?.title ?: "---",
                        isEnabled = true,
                        leadingIconResId = R.drawable.ic_shop,
                        isClickable = true,
                        onFieldClick = OpenFirstShopAction(voucher, navigator)
                    )
                    Box(Modifier.padding(horizontal = defaultDimensions.medium)) {
                        HorizontalDivider()
                    }

                    // The value shown is the shop's venue, while the click goes to LaunchMapAction
                    // with the voucher and navigator.
                    FieldButton(
                        "Go Now",
                        value = shop?.venue ?: "---",
                        isEnabled = true,
                        leadingIconResId = R.drawable.ic_navigate,
                        isClickable = true,
                        onFieldClick = LaunchMapAction(voucher, navigator)
                    )
                    Box(Modifier.padding(horizontal = defaultDimensions.medium)) {
                        HorizontalDivider()
                    }
                }
            }
            // The voucher id is shown as the code only for used vouchers.
            if (voucher.isUsed()) {
                FieldButton(
                    "Voucher Code",
                    value = voucher.id,
                    isEnabled = true,
                    leadingIconResId = R.drawable.ic_voucher,
                    isClickable = true,
                    onFieldClick = ShowVoucherCodeAction(voucher),
                )
                Box(Modifier.padding(horizontal = defaultDimensions.medium)) {
                    HorizontalDivider()
                }
            }

            Column(
                Modifier.padding(horizontal = defaultDimensions.medium)
            ) {
                VerticalSpacer()
                CustomLongText(voucher.description)
                VerticalSpacer()
            }

            HorizontalDivider(Modifier.padding(horizontal = defaultDimensions.medium))

            FieldButton(
                "Terms and Conditions",
                isEnabled = true,
                isClickable = true,
                onFieldClick = OpenTermsAction(navigator, tnc)
            )

            HorizontalDivider(Modifier.padding(horizontal = defaultDimensions.medium))

            VerticalSpacer()

            // Adds room for the bottom bar when it is present, its inset plus a medium gap, so the
            // last field can scroll clear of it.
            if (voucher.isActive()) {
                VerticalSpacer(defaultDimensions.medium)
                VerticalSpacer(contentPadding.calculateBottomPadding())
            }
        }
    }
}
