/*
 * Opens the enum selection screen titled Marital Status for MARITAL_STATUS codes. It preselects
 * the code of the current marital status, or null if none is held. With a null navigator the call
 * does nothing.
 */
package com.norlelio.mall.sunway.screen.profile

import androidx.compose.runtime.State
import com.melviren.sunwaymalls.models.AscentisSystemCode
import com.melviren.sunwaymalls.models.CodeEnum
import com.norlelio.mall.sunway.screen.destinations.ProfileEnumSelectionScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class MaritalStatusNavigationAction(
  private val navigator: DestinationsNavigator?,
  private val maritalStatusState: State<AscentisSystemCode?>,
) : () -> Unit {
  override fun invoke() {
    navigator?.navigate(
      ProfileEnumSelectionScreenDestination(
        screenTitle = "Marital Status",
        code = CodeEnum.MARITAL_STATUS,
        selectedCode = maritalStatusState.value?.code,
      )
    )
  }
}
