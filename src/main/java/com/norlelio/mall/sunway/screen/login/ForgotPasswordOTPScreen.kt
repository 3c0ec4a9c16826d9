/*
 * Runs the one-time-code step of a password reset: the user types the code sent to a phone number,
 * may request a new one after a countdown, and goes on to the new-password step. A view model
 * built from the phone number holds the code, loading flag and Next-enabled flag as LiveData. The
 * screen observes these, and typing writes straight back into them. The countdown and resend flag
 * are kept in saveable state. Resending calls getOTP and, on success, resets the countdown, which
 * restarts the timer; Next calls validateOTP and navigates with the phone number and the returned
 * code.
 */
package com.norlelio.mall.sunway.screen.login

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.screen.destinations.ForgotPasswordNewPasswordScreenDestination
import com.norlelio.mall.sunway.ui.component.CustomTextField
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.PrimaryButton
import com.norlelio.mall.sunway.ui.component.HorizontalSpacer
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.mainBlack
import com.norlelio.mall.sunway.ui.theme.midGrey
import com.norlelio.mall.sunway.utils.networkCountryIso
import com.norlelio.mall.sunway.utils.phoneNumber
import com.norlelio.mall.sunway.utils.formatNumberRFC3966
import com.norlelio.mall.sunway.utils.showErrorDialog
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

/**
 * Countdown length in seconds; the counter starts here and each successful resend puts it back
 * here.
 */
const val RESEND_OTP_TIME : Int = 60
@Composable
@Destination
fun ForgotPasswordOTPScreen(
    phoneNumber:String,
    navigator: DestinationsNavigator? = null
) {

    // viewModel returns the same instance on later recompositions, so the factory and its phone
    // number are used only when the model is first created.
    val model: ForgotPasswordOTPViewModel = viewModel(factory = ForgotPasswordOTPFactory(phoneNumber))
    val isEnableNext by model.isEnableNext.observeAsState()
    val isLoading by model.isLoading.observeAsState()
    val otp by model.otp.observeAsState()

    // rememberSaveable keeps the countdown across configuration changes; starting at 60 keeps
    // resend disabled when the screen first appears.
    var counter: Int by rememberSaveable {
        mutableStateOf(
            RESEND_OTP_TIME
        )
    }
    var isEnableResendOTP :Boolean by rememberSaveable {
        mutableStateOf(false)
    }
    // Counts down once per second; resend becomes available when it reaches zero
    LaunchedEffect(counter) {
        // At zero the effect does nothing, so the timer stays idle until a resend sets the counter
        // back to 60, which changes the key and starts it again.
        if (counter <= 0) return@LaunchedEffect
        delay(1.seconds)
        while (true) {
            // Because the effect is keyed on counter, each decrement makes the next composition
            // cancel this run at its delay and launch a fresh one, which still gives one decrement
            // per second.
            counter = counter.minus(1)
            // Example: counter 1 becomes 0, so the flag turns true and the loop breaks on the next
            // line.
            isEnableResendOTP = counter == 0

            if (counter <= 0) break
            delay(1.seconds)
        }
    }


    Scaffold(containerColor = barley, topBar = {
        TopNavigationBar(screenTitle = "Forgot Password", onClickBack = { navigator?.navigateUp() } ) }) {
        Column(modifier = Modifier.padding(top = it.calculateTopPadding())) {
            Column(modifier = Modifier.padding(horizontal = defaultDimensions.medium)) {
                VerticalSpacer()
                // Formats the number for the label using the network country ISO, and does so
                // again on every recomposition.
                val helper = phoneNumber(phoneNumber, networkCountryIso)?.formatNumberRFC3966()
                val label = "Enter OTP sent to $helper."
                // Next is enabled for any non-empty text, with no length check; the field is
                // locked while a request is loading.
                CustomTextField(label = label, value = otp ?: "", placeholder = "e.g. 000000", onValueChange = {
                    model.otp.value = it

                    model.isEnableNext.value = it.isNotEmpty()
                }, enabled = isLoading != true)


                VerticalSpacer()
                Box( modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    Row(verticalAlignment = Alignment.Top) {

                        CustomText(
                            "Resend OTP",
                            modifier = Modifier.then(if (isEnableResendOTP) Modifier.clickable {
                                model.getOTP { outcome ->
                                    when (outcome) {
                                        is Outcome.Failure -> showErrorDialog(
                                            outcome.title, outcome.message
                                        )

                                        is Outcome.Success -> {
                                            showErrorDialog(
                                                title = "OTP sent",
                                                message = "OTP sent to ${phoneNumber(phoneNumber, networkCountryIso)?.formatNumberRFC3966()}",
                                                positiveText = "OK"
                                            )
                                            // Setting the counter back to 60 changes the effect
                                            // key, which restarts the countdown and disables
                                            // resend again.
                                            counter = RESEND_OTP_TIME
                                            isEnableResendOTP = false
                                        }
                                    }

                                }
                            } else Modifier),
                            color = if (isEnableResendOTP) mainBlack else midGrey
                        )
                        HorizontalSpacer(defaultDimensions.extraSmall)
                        // At zero the seconds text is hidden and only "Resend OTP" remains.
                        if (counter > 0){
                            CustomText(
                                text = "...in $counter seconds",
                                color = if (isEnableResendOTP) mainBlack else midGrey
                            )
                        }
                    }
                }

                VerticalSpacer()
                // Disabled until text is entered; a null code from validateOTP is passed on as an
                // empty string.
                PrimaryButton(label = "Next", onClick = {
                    model.validateOTP { outcome, otp ->
                        when (outcome) {
                            is Outcome.Failure -> showErrorDialog(
                                outcome.title,
                                outcome.message
                            )

                            is Outcome.Success -> {
                                navigator?.navigate(
                                    ForgotPasswordNewPasswordScreenDestination(phoneNumber, otp ?: "")
                                )
                            }
                        }
                    }
                }, isEnabled = isEnableNext ?: false, isLoading = isLoading ?: false)
                VerticalSpacer()

            }

        }

    }
}

@Preview
@Composable
fun ForgotPasswordOTPScreenPreview() {
    // No navigator is passed, so the back and Next navigation calls do nothing in the preview.
    ForgotPasswordOTPScreen("0123456789")
}
