/*
 * Writes the typed name into the view model, then calls checkEnable.
 */
package com.norlelio.mall.sunway.screen.profile

internal class NameChangeHandler(
  private val viewModel: EditProfileViewModel,
) : (String) -> Unit {
  override fun invoke(it: String) {
    viewModel.name.value = it
    viewModel.checkEnable()
  }
}
