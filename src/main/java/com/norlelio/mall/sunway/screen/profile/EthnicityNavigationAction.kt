/*
 * Opens the enum selection screen titled Ethnicity for RACE codes. It preselects the code of the
 * current race value, or nothing when that value is null. A null navigator makes the call do
 * nothing.
 */
package com.norlelio.mall.sunway.screen.profile

import androidx.compose.runtime.State
import com.melviren.sunwaymalls.models.AscentisSystemCode
import com.melviren.sunwaymalls.models.CodeEnum
import com.norlelio.mall.sunway.screen.destinations.ProfileEnumSelectionScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class EthnicityNavigationAction(
  private val navigator: DestinationsNavigator?,
  private val raceState: State<AscentisSystemCode?>,
) : () -> Unit {
  override fun invoke() {
    navigator?.navigate(
      ProfileEnumSelectionScreenDestination(
        screenTitle = "Ethnicity",
        code = CodeEnum.RACE,
        selectedCode = raceState.value?.code,
      )
    )
  }
}
