/*
 * Opens the enum selection screen titled Gender for GENDER codes. It passes the current gender's
 * code as the preselection, or null when no gender is set. Nothing happens when the navigator is
 * null.
 */
package com.norlelio.mall.sunway.screen.profile

import androidx.compose.runtime.State
import com.melviren.sunwaymalls.models.AscentisSystemCode
import com.melviren.sunwaymalls.models.CodeEnum
import com.norlelio.mall.sunway.screen.destinations.ProfileEnumSelectionScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class GenderNavigationAction(
  private val navigator: DestinationsNavigator?,
  private val genderState: State<AscentisSystemCode?>,
) : () -> Unit {
  override fun invoke() {
    navigator?.navigate(
      ProfileEnumSelectionScreenDestination(
        screenTitle = "Gender",
        code = CodeEnum.GENDER,
        selectedCode = genderState.value?.code,
      )
    )
  }
}
