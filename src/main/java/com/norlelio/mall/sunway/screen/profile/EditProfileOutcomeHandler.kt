/*
 * Reacts to the result of a profile save. On success it logs the edit, refreshes the analytics
 * user profile and raises the updated-profile dialog flag. On failure it shows an error dialog
 * with the outcome's title and message.
 */
package com.norlelio.mall.sunway.screen.profile

import com.norlelio.mall.sunway.analytics.Analytics
import com.norlelio.mall.sunway.analytics.AnalyticsMe
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.utils.showErrorDialog

internal class EditProfileOutcomeHandler(
  private val viewModel: EditProfileViewModel,
) : (Outcome) -> Unit {
  override fun invoke(outcome: Outcome) {
    if (outcome is Outcome.Success) {
      AnalyticsMe.logAccountProfileEdited()
      Analytics.setUserProfile()
      viewModel.isProfileUpdatedDialog.value = true
    } else if (outcome is Outcome.Failure) {
      showErrorDialog(outcome.title, outcome.message)
    }
  }
}
