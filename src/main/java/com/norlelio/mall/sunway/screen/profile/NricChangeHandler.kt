/*
 * Writes the typed NRIC into the view model, then calls checkEnable.
 */
package com.norlelio.mall.sunway.screen.profile

internal class NricChangeHandler(
  private val viewModel: EditProfileViewModel,
) : (String) -> Unit {
  override fun invoke(it: String) {
    viewModel.nric.value = it
    viewModel.checkEnable()
  }
}
