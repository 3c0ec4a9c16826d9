/*
 * A stateless (String, Boolean) callback that does nothing on every call.
 */
package com.norlelio.mall.sunway.screen.profile

internal object NoOpNameSelectedHandler : (String, Boolean) -> Unit {
  override fun invoke(text: String, selected: Boolean) = Unit
}
