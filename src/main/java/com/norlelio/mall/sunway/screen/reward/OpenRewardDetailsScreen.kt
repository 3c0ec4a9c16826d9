/*
 * Shows one open reward, found by its code, as a scrolling details page with a fixed collect
 * button at the bottom and a dialog confirming a successful collect. A view model built from the
 * code supplies LiveData for the voucher, login state, loading flag and dialog flag, and the
 * screen reads each as Compose state. Every text field shows "---" until the voucher arrives, and
 * the shop rows depend on how many shops the voucher lists. Clicks are handed to action objects
 * that receive the navigator and, where needed, the state holders themselves.
 */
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
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.analytics.AnalyticsRewards
import com.norlelio.mall.sunway.data.manager_crm.models.formattedDate
import com.norlelio.mall.sunway.data.manager_crm.models.isMultipleShops
import com.norlelio.mall.sunway.data.manager_crm.models.mallData
import com.norlelio.mall.sunway.data.manager_crm.models.shopsObj
import com.norlelio.mall.sunway.screen.DialogNavGraph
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
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * The navigator defaults to null so the screen can be built without navigation, as the preview
 * does. Each action below is handed this possibly null navigator.
 */
@DialogNavGraph
@Composable
fun OpenRewardDetailsScreen(openRewardCode: String, navigator: DestinationsNavigator? = null) {

    // The factory is only used when the owner's view model store has no instance of this class
    // yet. Otherwise the existing model is returned and this openRewardCode is not passed to it
    // again.
    val model = viewModel<OpenRewardDetailsViewModel>(factory = OpenRewardDetailsFactory(openRewardCode))

    // observeAsState with no initial value starts from the LiveData's current value, which can be
    // null. That is why every read below falls back with ?: or a null check.
    val isLoggedIn = model.isLoggedIn.observeAsState()
    val voucher = model.voucher.observeAsState()
    val isSuccessCollectDialog = model.isSuccessCollectDialog.observeAsState()
    val isLoading = model.isLoading.observeAsState()
    // Wrapping the terms in derivedStateOf gives OpenTermsAction a State object rather than a
    // copied string. Reading it later returns the terms of whatever voucher is loaded at that
    // moment.
    val tnc = remember { derivedStateOf { voucher.value?.tnc } }

    val scrollState = rememberScrollState()

    // Runs once the voucher has loaded, so the logged value is never null.
    LaunchedEffect(voucher.value != null) {
        voucher.value?.let { AnalyticsRewards.logRewardViewed(it) }
    }

    Scaffold(
        topBar = {
            TopNavigationBar(
                screenTitle = "Reward Detail",
                onClickBack = NavigateUpAction(navigator)
            )
        },
        bottomBar = {
            Column(modifier = Modifier
                .background(Color(0xEDE2DBCF))
                .padding(defaultDimensions.medium), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                // The collect action gets the login and voucher State holders instead of their
                // values, so it can read them when clicked. A null loading flag counts as not
                // loading.
                PrimaryButton(label = "Collect Reward", onClick = CollectVoucherAction(model, navigator, isLoggedIn, voucher), isLoading = isLoading.value ?: false)


            }
        },
        containerColor = barley
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(top = paddingValues.calculateTopPadding())
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier.padding(horizontal = defaultDimensions.medium),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                CustomAsyncImage(
                    model = voucher.value?.imageLink.toString(),
                    contentDescription = voucher.value?.name,
                    modifier = Modifier.aspectRatio(1f),
                    contentScale = ContentScale.Crop
                )

                VerticalSpacer()

                CustomText(text = voucher.value?.formattedDate ?: "---", textStyle = Font.subtext())

                VerticalSpacer()

                CustomText(text = voucher.value?.name ?: "---", textStyle = Font.h3())

                VerticalSpacer()
            }

            // The mall row is always shown, even while the voucher is still loading; its title
            // then reads "---".
            FieldButton(
                title = voucher.value?.mallData?.title ?: "---",
                leadingIconResId = R.drawable.ic_location,
                isClickable = true,
                onFieldClick = OpenAboutMallAction(voucher, navigator)
            )

            Box(modifier = Modifier.padding(horizontal = defaultDimensions.medium)) {
                HorizontalDivider()
            }

            // The shop rows have three cases. A null or empty shop list adds nothing. If
            // isMultipleShops() is true, one "All Shops" row is added. Otherwise, with a list of
            // one shop for example, a Shop row and a Go Now row are both built from the first
            // entry.
            if (voucher.value?.shopsObj.isNullOrEmpty()) {

            } else if (voucher.value?.isMultipleShops() == true) {
                FieldButton(
                    title = "Participating Shops",
                    value = "All Shops",
                    leadingIconResId = R.drawable.ic_shop,
                    isClickable = true,
                    onFieldClick = OpenParticipatingShopsAction(voucher, navigator)
                )
                Box(modifier = Modifier.padding(horizontal = defaultDimensions.medium)) {
                    HorizontalDivider()
                }
            } else {
                // This branch is only reached with a non-empty list, so firstOrNull() finds an
                // entry here. The "---" fallback applies only if that shop's title is null.
                FieldButton(
                    title = "Shop",
                    value = voucher.value?.shopsObj?.firstOrNull()?.title ?: "---",
                    leadingIconResId = R.drawable.ic_shop,
                    isClickable = true,
                    onFieldClick = OpenFirstShopDetailsAction(voucher, navigator)
                )

                Box(modifier = Modifier.padding(horizontal = defaultDimensions.medium)) {
                    HorizontalDivider()
                }

                //Navigate Button
                FieldButton(
                    title = "Go Now",
                    value = voucher.value?.shopsObj?.firstOrNull()?.venue
                        ?: "---",
                    leadingIconResId = R.drawable.ic_navigate,
                    isClickable = true,
                    onFieldClick = OpenFirstShopMapAction(voucher, navigator)
                )

                Box(modifier = Modifier.padding(horizontal = defaultDimensions.medium)) {
                    HorizontalDivider()
                }
            }

            Column(
                modifier = Modifier.padding(horizontal = defaultDimensions.medium),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                VerticalSpacer()

                CustomLongText(
                    text = voucher.value?.description ?: "---"
                )

                VerticalSpacer()
            }

            // The terms row and its spacer sit inside this branch, so they are added
            // only when tnc is non-empty.
            if (!voucher.value?.tnc.isNullOrEmpty()) {
                HorizontalDivider(modifier = Modifier.padding(horizontal = defaultDimensions.medium))
                FieldButton(
                    title = "Terms and Conditions",
                    isClickable = true,
                    onFieldClick = OpenTermsAction(navigator, tnc)
                )

                HorizontalDivider(modifier = Modifier.padding(horizontal = defaultDimensions.medium))

                VerticalSpacer(defaultDimensions.medium)
            }

            // The spacer's height equals the Scaffold's bottom inset, which is the height of the
            // collect bar. This keeps the end of the content reachable above that bar.
            VerticalSpacer(paddingValues.calculateBottomPadding())
        }
    }

    // The dialog sits outside the Scaffold and is shown whenever the model's flag is true.
    // Pressing OK writes false straight into the model's LiveData, which hides the dialog on the
    // next recomposition.
    CustomAlertDialog(
        isVisible = isSuccessCollectDialog.value ?: false,
        title = "Reward successfully collected",
        description = "You can find it in \u201cMy Collected Rewards\u201d.",
        positiveText = "OK",
        onClickPositive = { model.isSuccessCollectDialog.value = false }
    )
}

@Preview
@Composable
fun OpenRewardDetailsScreenPreview() {
    // The preview passes an empty code and no navigator, so any click action runs with a null
    // navigator.
    OpenRewardDetailsScreen("")
}
