package com.norlelio.mall.sunway.screen.profile

import androidx.compose.runtime.State
import com.norlelio.mall.sunway.screen.destinations.ProfileEnumSelectionScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * Unlike the other pickers, this one passes no code enum and opens the screen in country-state mode,
 * preselecting the raw country state value.
 */
internal class StateNavigationAction(
  private val navigator: DestinationsNavigator?,
  private val countryState: State<String?>,
) : () -> Unit {
  override fun invoke() {
    navigator?.navigate(
      ProfileEnumSelectionScreenDestination(
        screenTitle = "State",
        selectedCode = countryState.value,
        isCountryState = true,
      )
    )
  }
}
