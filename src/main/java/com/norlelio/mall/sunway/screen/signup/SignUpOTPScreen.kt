/*
 * Runs the sign-up step where the user enters the one-time code sent to a phone number, then
 * passes that number on to the name step once the code is accepted. A view model built for the
 * phone number holds the code text, the Next-enabled flag and the loading flag as LiveData, which
 * the screen observes and writes back to. A saved countdown gates the resend link. Resend and
 * validation each report through an Outcome callback that shows a dialog or navigates.
 */
package com.norlelio.mall.sunway.screen.signup

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel

import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.screen.destinations.SignUpNameScreenDestination
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.CustomTextField
import com.norlelio.mall.sunway.ui.component.HorizontalSpacer
import com.norlelio.mall.sunway.ui.component.PrimaryButton
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.component.PreviewMedium
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.mainBlack
import com.norlelio.mall.sunway.ui.theme.midGrey
import com.norlelio.mall.sunway.utils.formatNumberRFC3966
import com.norlelio.mall.sunway.utils.networkCountryIso
import com.norlelio.mall.sunway.utils.phoneNumber
import com.norlelio.mall.sunway.utils.showErrorDialog
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.delay

/**
 * Seconds to wait before a resend is allowed. It is also the starting value, so on first entry
 * resend stays disabled for the full 60 seconds.
 */
const val RESEND_OTP_TIME = 60
@Composable
fun SignUpOTPScreen(phoneNumber : String, navigator : DestinationsNavigator?= null){
    // The factory is used only when no view model exists yet for this owner; later recompositions
    // get the same instance back.
    val viewModel : SignUpOTPViewModel = viewModel(factory = SignUpOTPFactory(phoneNumber))
    // observeAsState yields null until the LiveData holds a value, which is why the checks below
    // compare against true and the code text defaults to an empty string.
    val otp by viewModel.otp.observeAsState()
    val isEnableNext by viewModel.isEnableNext.observeAsState()
    val isLoading by viewModel.isLoading.observeAsState()

    // rememberSaveable keeps the countdown and the resend flag across configuration changes, so
    // rotating the device does not reset the wait.
    var counter by rememberSaveable { mutableStateOf(RESEND_OTP_TIME) }
    var isEnableResendOTP by rememberSaveable { mutableStateOf(false) }

    // Count down once per second; resending becomes possible when it reaches zero
    LaunchedEffect(counter) {
        // Because the effect is keyed on counter, each decrement restarts it. In practice every
        // launch waits one second, decrements once, and is cancelled at the next delay: going from
        // 60 to 59 relaunches the effect, which then waits to reach 58.
        while (counter > 0) {
            delay(1.seconds)
            counter--
            isEnableResendOTP = counter == 0
        }
    }
    Scaffold(
        topBar = {             TopNavigationBar(
            screenTitle = "",
            onClickBack = { navigator?.navigateUp() },
            isEnableBack = isLoading != true)},
        containerColor = barley,
        content = {paddingValues->
            Column(modifier = Modifier.padding(top = paddingValues.calculateTopPadding())) {
                VerticalSpacer(defaultDimensions.small)
                Column(modifier = Modifier.padding(horizontal = defaultDimensions.medium)) {
                    // RFC 3966 formatting is applied only when the parse returns a non-null
                    // number.
                    val formattedPhoneNumber = phoneNumber(phoneNumber, networkCountryIso)
                    CustomText(text = "Please enter the 6-digit code that was sent to ${formattedPhoneNumber?.let {
                        it.formatNumberRFC3966()
                    }}",
                        textStyle = Font.h2())
                    VerticalSpacer()
                    Row() {
                        CustomText(text = "Resend OTP",
                            color = if(isEnableResendOTP) mainBlack else midGrey,
                            modifier = Modifier.then(if (isEnableResendOTP)
                                Modifier.clickable (onClick = { viewModel.getOTP { result ->
                                    if(result is Outcome.Success){
                                        val formattedPhoneNumber = phoneNumber(phoneNumber, networkCountryIso)
                                        showErrorDialog(
                                            "OTP sent",
                                            "OTP sent to ${formattedPhoneNumber?.let {
                                                it.formatNumberRFC3966()
                                            }}",
                                            "OK")
                                        // Writing the counter back to 60 changes the effect key,
                                        // which restarts the countdown and drops the clickable
                                        // modifier until the counter reaches zero again.
                                        counter = RESEND_OTP_TIME
                                        isEnableResendOTP = false
                                    } else if(result is Outcome.Failure) showErrorDialog(result.title, result.message)
                                } }) else Modifier))
                        HorizontalSpacer(width = defaultDimensions.extraSmall)
                        // At zero the seconds text disappears, leaving only the active link.
                        if (counter > 0) {
                            CustomText(
                                text = "...in $counter seconds",
                                color = if (isEnableResendOTP) mainBlack else midGrey
                            )
                        }
                    }

                    VerticalSpacer()
                    // Each edit stores the code and enables Next as soon as at least one character
                    // is present. The field is locked while a request is loading.
                    CustomTextField(
                        value = otp ?: "",
                        placeholder = "e.g. 000000",
                        onValueChange = {
                            viewModel.otp.value = it
                            viewModel.isEnableNext.value = it.isNotEmpty()
                        },
                        enabled = isLoading != true
                    )
                    VerticalSpacer()
                    PrimaryButton(label = "Next",
                        onClick = {viewModel.validateOTP { result ->
                            if(result is Outcome.Success){
                                // The name step receives the same phone number this screen was
                                // opened with.
                                navigator?.navigate(SignUpNameScreenDestination(phoneNumber))
                            } else if(result is Outcome.Failure) showErrorDialog(result.title, result.message)
                        } },
                        isEnabled = isEnableNext == true,
                        isLoading = isLoading == true)
                    VerticalSpacer()
                }
            }
        })
}

@PreviewMedium
@Composable
fun SignUpOTPScreenPreview(){
    // With an empty number and a null navigator, back and Next navigation do nothing in the
    // preview.
    SignUpOTPScreen("")
}
