/*
 * Handles back presses. It shows the progress-loss dialog only when the edited state is true. A
 * false or null state navigates up, unless the navigator is null.
 */
package com.norlelio.mall.sunway.screen.profile

import androidx.compose.runtime.State
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class FormEditedBackAction(
  private val viewModel: EditProfileViewModel,
  private val navigator: DestinationsNavigator?,
  private val isFormEditedState: State<Boolean?>,
) : () -> Unit {
  override fun invoke() {
    if (isFormEditedState.value == true) {
      viewModel.isProgressLossDialog.value = true
    } else {
      navigator?.navigateUp()
    }
  }
}
