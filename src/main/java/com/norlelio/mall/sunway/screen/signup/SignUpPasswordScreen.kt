/*
 * Renders the last sign-up step, where the user enters and retypes a password before moving on to
 * the terms screen. Both fields write into SignUpPasswordViewModel's LiveData and then call
 * checkEnable. The screen reads password, retypePassword and isEnableNext back as Compose state,
 * so each keystroke recomposes the fields and the Next button's enabled flag. Earlier sign-up
 * answers arrive as parameters and are passed, with the typed password, into
 * SignUpTnCScreenDestination. The preview supplies empty values and no navigator.
 */
package com.norlelio.mall.sunway.screen.signup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norlelio.mall.sunway.screen.destinations.SignUpTnCScreenDestination
import com.norlelio.mall.sunway.ui.component.CustomPasswordField
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.PrimaryButton
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.annotation.RootNavGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import java.util.Date

@RootNavGraph
@Destination
@Composable
fun SignUpPasswordScreen(
    phoneNumber: String,
    name: String,
    email: String,
    dob: Date,
    gender: String,
    signupLocationCode: String,
    interestGroups: SignUpInterestsNavArgs,
    isTourist: Boolean,
    nationality: String? = null,
    navigator: DestinationsNavigator? = null
) {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so the typed
    // values survive recomposition instead of being recreated on each pass.
    val model: SignUpPasswordViewModel = viewModel()
    // observeAsState yields null until the LiveData holds a value, which is why the fields below
    // fall back to an empty string and the button falls back to disabled.
    val password = model.password.observeAsState()
    val retypePassword = model.retypePassword.observeAsState()
    val isEnableNext = model.isEnableNext.observeAsState()
    // With a null navigator, as in the preview, the back action in the top bar does nothing
    // because of the safe call.
    Scaffold(
        topBar = { TopNavigationBar(screenTitle = "", { navigator?.navigateUp() }) },
        containerColor = barley
    ) { paddingValues ->
        Column(modifier = Modifier.padding(top = paddingValues.calculateTopPadding())){
            VerticalSpacer(height = defaultDimensions.small)
            Column(modifier = Modifier.padding(horizontal = defaultDimensions.medium)){
                // The Box lets the counter text span the full width, end-aligned, on top of the
                // centred bar row, so the bars sit in the middle and "6/6" sits at the right edge.
                Box {
                    Row(
                        modifier = Modifier.align(Alignment.Center),
                        horizontalArrangement = Arrangement.spacedBy(defaultDimensions.extraSmall),
                        verticalAlignment = Alignment.Top
                    ) {
                        // All six bars are active because this is the sixth of six steps, matching
                        // the "6/6" counter.
                        ProgressBar(isActive = true)
                        ProgressBar(isActive = true)
                        ProgressBar(isActive = true)
                        ProgressBar(isActive = true)
                        ProgressBar(isActive = true)
                        ProgressBar(isActive = true)
                    }
                    CustomText(
                        text = "6/6",
                        textStyle = Font.subtext(),
                        textAlign = TextAlign.End,
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.CenterEnd)
                    )
                }
                VerticalSpacer(height = defaultDimensions.small)
                CustomText(text = "Lastly, create your password", textStyle = Font.h2())
                VerticalSpacer()
                CustomText(text = "Minimum of 8 characters.")
                VerticalSpacer()
                // The new text is stored in the view model before checkEnable runs, so the enable
                // check runs after the value has changed.
                CustomPasswordField(
                    label = "Password *",
                    value = password.value ?: "",
                    onValueChange = {
                        model.password.value = it
                        model.checkEnable()
                    },
                    imeAction = ImeAction.Next
                )
                VerticalSpacer()
                // Editing the retyped password also re-runs checkEnable, so a change in either
                // field can change whether Next is enabled.
                CustomPasswordField(
                    label = "Retype Password *",
                    value = retypePassword.value ?: "",
                    onValueChange = {
                        model.retypePassword.value = it
                        model.checkEnable()
                    }
                )
                VerticalSpacer()
                PrimaryButton(label = "Next",
                    onClick = {
                        password.value?.let {
                            // The interest list is wrapped in a new SignUpInterestsNavArgs for the
                            // next destination, and the password takes its place between email and
                            // dob in the argument order.
                            navigator?.navigate(SignUpTnCScreenDestination(
                                phoneNumber,
                                name,
                                email,
                                it,
                                dob,
                                gender,
                                signupLocationCode,
                                SignUpInterestsNavArgs(interestGroups.interestGroups),
                                isTourist,
                                nationality
                            ))
                        }
                    },
                    isEnabled = isEnableNext.value ?: false
                )
                VerticalSpacer()
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun SignUpPasswordScreenPreview(){
    // nationality and navigator keep their null defaults here, so in the preview both Next and
    // back have no effect.
    SignUpPasswordScreen(
        phoneNumber = "",
        name = "",
        email = "",
        dob = Date(),
        gender = "",
        signupLocationCode = "",
        interestGroups = SignUpInterestsNavArgs(emptyList()),
        isTourist = false
    )
}
