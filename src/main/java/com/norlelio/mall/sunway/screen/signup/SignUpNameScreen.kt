/*
 * First step of a six-step sign-up flow. It collects a name, a tourist flag and, for tourists
 * only, a nationality, keeping each in SignUpNameViewModel LiveData and passing them with the
 * phone number to the email step. Each edit writes straight into the view model and then calls
 * checkEnable, which sets isEnableNext for the Next button. The nationality comes back from
 * ProfileEnumSelectionScreen through resultRecipient. getNationalities runs once when the screen
 * enters composition, and a failure is shown as a toast. ProgressBar draws one segment of the step
 * indicator.
 */
package com.norlelio.mall.sunway.screen.signup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.melviren.sunwaymalls.models.CodeEnum
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.screen.destinations.ProfileEnumSelectionScreenDestination
import com.norlelio.mall.sunway.screen.destinations.SignUpEmailScreenDestination
import com.norlelio.mall.sunway.screen.profile.ProfileEnumNavResultsArgs
import com.norlelio.mall.sunway.ui.component.CustomSwitch
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.CustomTextField
import com.norlelio.mall.sunway.ui.component.FieldButton
import com.norlelio.mall.sunway.ui.component.PrimaryButton
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.cocoa
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.mainBlack
import com.norlelio.mall.sunway.ui.theme.midGrey
import com.norlelio.mall.sunway.ui.theme.milkTea
import com.norlelio.mall.sunway.utils.showSimpleToast
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient

/**
 * navigator and resultRecipient default to null so the preview can call this with only a phone
 * number. Every navigation call goes through ?., so without a navigator the buttons do nothing.
 */
@Destination
@Composable
fun SignUpNameScreen(
    phoneNumber: String,
    navigator: DestinationsNavigator? = null,
    resultRecipient: ResultRecipient<ProfileEnumSelectionScreenDestination, ProfileEnumNavResultsArgs>? = null,
) {
    // The view model belongs to the enclosing ViewModelStoreOwner, not to this composition, so its
    // values outlive recomposition and the round trip to the selection screen.
    val viewModel = viewModel<SignUpNameViewModel>()

    resultRecipient?.onNavResult { result ->
        when (result) {
            is NavResult.Value -> {
                // Only a NATIONALITY result changes state. Any other code just re-runs checkEnable
                // against the values already held.
                when (result.value.code) {
                    CodeEnum.NATIONALITY -> {
                        // The selected entry is kept whole, because its title is shown in the
                        // field and its code is sent onward.
                        viewModel.nationality.value = result.value.selectedSystemCode
                        viewModel.checkEnable()
                    }
                    else -> {
                        viewModel.checkEnable()
                    }
                }
            }
            // A cancelled selection keeps whatever nationality was already chosen.
            NavResult.Canceled -> {
            }
        }
    }

    // observeAsState yields null until the LiveData holds a value, which is why every use below
    // falls back with ?: or a null check.
    val name by viewModel.name.observeAsState()
    val isTourist by viewModel.isTourist.observeAsState()
    val nationality by viewModel.nationality.observeAsState()
    val isEnableNext by viewModel.isEnableNext.observeAsState()

    // The Unit key makes this run once per entry into composition, not on each recomposition. A
    // success needs no handling here.
    LaunchedEffect(key1  = Unit, block  = {
        viewModel.getNationalities { outcome ->
            when (outcome) {
                is Outcome.Success -> {

                }
                is Outcome.Failure -> {
                    showSimpleToast(outcome.message)
                }
            }
        }
    })

    Scaffold(
        topBar = {
            TopNavigationBar(screenTitle = "",
                onClickBack = {
                    navigator?.navigateUp()
                }
            )
        },
        containerColor = barley
    ) {paddingValues ->
        Column(
            modifier = Modifier.padding(top = paddingValues.calculateTopPadding()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            VerticalSpacer(defaultDimensions.small)
            Column(
                modifier = Modifier.padding(horizontal = defaultDimensions.medium),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Box(
                    modifier = Modifier
                ) {
                    Row(
                        modifier = Modifier
                            .align(alignment = Alignment.Center),
                        horizontalArrangement = Arrangement.spacedBy(space = defaultDimensions.extraSmall),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The first of six segments is active, matching the "1/6" label.
                        ProgressBar(isActive = true)
                        ProgressBar(isActive = false)
                        ProgressBar(isActive = false)
                        ProgressBar(isActive = false)
                        ProgressBar(isActive = false)
                        ProgressBar(isActive = false)
                    }
                    // fillMaxWidth with End alignment places the counter at the right edge of the
                    // Box, on the same line as the segment row.
                    CustomText(
                        text = "1/6",
                        textStyle = Font.subtext(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(alignment = Alignment.CenterEnd),
                        textAlign = TextAlign.End
                    )
                }
                VerticalSpacer(defaultDimensions.small)
                CustomText(
                    text = "Hi! What's your name?",
                    textStyle = Font.h2(),
                )
                VerticalSpacer()
                // Each keystroke stores the new text and then re-checks the button, so the enabled
                // state follows the field as the user types.
                CustomTextField(
                    value = name ?: "",
                    placeholder = "e.g. Jane Doe",
                    onValueChange = {
                        viewModel.name.value = it
                        viewModel.checkEnable()
                    },
                    capitalization = KeyboardCapitalization.Words
                )
            }
            VerticalSpacer()
            // Toggling in either direction clears the nationality. A choice made earlier therefore
            // can't be sent after the switch is turned off, and turning it back on needs a fresh
            // pick.
            CustomSwitch(
                title = "I am a tourist",
                checked = isTourist ?: false,
                onCheckedChange = {
                    viewModel.isTourist.value = it
                    viewModel.nationality.value = null
                    viewModel.checkEnable()
                }
            )
            if (isTourist == true) {
                // The !! is reached only when nationality is non-null, since both checks read the
                // same snapshot from this composition.
                FieldButton(
                    value = if (nationality == null) "Select Option" else nationality?.title!!,
                    valueTextColor = if (nationality == null) midGrey else mainBlack,
                    title = "Nationality",
                    isClickable = true,
                    onFieldClick = {
                        navigator?.navigate(ProfileEnumSelectionScreenDestination("Nationality", CodeEnum.NATIONALITY, nationality?.code))
                    }
                )
                VerticalSpacer()
            }

            Column(
                modifier = Modifier.padding(horizontal = defaultDimensions.medium),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                VerticalSpacer()
                // Navigation happens only when name is non-null. Unset values fall back to
                // defaults: for example, a non-tourist named Jane Doe is sent with isTourist false
                // and nationality "".
                PrimaryButton(
                    label = "Next",
                    isEnabled = isEnableNext ?: false,
                    onClick = {
                        name?.let {
                            navigator?.navigate(
                                SignUpEmailScreenDestination(
                                    phoneNumber = phoneNumber,
                                    name = it,
                                    isTourist = isTourist ?: false,
                                    nationality = nationality?.code ?: ""
                                )
                            )
                        }
                    }
                )
                VerticalSpacer()
            }
        }
    }
}

/**
 * A 30 by 6 dp rounded bar, cocoa when active and milkTea otherwise.
 */
@Composable
fun ProgressBar(
    isActive: Boolean = false,
) {
    Box(
        modifier = Modifier
            .width(width = 30.dp)
            .height(height = 6.dp)
            .background(
                color = if (isActive) cocoa else milkTea,
                shape = RoundedCornerShape(
                    size = 5.dp
                ),
            )
    )
}

@Preview
@Composable
fun SignUpNameScreenPreview() {
    // Without a navigator or result recipient, the preview renders the layout but its navigation
    // does nothing.
    SignUpNameScreen(phoneNumber = "0123456789")
}
