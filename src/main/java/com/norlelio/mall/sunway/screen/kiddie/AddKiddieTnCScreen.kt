/*
 * A Compose screen for a terms-and-conditions step, with a top bar holding back navigation and a
 * heading, and a bottom bar holding an agreement switch and a Register button. Both controls read
 * the `isAgree` and `isLoading` LiveData of `AddKiddieTnCViewModel`. The switch writes its new
 * value back into `isAgree`, and the button is enabled from that same value. While `isLoading` is
 * true, going back and toggling the agreement are both blocked.
 */
package com.norlelio.mall.sunway.screen.kiddie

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
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.norlelio.mall.sunway.ui.component.CustomSwitch
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.PrimaryButton
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import java.util.Date

@Composable
fun AddKiddieTnCScreen(
    name: String,
    dob: Date,
    gender: String,
    preferredKiddieClub: String,
    navigator: DestinationsNavigator? = null
) {

    // `viewModel()` returns the instance held by the nearest ViewModelStoreOwner, so the agreement
    // state survives recomposition and configuration changes.
    val addKiddieTnCViewModel = viewModel<AddKiddieTnCViewModel>()

    // `observeAsState()` without an initial value yields null until the LiveData has a value,
    // which is why later reads use `?: false` and `!= true`.
    val isAgree by addKiddieTnCViewModel.isAgree.observeAsState()
    val isLoading by addKiddieTnCViewModel.isLoading.observeAsState()

    Scaffold(
        topBar = {
            Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

                // Back stays enabled when `isLoading` is null or false, and it does nothing when
                // no navigator is passed.
                TopNavigationBar(
                    screenTitle = "",
                    onClickBack = { navigator?.navigateUp() },
                    isEnableBack = isLoading != true
                )

                Column(
                    modifier = Modifier.padding(horizontal = defaultDimensions.medium),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    VerticalSpacer(height = defaultDimensions.small)

                    CustomText(text = "Review terms & conditions", textStyle = Font.h2())
                }
            }
        },
        bottomBar = {
            Column(
                modifier = Modifier
                    .background(color = barley)
                    .shadow(spotColor = Color.Transparent, elevation = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                  VerticalSpacer(height = defaultDimensions.small)

                  // A null `isAgree` shows as unchecked.
                  CustomSwitch(
                      title = "By checking this box, you agree to our terms and conditions, indicating your acceptance of the app's policies and guidelines.",
                      checked = isAgree ?: false, onCheckedChange = {
                          if (isLoading != true) {
                              // Toggles are dropped while loading, so the agreement cannot change
                              // during a pending request.
                              addKiddieTnCViewModel.isAgree.value = it
                          }
                      }
                  )

                    VerticalSpacer()

                    Box(modifier = Modifier.padding(horizontal = defaultDimensions.medium)) {
                        // The button is enabled only when `isAgree` is exactly true, so an unset
                        // (null) value keeps it disabled.
                        PrimaryButton(
                            label = "Register", onClick = {

                            }, isEnabled = isAgree ?: false, isLoading = isLoading ?: false
                        )
                    }

                    VerticalSpacer()
            }
        },
        containerColor = barley
    ) {

    }
}

@Composable
fun AddKiddieTnCScreenPreview() {
    // Called with empty strings, the current date and no navigator, so back presses in this call
    // are no-ops.
    AddKiddieTnCScreen("", Date(), "", "")
}
