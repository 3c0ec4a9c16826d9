/*
 * Lets the user type a code and redeem a collected voucher passed in as a navigation argument. The
 * text field writes into the view model's qrCode LiveData, and the button hands the voucher and a
 * result callback to useVoucher. On Success the screen logs an analytics event and opens the
 * success screen; on Failure it shows an error dialog. A preview renders the screen with a
 * placeholder voucher and no navigator.
 */
package com.norlelio.mall.sunway.screen.reward

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel

import com.melviren.sunwaymalls.models.CollectedVoucher
import com.melviren.sunwaymalls.models.CollectedVoucherKindEnum
import com.norlelio.mall.sunway.analytics.AnalyticsRewards
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.screen.destinations.RedeemSuccessScreenDestination
import com.norlelio.mall.sunway.ui.component.CustomTextField
import com.norlelio.mall.sunway.ui.component.PrimaryButton
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.utils.showErrorDialog
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.annotation.RootNavGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import java.time.OffsetDateTime

@RootNavGraph
@Destination(start = false)
@Composable
fun RedeemInputCodeScreen(
    reward: CollectedRewardNavArgs,
    navigator: DestinationsNavigator? = null
) {
    // viewModel() scopes the instance to the nearest ViewModelStoreOwner, so the typed code and
    // loading state outlive recomposition.
    val vm: RedeemInputCodeViewModel = viewModel()
    // observeAsState yields null until the LiveData first emits, which is why the field falls back
    // to an empty string and the checks below treat null as empty.
    val qrCode by vm.qrCode.observeAsState()
    val isLoading by vm.isLoading.observeAsState()

    Scaffold(topBar = {
        TopNavigationBar(screenTitle = "Input Code", onClickBack = {
            navigator?.navigateUp()
        })
    }, containerColor = barley) { paddingValues ->
        Column(
            Modifier
                .padding(top = paddingValues.calculateTopPadding())
                .padding(horizontal = defaultDimensions.medium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            VerticalSpacer()
            // Each keystroke is written straight back into vm.qrCode, and the observed state then
            // feeds it back as the field's value.
            CustomTextField(label = "Code *", value = qrCode ?: "", onValueChange = {
                vm.qrCode.value = it
            })
            VerticalSpacer()
            // The button is enabled only when qrCode is non-null and non-empty, and it shows
            // loading only when isLoading is exactly true, so null counts as not loading.
            PrimaryButton(label = "REDEEM", onClick = {
                vm.useVoucher(reward.voucher) {
                    // Only Success and Failure are handled; any other Outcome leaves the screen
                    // unchanged.
                    if (it is Outcome.Success) {
                        AnalyticsRewards.logRewardRedeemed(reward.voucher)
                        // The success screen receives the voucher's own code, not the text the
                        // user typed.
                        navigator?.navigate(RedeemSuccessScreenDestination(reward.voucher.code))
                    } else if (it is Outcome.Failure) {
                        showErrorDialog(it.title, it.message)
                    }
                }
            }, isEnabled = qrCode?.isNotEmpty() ?: false, isLoading = isLoading == true)
        }
    }
}

@Composable
@Preview(showBackground = true)
fun RedeemInputCodeScreenPreview() {
    // With no navigator passed, the back and navigate calls become no-ops through their safe
    // calls.
    RedeemInputCodeScreen(
        CollectedRewardNavArgs(
            CollectedVoucher(
                "",
                "",
                "",
                "",
                true,
                OffsetDateTime.now(),
                OffsetDateTime.now(),
                OffsetDateTime.now(),
                OffsetDateTime.now(),
                "",
                emptyList(),
                "",
                CollectedVoucherKindEnum.ACTIVE
            )
        )
    )
}
