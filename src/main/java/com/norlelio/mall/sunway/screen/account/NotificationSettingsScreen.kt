/*
 * Shows a settings screen where the user turns push, SMS and per-mailing-list email subscriptions
 * on or off. The view model's LiveData values are observed as Compose state, and each switch
 * passes its new value to a view model update method. While an SMS or email update is loading, the
 * switches and the back button are disabled. For an email list, the tapped entry is stored in
 * targetEmailListEnum before selectMailingList runs, so only that row shows a spinner.
 */
package com.norlelio.mall.sunway.screen.account

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norlelio.mall.sunway.ui.component.CustomSwitch
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Destination
@Composable
fun NotificationSettingsScreen(
    navigator: DestinationsNavigator? = null
) {
    // viewModel() scopes the instance to the current owner, so the observed state survives
    // recomposition.
    val model: NotificationSettingsViewModel = viewModel()
    // observeAsState starts with a null value until the LiveData emits, which is why each read
    // below falls back or compares against false.
    val selectedMailingLists = model.selectedMailingLists.observeAsState()
    val smsSubscription = model.smsSubscription.observeAsState()
    val pushSubscription = model.pushSubscription.observeAsState()
    val isLoadingSms = model.isLoadingSms.observeAsState()
    val isLoadingEmail = model.isLoadingEmail.observeAsState()
    val targetMailEnum = model.targetEmailListEnum.observeAsState()
    // Read directly rather than observed, so changes to this collection alone do not trigger
    // recomposition.
    val mailingList = model.mailingLists
    val scrollState = rememberScrollState()
    Scaffold(
        topBar = {
            TopNavigationBar(
                "Notification Settings",
                {
                    // With the default null navigator, as in the preview, the back action does
                    // nothing.
                    navigator?.navigateUp()
                },
                isEnableBack = isLoadingSms.value == false && isLoadingEmail.value == false
            )
        },
        containerColor = barley
    ) { innerPadding ->
        Column(
            Modifier
                .padding(top = innerPadding.calculateTopPadding())
                .verticalScroll(scrollState)
        ) {
            VerticalSpacer()
            Column(modifier = Modifier.padding(horizontal = defaultDimensions.medium)) { CustomText(text = "Sunway Malls app update:", textStyle = Font.body1()) }
            CustomSwitch(
                "Push Notifications",
                pushSubscription.value ?: false,
                {
                    model.updatePushSubscription(it)
                },
                isEnabled = isLoadingSms.value == false && isLoadingEmail.value == false
            )
            CustomSwitch(
                "SMS", smsSubscription.value ?: false,
                {
                    model.updateSMSSubscription(it)
                },
                isLoading = isLoadingSms.value ?: false,
                isEnabled = isLoadingSms.value == false && isLoadingEmail.value == false
            )
            VerticalSpacer(defaultDimensions.large)
            Column(modifier = Modifier.padding(horizontal = defaultDimensions.medium)) { CustomText(text = "Email updates:", textStyle = Font.body1()) }
            mailingList.forEach { mle ->
                CustomSwitch(
                    mle.value,
                    selectedMailingLists.value?.contains(mle.value) ?: false,
                    {
                        // Set first so the loading spinner attaches to this row while the email
                        // request is in progress.
                        model.targetEmailListEnum.value = mle
                        model.selectMailingList(mle.value, it)
                    },
                    isLoading = isLoadingEmail.value ?: false && mle == targetMailEnum.value,
                    isEnabled = isLoadingSms.value == false && isLoadingEmail.value == false
                )
            }
        }
    }
}

@Preview
@Composable
fun NotificationSettingsScreenPreview() {
    // The navigator is omitted here, so it defaults to null.
    NotificationSettingsScreen()
}
