/*
 * Draws the edit-profile save action from two Compose State values, so it recomposes whenever
 * loading or enablement changes.
 */
package com.norlelio.mall.sunway.screen.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.cocoa
import com.norlelio.mall.sunway.ui.theme.milkTea

// Spinner while saving, otherwise a "Save" label that is clickable only when saving is enabled.
internal class SaveButtonContent(
  private val isLoadingState: State<Boolean>,
  private val isEnableSaveState: State<Boolean>,
  private val viewModel: EditProfileViewModel,
) {
  @Composable
  operator fun invoke() {
    if (isLoadingState.value == true) {
      CircularProgressIndicator(
        modifier = Modifier.size(20.dp),
        color = cocoa,
        strokeWidth = 2.dp,
        trackColor = milkTea,
      )
    } else {
      CustomText(
        text = "Save",
        textStyle = Font.body1(),
        color = if (isEnableSaveState.value == true) cocoa else milkTea,
        modifier = Modifier.then(
          if (isEnableSaveState.value == true) {
            // A fresh SaveProfileClick is built on each composition. It starts the save through
            // the view model shared with this button.
            Modifier.clickable(onClick = SaveProfileClick(viewModel))
          } else {
            Modifier
          }
        ),
      )
    }
  }
}
