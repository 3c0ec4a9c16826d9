/*
 * Stores a picked date of birth, which may be null, in the view model, then calls checkEnable.
 */
package com.norlelio.mall.sunway.screen.profile

import java.util.Date

internal class DobChangeHandler(
  private val viewModel: EditProfileViewModel,
) : (Date?) -> Unit {
  override fun invoke(date: Date?) {
    viewModel.dob.value = date
    viewModel.checkEnable()
  }
}
