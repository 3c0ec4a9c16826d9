package com.norlelio.mall.sunway.screen.reward

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.android.gms.maps.model.LatLng
import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.analytics.AnalyticsRewards
import com.norlelio.mall.sunway.analytics.EventParams
import com.norlelio.mall.sunway.data.manager_crm.models.getFormattedDate
import com.norlelio.mall.sunway.data.manager_crm.models.getMallData
import com.norlelio.mall.sunway.data.manager_crm.models.getShopsObj
import com.norlelio.mall.sunway.data.manager_crm.models.isMultipleShops
import com.norlelio.mall.sunway.screen.DialogNavGraph
import com.norlelio.mall.sunway.screen.destinations.LoginScreenDestination
import com.norlelio.mall.sunway.screen.destinations.MallDetailsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.MapGestureDestination
import com.norlelio.mall.sunway.screen.destinations.ShopDetailScreenDestination
import com.norlelio.mall.sunway.screen.destinations.ShopsDialogDestination
import com.norlelio.mall.sunway.screen.destinations.TermsDialogDestination
import com.norlelio.mall.sunway.ui.component.CustomAlertDialog
import com.norlelio.mall.sunway.ui.component.CustomAsyncImage
import com.norlelio.mall.sunway.ui.component.CustomLongText
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.FieldButton
import com.norlelio.mall.sunway.ui.component.HorizontalDivider
import com.norlelio.mall.sunway.ui.component.PrimaryButton
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.getBarley
import com.norlelio.mall.sunway.ui.theme.getDefaultDimensions
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@DialogNavGraph
@Composable
fun OpenRewardDetailsScreen(openRewardCode: String, navigator: DestinationsNavigator? = null) {

    // The factory takes openRewardCode only when the ViewModel is first created for this owner.
    // Later compositions reuse that instance, even if a different code is passed.
    val model = viewModel<OpenRewardDetailsViewModel>(factory = OpenRewardDetailsFactory(openRewardCode))

    val isLoggedIn = model.isLoggedIn().observeAsState()
    val voucher = model.getVoucher().observeAsState()
    val isSuccessCollectDialog = model.isSuccessCollectDialog().observeAsState()
    val isLoading = model.isLoading().observeAsState()

    val scrollState = rememberScrollState()

    // Runs once, on first composition, with whatever voucher.value holds then. It is not re-run
    // when the voucher arrives later, so the logged value may be null.
    LaunchedEffect(Unit) {
        AnalyticsRewards.logRewardViewed(voucher.value)
    }

    Scaffold(
        topBar = {
            TopNavigationBar(
                text = "Reward Detail",
                onBackClick = { navigator?.navigateUp() }
            )
        },
        bottomBar = {
            Column(modifier = Modifier
                .background(Color(0xEDE2DBCF))
                .padding(getDefaultDimensions().medium), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                PrimaryButton(text = "Collect Reward", onClick = {
                    if (isLoggedIn.value!!) {
                        voucher.value?.let {
                            AnalyticsRewards.logRewardCollectTapped(it)
                            // Only a true status logs the collection and raises the success
                            // dialog. A false status leaves the screen unchanged.
                            model.collectVoucher(it, { status ->
                                if (status) {
                                    AnalyticsRewards.logRewardCollected(it)
                                    // Writing to this LiveData re-composes the screen through
                                    // isSuccessCollectDialog, which shows the CustomAlertDialog
                                    // below.
                                    model.isSuccessCollectDialog().value = true
                                }
                            })
                        }
                    } else {
                        // A signed-out user is sent to login and nothing is collected.
                        navigator?.navigate(LoginScreenDestination())
                    }
                }, isLoading = isLoading.value ?: false)


            }
        },
        containerColor = getBarley()
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(top = paddingValues.calculateTopPadding())
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier.padding(horizontal = getDefaultDimensions().medium),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                CustomAsyncImage(
                    url = voucher.value?.imageLink.toString(),
                    description = voucher.value?.name,
                    modifier = Modifier.aspectRatio(1f),
                    contentScale = ContentScale.Crop,
                    crossfade = true
                )

                VerticalSpacer()

                CustomText(text = voucher.value?.let { getFormattedDate(it) } ?: "---", font = Font.subtext())

                VerticalSpacer()

                CustomText(text = voucher.value?.name ?: "---", font = Font.h3())

                VerticalSpacer()
            }

            FieldButton(
                title = voucher.value?.let { getMallData(it) }?.title ?: "---",
                iconLocation = R.drawable.ic_location,
                showArrow = true,
                onClick = {
                    voucher.value?.let { getMallData(it) }?.let {
                        // The mall came from the current voucher, so voucher.value is non-null at
                        // this point.
                        AnalyticsRewards.logRewardMallTapped(voucher.value!!, it)
                        navigator?.navigate(MallDetailsScreenDestination(it))
                    }
                }
            )

            Box(modifier = Modifier.padding(horizontal = getDefaultDimensions().medium)) {
                HorizontalDivider()
            }

            // With no shops, no shop, navigation or divider rows are drawn at all.
            if (voucher.value?.let { getShopsObj(it) }.isNullOrEmpty()) {

            } else if (voucher.value?.let { isMultipleShops(it) } == true) {
                FieldButton(
                    title = "Participating Shops",
                    text = "All Shops",
                    iconLocation = R.drawable.ic_shop,
                    showArrow = true,
                    onClick = {
                        navigator?.navigate(ShopsDialogDestination(voucher.value!!))
                    }
                )
                Box(modifier = Modifier.padding(horizontal = getDefaultDimensions().medium)) {
                    HorizontalDivider()
                }
            } else {
                // A single shop gets its own row and a "Go Now" row, both built from the first
                // entry.
                FieldButton(
                    title = "Shop",
                    text = voucher.value?.let { getShopsObj(it) }?.firstOrNull()?.title ?: "---",
                    iconLocation = R.drawable.ic_shop,
                    showArrow = true,
                    onClick = {
                        voucher.value?.let { getShopsObj(it) }
                            ?.firstOrNull()?.let { it1 ->
                                AnalyticsRewards.logRewardShopTapped(eventParams = EventParams(), shop = it1, voucherModel = voucher.value!!)
                                navigator?.navigate(
                                    ShopDetailScreenDestination(
                                        it1
                                    )
                                )
                            }
                    }
                )

                Box(modifier = Modifier.padding(horizontal = getDefaultDimensions().medium)) {
                    HorizontalDivider()
                }

                //Navigate Button
                FieldButton(
                    title = "Go Now",
                    text = voucher.value?.let { getShopsObj(it) }?.firstOrNull()?.venue
                        ?: "---",
                    iconLocation = R.drawable.ic_navigate,
                    showArrow = true,
                    onClick = {
                        voucher.value?.let {
                            // A missing latitude or longitude becomes 0.0. For example, a shop
                            // with no coordinates opens the map at LatLng(0.0, 0.0).
                            val position = LatLng(
                                getShopsObj(it)?.firstOrNull()?.latitude?.toDouble() ?: 0.0,
                                getShopsObj(it)?.firstOrNull()?.longitude?.toDouble() ?: 0.0
                            )

                            AnalyticsRewards.logRewardMapTapped(voucher.value!!, position)
                            navigator?.navigate(MapGestureDestination(position))
                        }
                    }
                )

                Box(modifier = Modifier.padding(horizontal = getDefaultDimensions().medium)) {
                    HorizontalDivider()
                }
            }

            Column(
                modifier = Modifier.padding(horizontal = getDefaultDimensions().medium),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                VerticalSpacer()

                CustomLongText(
                    text = voucher.value?.description ?: "---",
                    shouldBeColor = false
                )

                VerticalSpacer()
            }

            // The terms row and both trailing spacers sit inside this branch, so they are added
            // only when tnc is non-empty.
            if (!voucher.value?.tnc.isNullOrEmpty()) {
                HorizontalDivider(modifier = Modifier.padding(horizontal = getDefaultDimensions().medium))
                FieldButton(
                    title = "Terms and Conditions",
                    showArrow = true,
                    onClick = {
                        voucher.value?.let { AnalyticsRewards.logRewardTermsTapped(it) }
                        navigator?.navigate(TermsDialogDestination(voucher.value!!))
                    }
                )

                HorizontalDivider(modifier = Modifier.padding(horizontal = getDefaultDimensions().medium))

                VerticalSpacer(getDefaultDimensions().medium)

                // The scrolling Column only applies the top padding. This spacer gives the bottom
                // bar's height as extra scroll room so the last content can clear it.
                VerticalSpacer(paddingValues.calculateBottomPadding())
            }
        }
    }

    // Drawn outside the Scaffold so it overlays the whole screen. Dismissing resets the flag, so
    // the dialog stays hidden until the next successful collect.
    CustomAlertDialog(
        visibility = isSuccessCollectDialog.value ?: false,
        title = "Reward successfully collected",
        desc = "You can find it in \u201cMy Collected Rewards\u201d.",
        positiveBtnTxt = "OK",
        onDismiss = { model.isSuccessCollectDialog().value = false }
    )
}

@Preview
@Composable
fun OpenRewardDetailsScreenPreview() {
    // Passes no navigator, so every navigation call on the preview is a no-op.
    OpenRewardDetailsScreen("")
}
