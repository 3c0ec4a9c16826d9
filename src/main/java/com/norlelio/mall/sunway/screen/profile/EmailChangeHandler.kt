/*
 * Writes the typed email into the view model, then calls checkEnable so the view model can
 * re-evaluate its state.
 */
package com.norlelio.mall.sunway.screen.profile

internal class EmailChangeHandler(
  private val viewModel: EditProfileViewModel,
) : (String, Boolean) -> Unit {
  override fun invoke(text: String, selected: Boolean) {
    viewModel.email.value = text
    viewModel.checkEnable()
  }
}
