/*
 * Starts a profile save and routes its result to EditProfileOutcomeHandler.
 */
package com.norlelio.mall.sunway.screen.profile

internal class SaveProfileClick(
  private val viewModel: EditProfileViewModel,
) : () -> Unit {
  override fun invoke() {
    viewModel.editProfile(EditProfileOutcomeHandler(viewModel))
  }
}
