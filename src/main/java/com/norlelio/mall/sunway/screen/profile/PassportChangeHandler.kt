/*
 * Writes the typed passport number into the view model, then calls checkEnable.
 */
package com.norlelio.mall.sunway.screen.profile

internal class PassportChangeHandler(
  private val viewModel: EditProfileViewModel,
) : (String) -> Unit {
  override fun invoke(it: String) {
    viewModel.passport.value = it
    viewModel.checkEnable()
  }
}
