/*
 * A singleton click handler of type () -> Unit that does nothing.
 */
package com.norlelio.mall.sunway.screen.account

internal object AccountLoggedInSectionPreviewNoOpClick : Function0<Unit> {
  override fun invoke() {
  }
}
