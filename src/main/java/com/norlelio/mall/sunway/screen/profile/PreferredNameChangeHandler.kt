/*
 * Writes the typed preferred name into the view model, then calls checkEnable.
 */
package com.norlelio.mall.sunway.screen.profile

internal class PreferredNameChangeHandler(
  private val viewModel: EditProfileViewModel,
) : (String) -> Unit {
  override fun invoke(it: String) {
    viewModel.preferredName.value = it
    viewModel.checkEnable()
  }
}
