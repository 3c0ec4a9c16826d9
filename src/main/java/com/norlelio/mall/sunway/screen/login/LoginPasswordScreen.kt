/*
 * Shows the password step of login for a mobile number passed in as a navigation argument, backed
 * by a LoginPasswordViewModel built for that number through LoginPasswordFactory. The view model's
 * password, isLoading and isEnableLogin LiveData are read as Compose state, so each change
 * recomposes the screen. Typing writes into the view model and then calls checkEnable, and
 * pressing Login hands control to viewModel.login, whose callback either navigates away or shows
 * an error dialog. While isLoading is true, the back button, the field and the forgot-password
 * link are all disabled.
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel

import com.norlelio.mall.sunway.analytics.AnalyticsMe
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.screen.destinations.ForgotPasswordScreenDestination
import com.norlelio.mall.sunway.ui.component.CustomPasswordField
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.PrimaryButton
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.mainBlack
import com.norlelio.mall.sunway.ui.theme.midGrey
import com.norlelio.mall.sunway.utils.formatNumberRFC3966
import com.norlelio.mall.sunway.utils.networkCountryIso
import com.norlelio.mall.sunway.utils.phoneNumber
import com.norlelio.mall.sunway.utils.showErrorDialog
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.annotation.RootNavGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Destination
@RootNavGraph
@Composable
fun LoginPasswordScreen(
  mobileNumber: String,
  navigator: DestinationsNavigator? = null
) {
  // viewModel() returns the existing instance for this owner on recomposition, so the factory only
  // matters the first time.
  val viewModel: LoginPasswordViewModel = viewModel(factory = LoginPasswordFactory(mobileNumber))

  // observeAsState yields null until the LiveData emits, which is why each use below falls back
  // with ?: to an empty string or false.
  val password by viewModel.password.observeAsState()
  val isLoading by viewModel.isLoading.observeAsState()
  val isEnableLogin by viewModel.isEnableLogin.observeAsState()

  Scaffold(
    topBar = {
      TopNavigationBar(
        screenTitle = "",
        onClickBack = { navigator?.navigateUp() },
        isEnableBack = !(isLoading ?: false)
      )
    },
    containerColor = barley
  ) { paddingValues ->
    Column(
      modifier = Modifier.padding(top = paddingValues.calculateTopPadding())
    ) {
      VerticalSpacer(height = defaultDimensions.small)

      Column(modifier = Modifier.padding(horizontal = defaultDimensions.medium)) {
        CustomText(
          text = "Sunway Malls",
          textStyle = Font.h2()
        )
        VerticalSpacer(height = defaultDimensions.extraSmall)
        CustomText(
          text = "Log in for ${phoneNumber(mobileNumber, networkCountryIso)?.run { formatNumberRFC3966() }}"
        )
        VerticalSpacer()

        CustomPasswordField(
          label = "Password",
          value = password ?: "",
          onValueChange = {
            viewModel.password.value = it
            viewModel.checkEnable()
          },
          enabled = !(isLoading ?: false),
          isFocused = true
        )
        VerticalSpacer()

        PrimaryButton(
          label = "Login",
          onClick = {
            viewModel.login { outcome ->
              if (outcome is Outcome.Success) {
                // Analytics is logged before any navigation, while this screen is still current.
                AnalyticsMe.logAccountLogin()
                // Clear the "dialog" route from the back stack before leaving the login flow
                navigator?.navigate("dialog")
                {
                  popUpTo("dialog") { inclusive = true }
                }
                // This then leaves whichever screen is on top. With a null navigator, as in the
                // preview, both navigation calls are skipped.
                navigator?.navigateUp()
              } else if (outcome is Outcome.Failure) {
                showErrorDialog(
                  title = outcome.title,
                  message = outcome.message
                )
              }
            }
          },
          isEnabled = isEnableLogin ?: false,
          isLoading = isLoading ?: false
        )
        VerticalSpacer()

        Box(
          modifier = Modifier.fillMaxWidth(),
          contentAlignment = Alignment.Center
        ) {
          Row(
            modifier = if (isLoading != true) {
              Modifier.clickable {
                navigator?.navigate(ForgotPasswordScreenDestination(mobileNumber))
              }
            } else {
              Modifier
            },
            verticalAlignment = Alignment.Top
          ) {
            CustomText(
              text = "Forgot Password",
              color = if (isLoading != true) mainBlack else midGrey
            )
          }
        }
      }
    }
  }
}

@Preview(showSystemUi = true)
@Composable
fun LoginPasswordScreenPreview() {
  // No navigator is passed, so the preview renders the layout but cannot navigate.
  LoginPasswordScreen(mobileNumber = "")
}
