/*
 * Opens the enum selection screen titled Salutation for SALUTATION codes. It preselects the
 * current salutation's code, or null when none is held. Nothing happens when the navigator is
 * null.
 */
package com.norlelio.mall.sunway.screen.profile

import androidx.compose.runtime.State
import com.melviren.sunwaymalls.models.AscentisSystemCode
import com.melviren.sunwaymalls.models.CodeEnum
import com.norlelio.mall.sunway.screen.destinations.ProfileEnumSelectionScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class SalutationNavigationAction(
  private val navigator: DestinationsNavigator?,
  private val salutationState: State<AscentisSystemCode?>,
) : () -> Unit {
  override fun invoke() {
    navigator?.navigate(
      ProfileEnumSelectionScreenDestination(
        screenTitle = "Salutation",
        code = CodeEnum.SALUTATION,
        selectedCode = salutationState.value?.code,
      )
    )
  }
}
