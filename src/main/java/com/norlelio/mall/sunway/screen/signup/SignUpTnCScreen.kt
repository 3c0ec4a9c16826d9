/*
 * Shows the last sign-up step, where the user must accept the terms before the collected
 * registration details are sent. Agreement and loading state come from SignUpTnCViewModel as
 * LiveData, and the terms are shown in an embedded web view between a title bar and a bottom
 * agreement bar. When Next is pressed, every earlier sign-up field goes to model.signUp. On
 * success the sign-up is logged with its location code and the completion screen opens; on failure
 * an error dialog shows the outcome's title and message.
 */
package com.norlelio.mall.sunway.screen.signup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel

import com.norlelio.mall.sunway.analytics.AnalyticsMe
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.screen.destinations.SignUpCompleteScreenDestination
import com.norlelio.mall.sunway.ui.component.CustomSwitch
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.PrimaryButton
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.utils.showErrorDialog
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import java.util.Date

/**
 * navigator is nullable, and every navigation call goes through a safe call. Without a navigator,
 * back and forward navigation do nothing.
 */
@Composable
fun SignUpTnCScreen(
    phoneNumber: String,
    name: String,
    email: String,
    password: String,
    dob: Date,
    gender: String,
    signupLocationCode: String,
    interestGroups: SignUpInterestsNavArgs,
    isTourist: Boolean,
    nationality: String? = null,
    navigator: DestinationsNavigator? = null
) {
    // viewModel() ties the model to the current ViewModelStoreOwner, so agreement and loading
    // state survive recomposition instead of being recreated.
    val model: SignUpTnCViewModel = viewModel()
    // observeAsState without an initial value gives null until the LiveData emits. That is why the
    // code below compares with true or falls back with ?: false instead of using these as plain
    // Booleans.
    val isAgree by model.isAgree.observeAsState()
    val isLoading by model.isLoading.observeAsState()

    Scaffold(
        topBar = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Back is blocked while a request runs. Because the check is isLoading != true, a
                // null state before the first emission still allows back.
                TopNavigationBar(
                    "",
                    onClickBack = { navigator?.navigateUp() },
                    isEnableBack = isLoading != true,
                )

                Column(
                    modifier = Modifier
                        .padding(horizontal = defaultDimensions.medium),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    VerticalSpacer(defaultDimensions.small)
                    CustomText("Review terms & conditions", Font.h2())
                }
            }
        },
        bottomBar = {
            Column(
                modifier = Modifier
                    .background(barley)
                    .shadow(
                        elevation = 12.dp,
                        spotColor = Color.Transparent
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                VerticalSpacer(defaultDimensions.small)

                // Before isAgree has emitted, the switch shows unchecked. Toggles write straight
                // into the model's LiveData, which re-emits and recomposes the switch.
                CustomSwitch(
                    title = "By checking this box, you agree to our terms and conditions, indicating your acceptance of the app's policies and guidelines.",
                    checked = isAgree ?: false,
                    onCheckedChange = {
                        // Ignore toggles while a sign-up request is in progress
                        if (isLoading != true)
                            model.isAgree.value = it
                    },
                    isShowingBottomBorder = false
                )

                VerticalSpacer()
                Box(
                    modifier = Modifier
                        .padding(horizontal = defaultDimensions.medium),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Both flags are reduced to strict Booleans, so null maps to false. For
                    // example, isAgree null gives false and isLoading null gives false.
                    PrimaryButton(
                        "Next",
                        {
                            // The arguments are positional, so their order must match signUp's
                            // parameters. Here password comes before name, unlike this
                            // composable's own parameter list. interestGroups is unwrapped from
                            // its navigation-argument wrapper.
                            model.signUp(
                                phoneNumber,
                                password,
                                name,
                                email,
                                dob,
                                gender,
                                signupLocationCode,
                                interestGroups.interestGroups,
                                isTourist,
                                nationality,
                            ) {
                                // Only Success and Failure are handled; any other Outcome leaves
                                // the screen as it is. Analytics are logged before navigating,
                                // with the same location code that was sent.
                                if (it is Outcome.Success) {
                                    AnalyticsMe.logAccountSignUp(signupLocationCode)
                                    navigator?.navigate(SignUpCompleteScreenDestination)
                                } else if (it is Outcome.Failure) {
                                    showErrorDialog(it.title, it.message)
                                }
                            }
                        },
                        isAgree == true,
                        isLoading == true
                    )
                }

                VerticalSpacer()
            }
        },
        containerColor = barley
    ) { padding ->
        // The terms page fills the space between the title bar and the agreement bar.
        AndroidView(
            factory = SignUpTnCWebView(),
            modifier = Modifier.padding(top = padding.calculateTopPadding(), bottom = padding.calculateBottomPadding())
        )
    }

}

/**
 * The preview uses empty strings, the current date, no interests and not-tourist. nationality and
 * navigator keep their null defaults, so Next still calls the model but cannot navigate.
 */
@Preview
@Composable
fun SignUpTnCScreenPreview() {
    SignUpTnCScreen(
        "",
        "",
        "",
        "",
        Date(),
        "",
        "",
        SignUpInterestsNavArgs(emptyList()),
        false
    )
}
